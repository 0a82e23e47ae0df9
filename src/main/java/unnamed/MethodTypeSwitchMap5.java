/*
 * Builds a table from each v01.d constant's ordinal to a case number from 1 to 5, for switch
 * statements over those constants. A constant missing at run time throws NoSuchFieldError, which
 * is caught so the rest still load.
 */
package unnamed;

import ads_mobile_sdk.v01;

/**
 * Maps {@code v01.d} constants to switch case indexes by ordinal.
 */
public abstract class MethodTypeSwitchMap5 {

    /**
     * Sized to the number of constants; any ordinal not assigned below keeps the value 0.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01.d.values().length];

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
