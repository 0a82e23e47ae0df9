package unnamed;

import ads_mobile_sdk.v01$d;

/**
 * Maps each enum constant's ordinal to a dense switch case number, 1 to 5.
 */
public abstract class ProtoEnumSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves its slot 0
        // instead of failing class setup.
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[v01$d.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
