/*
 * Adapts a platform android.net.http upload sink to the Cronet UploadDataSink type; each of the
 * four read and rewind callbacks is forwarded unchanged to the wrapped delegate.
 */
package unnamed;

import org.chromium.net.UploadDataSink;

public final class UploadDataSinkAdapter extends UploadDataSink {
    public final android.net.http.UploadDataSink delegate;

    public UploadDataSinkAdapter(android.net.http.UploadDataSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onReadError(Exception exc) {
        this.delegate.onReadError(exc);
    }

    @Override
    public final void onReadSucceeded(boolean isProcessorContext) {
        this.delegate.onReadSucceeded(isProcessorContext);
    }

    @Override
    public final void onRewindError(Exception exc) {
        this.delegate.onRewindError(exc);
    }

    @Override
    public final void onRewindSucceeded() {
        this.delegate.onRewindSucceeded();
    }
}
