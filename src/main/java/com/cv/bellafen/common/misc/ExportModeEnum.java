/*
 * Export quality levels, each naming the next lower level and a string resource for its label,
 * which is looked up through ModuleAppConfig.instance whenever getName or toString is called.
 */
package com.cv.bellafen.common.misc;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum ExportModeEnum {
    LOW_Q(null, R.string.low_quality),
    MEDIUM_Q(LOW_Q, R.string.medium_quality),
    HIGH_Q(MEDIUM_Q, R.string.high_quality),
    ULTRA_Q(HIGH_Q, R.string.ultra_quality),
    CUSTOM_Q(MEDIUM_Q, R.string.custom_quality);
    private int nameResId;

    ExportModeEnum(ExportModeEnum lowerQ, int nameResId) {
        this.lowerQ = lowerQ;
        this.nameResId = nameResId;
    }
    ExportModeEnum lowerQ;

    static public ExportModeEnum getDefault(){
        return ExportModeEnum.HIGH_Q;
    }

    public ExportModeEnum getLowerQuality() {
        // Null for LOW_Q; CUSTOM_Q steps down to MEDIUM_Q, so from ULTRA_Q three steps reach LOW_Q
        // and a fourth gives null.
        return lowerQ;
    }

    public String getName(){
        return ModuleAppConfig.instance.getString(nameResId);
    }

    @Override
    public String toString() {
        return getName();
    }
}
