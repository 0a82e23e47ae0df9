/*
 * Seven constants naming feature areas, such as signature, OCR and PDF tools.
 */
package com.cv.docscanner.model;

public enum SuccessBannerEnum {
    SIGNATURE, ADVANCE_COMPRESSION, PDF_TOOLS, DOCUMENT_PROTECTION, OCR,
    SFM, SNAP_EDITOR
}
