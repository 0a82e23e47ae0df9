package com.cv.bellafen.common.helper;

/**
 * Marks a list item that takes a whole row of a grid (PDFConversionActivity's span lookup gives
 * such items the full span count).
 */
public interface FullSpanItem {
}
