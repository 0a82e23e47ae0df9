/*
 * Plain holder for one ad banner entry: an image path, a path to follow on click, and an event
 * name, each exposed through a getter and setter.
 */
package com.cv.docscanner.model;

public class AdsBannerDataModel {
    /**
     * Fields are package-private with no initializers, so each reads as null until its setter is
     * called.
     */
    String imagePath;
    String clickPath;
    String eventName;


    public String getClickPath() {
        return clickPath;
    }

    public String getEventName() {
        return eventName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
