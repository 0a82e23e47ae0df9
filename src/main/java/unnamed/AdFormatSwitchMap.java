/*
 * Builds, once at class load, an int table sized to the values of ads_mobile_sdk.f32, where
 * ordinal 0 maps to label 1 and every other slot stays 0.
 */
package unnamed;

public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$f32;

    // Maps enum ordinals to switch labels
    static {
        int[] mapping = new int[ads_mobile_sdk.f32.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$f32 = mapping;
    }
}
