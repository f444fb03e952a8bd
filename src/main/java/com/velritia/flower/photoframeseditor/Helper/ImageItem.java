/*
 * Plain holder for one media record: its file path, its display name and a formatted creation
 * time, all kept as strings. The fields are filled either by the three-argument constructor or by
 * the setters, which is how MediaQuery fills them.
 */
package com.velritia.flower.photoframeseditor.Helper;

public class ImageItem {
    /**
     * These fields are package-private, so classes in the same package can read them directly as
     * well as through the getters.
     */
    String DATA;
    String DISPLAY_NAME;
    String CREATED;

    public ImageItem(String DATA, String DISPLAY_NAME, String CREATED) {
        this.DATA = DATA;
        this.DISPLAY_NAME = DISPLAY_NAME;
        this.CREATED = CREATED;
    }

    public ImageItem() {
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getDISPLAY_NAME() {
        return DISPLAY_NAME;
    }

    public void setDISPLAY_NAME(String DISPLAY_NAME) {
        this.DISPLAY_NAME = DISPLAY_NAME;
    }

    public String getCREATED() {
        return CREATED;
    }

    public void setCREATED(String CREATED) {
        this.CREATED = CREATED;
    }
}
