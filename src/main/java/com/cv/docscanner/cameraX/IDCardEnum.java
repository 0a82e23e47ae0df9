/*
 * Choices between one-sided and two-sided ID card capture; getName resolves each string resource
 * id through the application context.
 */
package com.cv.docscanner.cameraX;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum IDCardEnum {
    ONE_SIDE_ID_CARD(R.string.one_side_id_card),
    TWO_SIDE_ID_CARD(R.string.two_side_id_card);

    int name;

    IDCardEnum(int name){
        this.name=name;
    }

    public String getName() {
       return ModuleAppConfig.instance.getString(name);
    }
}
