/*
 * Maps each constant of the v01$d enum, by ordinal, to a case number from 1 to 5 for use in a
 * switch. Ordinals that are not mapped stay 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class ProtoMethodSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        // Each entry is set inside its own try. A constant absent from the runtime enum throws
        // NoSuchFieldError, which is ignored, so its slot stays 0 instead of class loading
        // failing.
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
