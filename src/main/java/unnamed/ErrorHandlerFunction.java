/*
 * Serves as an ExceptionMapper that reports a Throwable with an event code picked by kind, then
 * returns a fallback result in place of the failed value.
 */
package unnamed;

public final class ErrorHandlerFunction implements ExceptionMapper {
    public final int kind;
    public final ads_mobile_sdk.oy3 reporter;

    public ErrorHandlerFunction(ads_mobile_sdk.oy3 reporter, int kind) {
        this.kind = kind;
        this.reporter = reporter;
    }

    // Each kind reports its own event code and returns a fallback value.
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // The input must be a Throwable; anything else fails the cast with
                // ClassCastException before any report is made.
                Throwable th = (Throwable) obj;
                ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                // Kind 0 reports code 20307, passing -1 and null for the other arguments, and
                // returns zx2.x() instead of an empty byte array.
                this.reporter.a.a(20307, -1L, null, th);
                return ads_mobile_sdk.zx2.x();
            }
            case 1: {
                Throwable th = (Throwable) obj;
                ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                this.reporter.a.a(20309, -1L, null, th);
                return new byte[0];
            }
            // Every kind other than 0 and 1 reports 20308.
            default: {
                Throwable th = (Throwable) obj;
                ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                this.reporter.a.a(20308, -1L, null, th);
                return new byte[0];
            }
        }
    }
}
