package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshToolShortCut {


           /**
            * Marker event carrying no fields; only its type is meaningful.
            */
           public UtilBusEvent$RefreshToolShortCut() {
    }

}
