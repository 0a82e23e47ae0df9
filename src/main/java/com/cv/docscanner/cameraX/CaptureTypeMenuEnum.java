/*
 * Capture modes, each with a string resource id and a numeric identity equal to its position from
 * 0 to 6; toString gives the localized label.
 */
package com.cv.docscanner.cameraX;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum CaptureTypeMenuEnum {
    ID(R.string.id_card,0),
    DOCUMENT(R.string.document,1),
    BOOK(R.string.book,2),
    PHOTO(R.string.photo,3),
    SIGNATURE(R.string.signature,4),
    QR(R.string.qr_reader,5),
    OCR(R.string.ocr_text,6);

    private final int name;
    private final int identity;

    CaptureTypeMenuEnum(int name,int identity){
        this.name=name;
        this.identity=identity;
    }

    public int getIdentity(){
        // identity is stored explicitly, so it does not change if constants are reordered, unlike
        // ordinal().
        return identity;
    }

    public int getName(){
        return name;
    }

    @Override
    public String toString() {
        return ModuleAppConfig.instance.getString(getName());
    }
}
