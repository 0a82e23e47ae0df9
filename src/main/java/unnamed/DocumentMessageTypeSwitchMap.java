/*
 * Maps ordinals of the v01.d enum to case numbers 1 through 5, in the order NEW_MUTABLE_INSTANCE,
 * NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE, GET_PARSER.
 */
package unnamed;

import ads_mobile_sdk.v01;

public abstract class DocumentMessageTypeSwitchMap {
    /**
     * The array is sized from values(), so every ordinal has a slot. Ordinals not set below keep
     * 0.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01.d.values().length];

    // constants missing at runtime are skipped
    static {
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
