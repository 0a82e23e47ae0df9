/*
 * Table from ScaleTypeOptions ordinals to case numbers 1 to 5, covering auto-fit, small size,
 * default, full-page crop and stretch, filled once when the class loads. Each constant is looked
 * up in its own try, so one that is missing at run time is skipped without stopping the rest.
 */
package unnamed;

import com.cv.bellafen.common.helper.ScaleTypeOptions;

public abstract class ScaleTypeSwitchMap {
    /**
     * Slots that are not listed, or were skipped, keep 0.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$helper$ScaleTypeOptions = new int[ScaleTypeOptions.values().length];

    static {
        try {
            $SwitchMap$com$cv$bellafen$common$helper$ScaleTypeOptions[ScaleTypeOptions.SCALE_TYPE_AUTO_FIT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$helper$ScaleTypeOptions[ScaleTypeOptions.SCALE_TYPE_SMALL_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$helper$ScaleTypeOptions[ScaleTypeOptions.SCALE_TYPE_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$helper$ScaleTypeOptions[ScaleTypeOptions.SCALE_TYPE_FULL_PAGE_CROP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$cv$bellafen$common$helper$ScaleTypeOptions[ScaleTypeOptions.SCALE_TYPE_STRETCH.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
