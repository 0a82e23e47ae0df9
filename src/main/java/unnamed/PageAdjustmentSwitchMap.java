/*
 * Maps each PageAdjustmentEnum constant's ordinal to a fixed case number, 1 to 4 for SHARE,
 * ADD_PAGE, DELETE and SAVE, so switches can branch on these numbers rather than on ordinals.
 * Entries for any other constants stay 0.
 */
package unnamed;

import com.cv.bellafen.advancepdfpreview.helper.PageAdjustmentEnum;

public abstract class PageAdjustmentSwitchMap {
    public static final int[] $SwitchMap$com$cv$bellafen$advancepdfpreview$helper$PageAdjustmentEnum;

    static {
        int[] iArr = new int[PageAdjustmentEnum.values().length];
        $SwitchMap$com$cv$bellafen$advancepdfpreview$helper$PageAdjustmentEnum = iArr;
        // Each store is guarded by NoSuchFieldError, so a constant missing at run time leaves its
        // slot 0 and class initialisation still succeeds.
        try {
            iArr[PageAdjustmentEnum.SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$bellafen$advancepdfpreview$helper$PageAdjustmentEnum[PageAdjustmentEnum.ADD_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$cv$bellafen$advancepdfpreview$helper$PageAdjustmentEnum[PageAdjustmentEnum.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$cv$bellafen$advancepdfpreview$helper$PageAdjustmentEnum[PageAdjustmentEnum.SAVE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
