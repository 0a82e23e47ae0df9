/*
 * Identifies the five actions of the collage bottom menu, one per CollageMenuItem.
 */
package com.cv.docscanner.collage;

public enum ModelEnum {
    ADD, TEMPLETE, SHEET, COLOR, EDIT
}
