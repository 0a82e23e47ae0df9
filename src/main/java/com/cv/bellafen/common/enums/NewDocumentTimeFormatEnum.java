/*
 * Lists time format choices for new documents; each keeps only a label resource id, and toString
 * resolves it so a list of constants can be shown as localized text.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum NewDocumentTimeFormatEnum {
    DEFAULT(R.string.default_time),
    HH_MM_SS(R.string.hh_mm_ss),
    MM_HH_SS(R.string.mm_hh_ss);

    private final int displayName;

    NewDocumentTimeFormatEnum(int displayName) {
        this.displayName = displayName;
    }

    public int getDisplayName() {
        return displayName;
    }

    /**
     * Needs ModuleAppConfig.instance to be initialised before it is called.
     */
    @Override
    public String toString() {
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
