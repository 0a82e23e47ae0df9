/*
 * Sorts documents into all, scanned, or file-based categories.
 */
package com.cv.bellafen.common.enums;

public enum DocumentCategoryEnum {
    ALL_DOCUMENT,
    SCANNED_DOCUMENT_CATEGORY,
    FILE_DOCUMENT_CATEGORY
}
