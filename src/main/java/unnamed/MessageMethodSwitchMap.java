/*
 * Builds a lookup from each v01.d constant's ordinal to a case number from 1 to 5; any constant
 * not listed keeps 0.
 */
package unnamed;

import ads_mobile_sdk.v01;

public abstract class MessageMethodSwitchMap {
    /**
     * Sized by values().length, so every ordinal of the enum present at runtime is a valid index.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01.d.values().length];

    // Constants missing at runtime are skipped.
    static {
        // Separate try blocks mean one absent constant does not stop the later assignments.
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
