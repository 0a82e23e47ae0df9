/*
 * Lists the crop screen actions: cancel, rotate left and right, retake, flip and next. Each
 * carries a label read from string resources when the enum is initialized, and getText returns it.
 */
package com.cv.docscanner.model;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;

public enum CropActionEnum {
    CANCEL(ResourceHelper.getString(R.string.cancel)),
    LEFT( ResourceHelper.getString(R.string.rotate_left)),
    RIGHT(ResourceHelper.getString(R.string.rotate_right)),
    RETAKE(ResourceHelper.getString(R.string.retake)),
    FLIP(ResourceHelper.getString(R.string.flip)),
    NEXT(ResourceHelper.getString(R.string.next));
private final String actionName;
CropActionEnum(String actionName){
    this.actionName=actionName;
}
public String getText(){
    return actionName;
}
}
