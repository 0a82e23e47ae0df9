package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum PassportUnitEnum {

    PIXEL(R.string.pixels),
    MILLIMETERS(R.string.millimeters),
    CENTIMETERS(R.string.centimeters),
    INCHES(R.string.inches);


    /**
     * String resource id of the label, not the constant's name(); resolved through
     * ModuleAppConfig.instance on every call.
     */
    public final int name;

    public String getName() {
        return ModuleAppConfig.instance.getString(name);
    }

    @Override
    public String toString() {
        return getName();
    }

    PassportUnitEnum(int name){
        this.name = name;
    }
}
