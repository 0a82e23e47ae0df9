/*
 * Four PDF quality levels, declared from Best down to Low.
 */
package com.cv.docscanner.helper;

public enum PDFQualityType {
    Best, High, Medium, Low
}
