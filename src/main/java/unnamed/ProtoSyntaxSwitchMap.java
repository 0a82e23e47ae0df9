/*
 * Maps enum ordinals to switch case numbers, giving PROTO3 case 1; a missing constant is skipped
 * by catching NoSuchFieldError.
 */
package unnamed;

public abstract class ProtoSyntaxSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$qy2 = new int[ads_mobile_sdk.qy2.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$qy2[ads_mobile_sdk.qy2.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
