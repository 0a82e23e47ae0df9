/*
 * The two choices of what to do with recognised text: copy it or save it.
 */
package com.cv.docscanner.newocr;

public enum  AFTER_OCR_ACTION {
    COPY,SAVE;
}
