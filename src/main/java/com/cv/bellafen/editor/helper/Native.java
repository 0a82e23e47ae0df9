/*
 * Abstract editor-side subclass of AppNative that adds a zero-valued constant.
 */
package com.cv.bellafen.editor.helper;

import com.cv.bellafen.common.helper.AppNative;

public abstract class Native extends AppNative {
    public static final int DEFAULT_VALUE = 0;
}
