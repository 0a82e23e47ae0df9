/*
 * Maps SelectImage ordinals to 1 for IMAGE_FOR_ADD_IN_PAGE and 2 for IMAGE_FOR_REPLACE_IN_PAGE,
 * the two signature modes; every other ordinal stays 0.
 */
package com.cv.bellafen.pdfeditor;

public abstract class SignatureSwitchMap {
    public static final int[] $SwitchMap$com$cv$bellafen$pdfeditor$WEditorActivity$SelectImage;

    static {
        int[] switchMap = new int[WEditorActivity.SelectImage.values().length];
        $SwitchMap$com$cv$bellafen$pdfeditor$WEditorActivity$SelectImage = switchMap;
        // A NoSuchFieldError from an absent constant is caught, leaving that slot 0.
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_REPLACE_IN_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
