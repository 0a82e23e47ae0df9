package com.cv.bellafen.common.helper;

/** Output options chosen on the share/save panel that the processing of the pages follows. */
public class ProcessingSettings {
    /** Keep each page at its original size instead of fitting it to the chosen page size. */
    public boolean keepOriginalSize;
}
