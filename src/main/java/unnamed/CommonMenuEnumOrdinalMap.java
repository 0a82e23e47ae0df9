/*
 * Maps CommonMenuEnums ordinals to switch labels: 1 for text watermark and 2 for image watermark.
 */
package unnamed;

import com.cv.bellafen.common.helper.CommonMenuEnums;

// Switch case labels for the watermark menu entries of CommonMenuEnums
public abstract class CommonMenuEnumOrdinalMap {
    /**
     * Sized to all constants; any ordinal that is not set stays 0.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums = new int[CommonMenuEnums.values().length];

    static {
        // Catching NoSuchFieldError lets the table load even if a constant is absent at runtime.
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.TEXT_WATERMARK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.IMAGE_WATERMARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
