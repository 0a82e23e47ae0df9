/*
 * Holds a table from each WEditorActivity.SelectImage ordinal to a case number, 1 to 6, in the
 * order of the six modes handled by InsertImageCoroutine's switch. It is filled once, when the
 * class is initialized.
 */
package com.cv.bellafen.pdfeditor;

public abstract class SelectImageSwitchMap {
    public static final int[] $SwitchMap$com$cv$bellafen$pdfeditor$WEditorActivity$SelectImage;

    static {
        // Sized to the enum, so any constant not assigned below keeps 0.
        int[] switchMap = new int[WEditorActivity.SelectImage.values().length];
        $SwitchMap$com$cv$bellafen$pdfeditor$WEditorActivity$SelectImage = switchMap;
        // Each assignment has its own NoSuchFieldError catch, so a constant absent from the enum
        // at run time leaves its slot 0 and the rest still fill.
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_PAGE_CREATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_PAGE_ADDITION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_REPLACE_IN_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_PATTERN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_CANVAS_BACKGROUND.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
