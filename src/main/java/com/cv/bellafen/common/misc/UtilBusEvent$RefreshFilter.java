package com.cv.bellafen.common.misc;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

public class UtilBusEvent$RefreshFilter {
    /**
     * Package-private field; code outside this package reads it through the getter.
     */
    ColorOptionEnum colorOptionEnum;

    public UtilBusEvent$RefreshFilter(ColorOptionEnum optionEnum) {
          this.colorOptionEnum = optionEnum;
    }

    public ColorOptionEnum getColorOptionEnum() {
        return colorOptionEnum;
    }
}
