/*
 * Chooses whether text recognition treats a page as one column or two.
 */
package com.cv.bellafen.common.enums;

public enum COLUMN_OCR_MODE {
    SINGLE_COLUMN, TWO_COLUMN
}
