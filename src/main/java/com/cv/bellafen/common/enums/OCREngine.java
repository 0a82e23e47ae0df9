/*
 * Selects which text recognition engine runs, or all of them.
 */
package com.cv.bellafen.common.enums;

public enum OCREngine {
    GOOGLE, TESSERACT, ALL
}
