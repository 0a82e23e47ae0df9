package com.cv.bellafen.common.helper;

/** What PageLayoutManager draws on each page: a frame around the page, and the header and footer. */
public final class PdfRenderOptions {
    public boolean drawPageFrame;
    public boolean drawHeaderFooter;
}
