package com.cv.bellafen.common.helper;

/**
 * Marks a list item that takes a whole row of a grid (written from PDFConversionActivity's span
 * lookup, which gives such items the full span count).
 */
public interface FullSpanItem {
}
