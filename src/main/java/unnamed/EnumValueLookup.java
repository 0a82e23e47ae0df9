/*
 * Maps a number to its ads_mobile_sdk.h2 constant through the map returned by h2.d(), throwing an
 * Exception that names the number when none matches. sneakyThrow rethrows that checked exception,
 * and anything else the lookup throws, without a throws clause.
 */
package unnamed;

public final class EnumValueLookup {

    public static ads_mobile_sdk.h2 fromNumber(int number) {
        try {
            ads_mobile_sdk.h2 enumValue = (ads_mobile_sdk.h2) ads_mobile_sdk.h2.d().get(number);
            if (enumValue == null) {
                throw new Exception("Invalid value for enum " + EnumValueLookup.class.getName() + ": " + number);
            }
            return enumValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
