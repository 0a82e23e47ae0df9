/*
 * Table that maps each v01$d constant's ordinal to a case number from 1 to 5, so code can switch
 * on those constants by index. The array is sized to the enum's values and filled once when the
 * class loads.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time only swallows
        // NoSuchFieldError and leaves its slot 0 while the other slots still get filled.
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
