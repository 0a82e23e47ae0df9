/*
 * Offers four date format choices, each holding only a string resource id that getName turns into
 * localized text; no date formatting happens here.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum DateTimeFormatEnum {
    SHORT(R.string.short_date_format),
    LONG(R.string.long_date_format),
    MEDIUM(R.string.medium_date_format),
    COMPACT(R.string.compact_date_format);
    private int name;

    DateTimeFormatEnum(int n) {
        name = n;
    }

    /**
     * Needs ModuleAppConfig.instance to be initialised before it is called.
     */
    public String getName() {
        return ModuleAppConfig.instance.getString(name);
    }
}
