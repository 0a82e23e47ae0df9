package com.cv.bellafen.common.misc;

/**
 * this event is used to convert document to PDF and send it to the Auto Upload Queue
 *
 */
public class UtilBusEvent$ConvertAutoUploadPDF {
    /**
     * Document id stored as given; its existence is not checked here.
     */
    public long id;


    public UtilBusEvent$ConvertAutoUploadPDF(long id) {
        this.id = id;
    }
}
