/*
 * Lookup from OurAppEnum ordinal to switch case: DOC_SCANNER_IOS maps to 1, every other entry
 * stays 0, and NoSuchFieldError is ignored.
 */
package unnamed;

import com.cv.bellafen.common.enums.OurAppEnum;

public abstract class DocScannerIosSwitchMap {
    public static final int[] $SwitchMap$com$cv$bellafen$common$enums$OurAppEnum = new int[OurAppEnum.values().length];

    static {
        try {
            $SwitchMap$com$cv$bellafen$common$enums$OurAppEnum[OurAppEnum.DOC_SCANNER_IOS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
