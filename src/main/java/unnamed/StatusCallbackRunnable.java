/*
 * Runs a status callback with -1 inside a trace section opened by CronetTrace.begin, and ends the
 * section whether or not the callback throws; uploadContext is not kept.
 */
package unnamed;

import android.os.Trace;

public final class StatusCallbackRunnable implements Runnable
{
    public final StatusCallback callback;
    
    public StatusCallbackRunnable(final UploadContext uploadContext, final StatusCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        CronetTrace.begin("CronetUrlRequest#getStatus running callback");
        try {
            this.callback.onStatus(-1);
        }
        catch (final Throwable t) {
            try {
                Trace.endSection();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        Trace.endSection();
    }
}
