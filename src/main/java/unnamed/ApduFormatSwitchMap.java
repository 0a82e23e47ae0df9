/*
 * Builds a table from ApduFormat ordinals to switch case numbers for switches over that enum, with
 * SHORT mapped to 1 and EXTENDED to 2.
 */
package unnamed;

import com.yubico.yubikit.core.smartcard.ApduFormat;

public abstract class ApduFormatSwitchMap {
    // Switch case index for each ApduFormat ordinal.
    public static final int[] $SwitchMap$com$yubico$yubikit$core$smartcard$ApduFormat = new int[ApduFormat.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time leaves only its own slot at
        // zero.
        try {
            $SwitchMap$com$yubico$yubikit$core$smartcard$ApduFormat[ApduFormat.SHORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$yubico$yubikit$core$smartcard$ApduFormat[ApduFormat.EXTENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
