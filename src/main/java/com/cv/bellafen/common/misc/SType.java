/*
 * Storage service kinds, each tied to a string resource that supplies its label.
 */
package com.cv.bellafen.common.misc;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum SType {
    GOOGLE_DRIVE(R.string.google_drive),
    DROP_BOX(R.string.drop_box),
    ONE_DRIVE(R.string.one_drive),
    BOX_DRIVE(R.string.box_drive);
    /**
     * Holds a resource id, not the text itself.
     */
    final int displayName;

    SType(int displayName) {
        this.displayName = displayName;
    }

    /**
     * Looked up through ModuleAppConfig.instance on each call.
     */
    public String getDisplayName(){
       return ModuleAppConfig.instance.getString(displayName);
    }
}
