/*
 * Photo print sizes given as width and height pairs. The public setters change a constant's size
 * for every user of that constant.
 */
package com.cv.docscanner.collage;

public enum PhotoEnum {
    R2(750, 1050),
    R3(1050, 1500),
    R4(1200, 1800),
    R5(1500, 2100),
    R6(1800, 2400),
    R8(2400, 3000),
    S8R(1600,2400),
    R10(2000, 2400);
    //height of the photo
    int photoHeight;
    //width of the photo
    int photoWidth;
    /**
     * Takes width first, then height; for example, R2 gives width 750 and height 1050.
     */
    PhotoEnum(int photoWidth, int photoHeight) {
        this.photoHeight = photoHeight;
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoHeight(int height) {
        this.photoHeight = height;
    }

    public void setPhotoWidth(int width) {
        this.photoWidth = width;
    }
}
