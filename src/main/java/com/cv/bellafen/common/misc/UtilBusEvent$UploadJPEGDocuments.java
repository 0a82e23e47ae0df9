package com.cv.bellafen.common.misc;

public class UtilBusEvent$UploadJPEGDocuments {


           /**
            * Carries no document list; receivers must determine what to upload.
            */
           public UtilBusEvent$UploadJPEGDocuments() {
    }
}
