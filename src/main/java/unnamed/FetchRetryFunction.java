/*
 * Turns a fetch failure into the HTTP-runtime-exception result code. When fetcher.f is true and
 * retryCount is below fetcher.g_2, it first schedules a retry on fetcher.e.
 */
package unnamed;

public final class FetchRetryFunction implements ExceptionMapper
{
    public final ads_mobile_sdk.m24 fetcher;
    public final int retryCount;

    public FetchRetryFunction(final ads_mobile_sdk.m24 fetcher, final int retryCount) {
        this.fetcher = fetcher;
        this.retryCount = retryCount;
    }

    @Override
    public final Object apply(final Object o) {
        final ads_mobile_sdk.m24 fetcher = this.fetcher;
        if (fetcher.f) {
            final int retryCount = this.retryCount;
            if (retryCount < fetcher.g_2) {
                // The delay doubles with each retry: fetcher.h times 2 to the power retryCount.
                // For example, h=250 and retryCount 3 gives 2000.
                fetcher.e.a(new DispatchRunnable3(fetcher, retryCount, 14), fetcher.h * (long)Math.pow(2, retryCount));
            }
        }
        return ads_mobile_sdk.l24.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
    }
}
