/*
 * Holds a table from each GeneratedMessageLite.MethodToInvoke ordinal to a stable case number from
 * 1 to 5. A switch over these message operations therefore stays correct whatever order the enum
 * declares them in. Any constant not assigned below keeps 0, which matches no case.
 */
package unnamed;

import ads_mobile_sdk.GeneratedMessageLite;

public abstract class MethodTypeSwitchMap2 {
    // Maps each message method kind to its switch case index
    public static final int[] $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each entry sits in its own try, so a kind missing from the runtime enum only leaves its
        // slot at 0 rather than stopping the rest of the table from filling.
        try {
            $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
