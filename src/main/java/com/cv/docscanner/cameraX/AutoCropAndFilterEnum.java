/*
 * Save options after capture, each holding a string resource id that getName resolves to localized
 * text through the application context.
 */
package com.cv.docscanner.cameraX;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum AutoCropAndFilterEnum {
    AUTO_CROP_WITH_FILTER(R.string.save_with_auto_edge_and_filter),
    SAVE_AS_ORIGINAL(R.string.save_as_original),
    APPLY_COLOR_FILTER_ONLY(R.string.apply_color_filter_only);

    int name;

    AutoCropAndFilterEnum(int name){
        this.name=name;
    }

    public String getName(){
        return ModuleAppConfig.instance.getString(name);
    }

    @Override
    public String toString() {
        // String conversion yields the localized label rather than the constant name.
        return getName();
    }
}
