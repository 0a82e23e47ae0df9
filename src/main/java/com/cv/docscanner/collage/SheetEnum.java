/*
 * Paper sheet sizes given as width and height pairs; each L variant swaps its portrait pair.
 */
package com.cv.docscanner.collage;

public enum SheetEnum {
    A3(3508, 4961),
    A3L(4961, 3508),
    A4(2480, 3508),
    A4L(3508, 2480),
    A5(1748, 2480),
    A5L(2480, 1748),
    B4(2953, 4169),
    B4L(4169, 2953),
    B5(2079, 2953),
    B5L(2953, 2079);

    //height of the sheet
    int sheetHeight;
    //width of the sheet
    private int sheetWidth;

    /**
     * Takes width first; for example, A4 gives width 2480 and height 3508, and A4L gives width
     * 3508 and height 2480.
     */
    SheetEnum(int sheetWidth, int sheetHeight) {
        this.sheetHeight = sheetHeight;
        this.sheetWidth = sheetWidth;
    }

    public int getSheetHeight() {
        return sheetHeight;
    }

    public int getSheetWidth() {
        return sheetWidth;
    }
}
