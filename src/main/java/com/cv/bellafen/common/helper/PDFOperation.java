/*
 * Five data-free constants naming operations that can be applied to a PDF.
 */
package com.cv.bellafen.common.helper;

public enum  PDFOperation
{
COMPRESS,
SHARE,
SAVE_AS_PDF,
PDF_TOOLKIT,
MERGE_AND_SHARE

}
