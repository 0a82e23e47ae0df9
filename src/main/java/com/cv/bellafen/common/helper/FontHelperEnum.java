package com.cv.bellafen.common.helper;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum FontHelperEnum {
    COURIER(R.string.courier),
    HELVETICA(R.string.helvetica),
    TIMES_ROMAN(R.string.times_roman),
    SYMBOL(R.string.symbol),
    ZAPFDINGBATS(R.string.zapedingbats),
    UNDEFINED(R.string.undefined);

    private final int name;

    /**
     * Resolved on every call, so it follows the current locale; needs ModuleAppConfig.instance set.
     */
    public String getName() {
        return ModuleAppConfig.instance.getString(name);
    }

    FontHelperEnum(int name){
        this.name = name;
    }
}
