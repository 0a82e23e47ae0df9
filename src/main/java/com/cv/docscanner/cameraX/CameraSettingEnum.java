/*
 * Camera settings entries, each tied to a string resource id; getName returns that id and toString
 * turns it into the localized label through the application context.
 */
package com.cv.docscanner.cameraX;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum CameraSettingEnum {
    CAPTURESOUND(R.string.capture_sound),
    FOCUSSOUND(R.string.focus_sound),
    CROPDIALOG(R.string.auto_crop),
    HOMESCREEN(R.string.home_screen_small),
    DEFAULT_ROTATION(R.string.default_rotation),
    SETTING(R.string.settings),
    MORE(R.string.more),
    LESS(R.string.less),
    COLOR_FILTER(R.string.color_filter),
    SAVE_QUALITY(R.string.title_pdf_page_quality),
    SPIRIT_LEVEL(R.string.spirit_level),
    AUTO_CAPTURE_TIMER(R.string.auto_captue_timer);

    public int name;

    CameraSettingEnum(int name){
        this.name=name;
    }

    public int getName(){
        // Returns the resource id, not text; callers needing the label use toString.
        return name;
    }

    @Override
    public String toString() {
        return ModuleAppConfig.instance.getString(getName());
    }
}
