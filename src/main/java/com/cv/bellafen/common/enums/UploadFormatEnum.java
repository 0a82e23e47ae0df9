package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum UploadFormatEnum {
    JPG(R.string.upload_image_jpg), PDF(R.string.upload_document_pdf),FILE(R.string.file_path);

    public int name;

    public int getDisplayName() {
        return name;
    }

    UploadFormatEnum(int name) {
        this.name = name;
    }

    /**
     * Prints the translated label, not the constant name, and needs ModuleAppConfig.instance set
     * before the first call.
     */
    @Override
    public String toString() {
        return ModuleAppConfig.instance.getString(getDisplayName());
    }
}
