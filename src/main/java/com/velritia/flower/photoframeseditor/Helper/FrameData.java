package com.velritia.flower.photoframeseditor.Helper;

public class FrameData {
    private String title;
    private String thumbnailUrl;
    private int imageUrl;

    public FrameData() {
    }

    public FrameData(FrameData frameData) {
    }

    public FrameData(String title, int imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    /**
     * The parameter is not read; the stored title is returned.
     */
    public String getTitle(String title) {
        return this.title;
    }

    public int getImageUrl() {
        return this.imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Unboxes into imageUrl; a null argument throws NullPointerException.
     */
    public void setImage_ID(Integer image_ID) {
        this.imageUrl = image_ID;
    }


}
