package com.cv.bellafen.common.helper;

/**
 * Print settings of an export that PageLayoutManager reads. pageBackgroundColor is a colour as a
 * decimal integer in text; null or empty (nothing sets it) draws no page background.
 */
public final class PdfPrintConfig {
    public static String pageBackgroundColor;

    private PdfPrintConfig() {
    }
}
