/*
 * Presents a platform android.net.http UrlRequest as a Cronet ExperimentalUrlRequest. The control
 * and read methods forward directly to the delegate, and getStatus adapts the listener type.
 * reportFinished passes the executor, URL, listeners, optional finish listener and outcome to
 * RequestReporter.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class UrlRequestAdapter extends ExperimentalUrlRequest {
    public final UrlRequest delegate;
    public final Collection listeners;
    public final String url;
    public final DelegatingRequestListener finishedListener;
    public final RequestEngine executor;

    public UrlRequestAdapter(UrlRequest delegate, RequestEngine executor, String url, Collection listeners, RequestFinishedInfo.Listener listener) {
        this.delegate = delegate;
        this.executor = executor;
        this.url = url;
        this.listeners = listeners;
        // A null listener leaves finishedListener null, and that null is what reportFinished
        // passes on.
        this.finishedListener = (listener == null) ? null : new DelegatingRequestListener(listener);
    }

    public final void reportFinished(int statusCode, FinishedReason reason, CronetException exception) {
        Collection listeners = this.listeners;
        DelegatingRequestListener listener = this.finishedListener;
        RequestReporter.report(this.executor, this.url, listeners, listener, statusCode, reason, exception);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final void followRedirect() {
        this.delegate.followRedirect();
    }

    @Override
    public final void getStatus(org.chromium.net.UrlRequest.StatusListener listener) {
        // The Cronet listener is wrapped because the platform request expects its own listener
        // type.
        StatusListenerAdapter adapter  = new StatusListenerAdapter(listener);
        this.delegate.getStatus(adapter);
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void read(ByteBuffer buffer) {
        this.delegate.read(buffer);
    }

    @Override
    public final void start() {
        this.delegate.start();
    }
}
