package bellafen.common.helper;

/**
 * Operations that can be applied to a PDF.
 */
public enum  PDFOperation
{
COMPRESS,
SHARE,
SAVE_AS_PDF

}
