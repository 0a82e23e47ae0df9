/*
 * Maps each BottomItemsEnum ordinal to a small case number for a switch: CROP 1, COLOR 2, ROTATE
 * 3, REARRANGE 4, RETAKE 5, DELETE 6, and any other constant 0.
 */
package unnamed;

import com.cv.bellafen.common.enums.BottomItemsEnum;

public abstract class BottomItemsSwitchMap {
    /**
     * The array is sized to the enum's value count when the class loads, so every ordinal has a
     * slot.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum = new int[BottomItemsEnum.values().length];

    static {
        // Each entry sits in its own try block, so a constant missing from the enum at run time
        // raises NoSuchFieldError only for that entry and the rest are still filled.
        try {
            $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum[BottomItemsEnum.CROP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum[BottomItemsEnum.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum[BottomItemsEnum.ROTATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum[BottomItemsEnum.REARRANGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum[BottomItemsEnum.RETAKE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$enums$BottomItemsEnum[BottomItemsEnum.DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
    }
}
