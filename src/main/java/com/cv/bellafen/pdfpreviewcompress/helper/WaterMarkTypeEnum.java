/*
 * Lists the two watermark kinds; each holds a string resource id, and toString returns that
 * string's localized text through ResourceHelper, so a constant can be shown directly as a label.
 */
package com.cv.bellafen.pdfpreviewcompress.helper;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;

public enum WaterMarkTypeEnum {
    TEXT_WATERMARK(R.string.text),

    IMAGE_WATERMARK(R.string.image);


    int text;

    WaterMarkTypeEnum(int text) {
        this.text = text;
    }

    public int getText() {
        return text;
    }

    @Override
    public String toString() {
        return ResourceHelper.getString(getText());
    }
}
