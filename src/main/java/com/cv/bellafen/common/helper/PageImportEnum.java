/*
 * Lists the two page import sources, camera and gallery, each resolving its title string through
 * ModuleAppConfig.instance.
 */
package com.cv.bellafen.common.helper;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum PageImportEnum {
    CAMERA(R.string.import_from_camera),
    GALLERY(R.string.gallery);
    private final int name;

    PageImportEnum(int name) {
        this.name = name;
    }

    public String getTitle() {
        return ModuleAppConfig.instance.getString(this.name);
    }
}
