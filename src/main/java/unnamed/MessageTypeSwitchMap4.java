/*
 * Maps each listed v01.d constant to the case numbers 1 to 5 used by switch statements over that
 * enum; the table is sized from the enum's constant count when the class loads.
 */
package unnamed;

import ads_mobile_sdk.v01;

public abstract class MessageTypeSwitchMap4 {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01.d.values().length];

    static {
        // Each entry is guarded, so a constant missing at run time raises no NoSuchFieldError and
        // its slot stays 0, as do the slots of unlisted constants.
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01.d.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01.d.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01.d.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01.d.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01.d.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
