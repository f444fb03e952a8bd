/*
 * Holds a frame's title, a thumbnail address and an integer image id. Only the two-argument
 * constructor and the setters fill the fields.
 */
package com.velritia.flower.photoframeseditor.Helper;

public class FrameData {
    private String title;
    private String thumbnailUrl;
    /**
     * Set through the two-argument constructor or setImage_ID, and read back by getImage_ID.
     */
    private int image_ID;

    public FrameData() {
    }

    public FrameData(FrameData frameData) {
    }

    public FrameData(String title, int image_ID) {
        this.title = title;
        this.image_ID = image_ID;
    }

    public String getTitle(String title) {
        return this.title;
    }

    public int getImage_ID() {
        return this.image_ID;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Unboxes into image_ID; a null argument throws NullPointerException.
     */
    public void setImage_ID(Integer image_ID) {
        this.image_ID = image_ID;
    }


}
