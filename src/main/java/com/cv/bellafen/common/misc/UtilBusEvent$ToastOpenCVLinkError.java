package com.cv.bellafen.common.misc;

public class UtilBusEvent$ToastOpenCVLinkError {

    public String msg;

    /**
     * The parameter mgs is stored in msg without any check.
     */
    public UtilBusEvent$ToastOpenCVLinkError(String mgs) {
        this.msg = mgs;

    }

}
