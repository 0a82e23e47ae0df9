package com.cv.docscanner.model;

/**
 * One card of the premium dialog's feature list: its picture, title and card colour (a colour
 * resource).
 */
public class PremiumDialogModal {
    private final int imageId;
    private final String title;
    private final int color;

    public PremiumDialogModal(int imageId, String title, int color) {
        this.imageId = imageId;
        this.title = title;
        this.color = color;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
