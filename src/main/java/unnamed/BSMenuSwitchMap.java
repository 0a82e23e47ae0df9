/*
 * Builds a lookup table from each BSMenu constant's ordinal to a fixed case number, 1 through 26,
 * so other code can branch on menu entries by stable numbers instead of by ordinal. The table is
 * filled once, in the static initializer, when the class is first used. Entries for constants not
 * listed here keep the int default 0. Each assignment sits in its own try, so a constant missing
 * from BSMenu at run time raises NoSuchFieldError and skips only that one entry.
 */
package unnamed;

import com.cv.bellafen.common.app_enums.BSMenu;

public abstract class BSMenuSwitchMap {
    /**
     * Sized by BSMenu.values().length so that every ordinal is a valid index. A constant without
     * an assignment reads 0, which matches none of the numbers given below.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu = new int[BSMenu.values().length];

    static {
        // Example: if DELETE had ordinal 4, slot 4 would hold 1, so a lookup by DELETE.ordinal()
        // yields 1 wherever DELETE sits in the enum.
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.COMPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.PDF_JPEG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.RENAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SAVE_TO_GALLERY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.MOVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.COPY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // The numbers follow the order of these blocks, not the enum's declaration order, so
        // SEND_TO_ME gets 9 whatever its ordinal is.
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SEND_TO_ME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.FAVOURITE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.PIN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.COLLAGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.OCR_TEXT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.DOCUMENT_EDITING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.MANUAL_EDIT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.ADD_TAG.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.LOCK_MENU.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.ADD_TO_HOME_SCREEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SAVE_TO_CLOUD.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.TIME_DATE_SETTING.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.EDIT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.EDIT_PDF.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.ADVANCED_EDIT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.SPLIT_PDF.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.DUPLICATE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            // DETAILS takes the last number, 26. Any constant added later needs a number that is
            // not yet used, because two constants sharing a number could not be told apart by code
            // that reads this table.
            $SwitchMap$com$cv$bellafen$common$app_enums$BSMenu[BSMenu.DETAILS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
    }
}
