/*
 * Names three ways to transfer items, and each carries resource ids for its action name, its
 * target button text and its success message. Every getter resolves its id through
 * ModuleAppConfig.instance on each call, so the text follows the current resources.
 */
package com.cv.bellafen.common.app_enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum TRANSFER_TYPE {

    MOVE(R.string.move, R.string.move_here, R.string.moved_successfully),
    COPY(R.string.copy_text, R.string.paste_here, R.string.copied_successfully),
    DUPLICATE(R.string.duplicate,R.string.duplicate_here,R.string.duplicate_successfully);


    /**
     * MOVE and COPY use the same move and copy_text strings as BSMenu's MOVE and COPY, so the two
     * enums show matching labels.
     */
    private final int disableName;
    private final int buttonText;
    private final int successMSG;

    TRANSFER_TYPE(int disableName, int buttonText, int successMSG) {
        this.disableName = disableName;
        this.buttonText = buttonText;
        this.successMSG = successMSG;
    }

    /**
     * Each getter reads ModuleAppConfig.instance, which must be set before the getter is called.
     */
    public String getSuccessMSG() {
        return ModuleAppConfig.instance.getString(successMSG);
    }

    public String getButtonText() {
        return ModuleAppConfig.instance.getString(buttonText);
    }

    public String getDisableName() {
        return ModuleAppConfig.instance.getString(disableName);
    }
}
