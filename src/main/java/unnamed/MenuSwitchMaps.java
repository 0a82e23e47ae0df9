/*
 * Holds two lookup arrays that map the ordinals of BSMenu and CommonMenuEnums to fixed case
 * numbers, 1 to 10 and 1 to 9, so that switch code can branch on numbers that do not change when
 * the enum order changes. The static initializer fills each slot in its own try block: if a
 * constant is missing at run time, the NoSuchFieldError is caught, that slot stays 0 and matches
 * no case, and the remaining slots are still filled.
 */
package unnamed;

import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.helper.CommonMenuEnums;

public abstract class MenuSwitchMaps {
    /**
     * Sized by BSMenu.values().length, so every ordinal has a slot; ordinals not listed below stay
     * 0.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu = new int[BSMenu.values().length];
    /**
     * Assigned in the static block only after the BSMenu map has been filled.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums;

    static {
        try {
            // SAVE_TO_GOOGLE_DRIVE always maps to 1 whatever its ordinal is; reordering the enum
            // moves only which slot holds the 1.
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SAVE_TO_GOOGLE_DRIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.PHONE_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.MY_DOCUMENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SAVE_TO_CLOUD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SEND_TO_ME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SAVE_AS_NEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SAVE_AS_JPG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.REPLACE_CURRENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.COMPRESS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.PAGE_SIZE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Built after the first map, with the same per-constant pattern for nine entries.
        $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums = new int[CommonMenuEnums.values().length];
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.PDF_OPTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.SAVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.OPEN_WITH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.PRINT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.WATERMARK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.PDF_PAGE_ADJUSTMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // COMPRESS exists in both enums and maps to 9 in each, but the two maps are separate
            // arrays indexed by different ordinals.
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.COMPRESS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
