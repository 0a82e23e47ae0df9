/*
 * Four upload states, each holding a string resource id that toString turns into localized text
 * through ModuleAppConfig.instance.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum UploadStatusEnum {
    WAITING(R.string.waiting), COMPLETE(R.string.uploaded), FAILED(R.string.failed),RUNNING(R.string.running);

    /**
     * Public and not final, so it can be reassigned at runtime.
     */
    public int displayName;

    public int getDisplayName() {
        return displayName;
    }

    UploadStatusEnum(int name) {
        this.displayName = name;
    }

    @Override
    public String toString() {
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
