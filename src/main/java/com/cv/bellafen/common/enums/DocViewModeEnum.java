/*
 * Picks between list and grid display of documents; getTitle and toString both resolve the label
 * resource through the global ModuleAppConfig context.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum DocViewModeEnum {
    LIST(R.string.list),
    GRID(R.string.grid);

    private final int name;

    DocViewModeEnum(int name) {
        this.name = name;
    }

    public String getTitle() {
        return ModuleAppConfig.instance.getString(name);
    }

    /**
     * Returns the localized title, so the output depends on ModuleAppConfig.instance.
     */
    @Override
    public String toString() {
        return getTitle();
    }
}
