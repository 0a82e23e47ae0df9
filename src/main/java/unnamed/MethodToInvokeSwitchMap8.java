/*
 * Maps each MethodToInvoke constant's ordinal to a fixed case number from 1 to 5, so a switch on
 * the enum can use numbers that don't change when the enum is reordered. Each assignment catches
 * NoSuchFieldError, so class loading still succeeds if a constant is missing at runtime.
 */
package unnamed;

import ads_mobile_sdk.GeneratedMessageLite;

public abstract class MethodToInvokeSwitchMap8 {
    /**
     * One slot per enum constant; a slot that is never assigned stays 0, and no case matches 0.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the slot at NEW_BUILDER's ordinal holds 2, whatever that ordinal is.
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
