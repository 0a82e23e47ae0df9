/*
 * Uncaught-exception handler that first passes the throwable to a crash reporter and then to the
 * handler it wraps, if there is one.
 */
package unnamed;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final ads_mobile_sdk.vx3 crashReporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(ads_mobile_sdk.vx3 crashReporter, Thread.UncaughtExceptionHandler defaultHandler) {
        this.crashReporter = crashReporter;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        ads_mobile_sdk.vx3 reporter = this.crashReporter;
        // If reporting throws, that failure is dropped and the wrapped handler still runs, so the
        // app's normal crash path is never skipped.
        try {
            reporter.a(throwable);
        } catch (Throwable ignored) {
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
                return;
            }
            return;
        }
        // A null wrapped handler means nothing further happens after reporting.
        if (uncaughtExceptionHandler == null) {
            return;
        }
        uncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
