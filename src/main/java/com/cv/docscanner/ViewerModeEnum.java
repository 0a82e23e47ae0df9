/*
 * Gives each viewer mode a display label. The label is read through ResourceHelper.getString once,
 * when the enum is first initialized, and getModeText returns that stored text, so it keeps the
 * language in effect at that moment.
 */
package com.cv.docscanner;

import com.cv.bellafen.common.helper.ResourceHelper;

public enum ViewerModeEnum {
    CONTINUOUS(ResourceHelper.getString(R.string.horizontal)),
    SINGLE(ResourceHelper.getString(R.string.vertical)),
    READING((ResourceHelper.getString(R.string.reading_mode))),
    SELECT((ResourceHelper.getString(R.string.select_pages))),
    OCR((ResourceHelper.getString(R.string.text_extraction))),
    OCR_SETTING((ResourceHelper.getString(R.string.ocr_setting)));


    private final String mode;

    ViewerModeEnum(String mode) {
        this.mode = mode;
    }

    public String getModeText(){
        return mode;
    }

}
