/*
 * Maps each v01$d constant's ordinal to a case number from 1 to 5, so a switch can branch on a
 * dense int; ordinals without an entry keep 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class MessageMethodMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        // Each entry is guarded on its own. If a constant is missing at run time, NoSuchFieldError
        // leaves that slot at 0 and the other slots still fill.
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
