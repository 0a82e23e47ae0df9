/*
 * Wraps another ImageSource and forwards every image query to it, while keeping its own set of
 * close listeners guarded by a private lock. close shuts the delegate first and then calls each
 * listener that was registered when the copy was taken, passing this wrapper. Subclasses can
 * override the non-final getters and close.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;

public abstract class DelegatingImageSource implements ImageSource {
    public final ImageSource delegate;
    public final Object lock = new Object();
    /**
     * Raw set of ImageCloseListener objects. Adding the same listener twice stores it once, so it
     * is notified once. Every read and write goes through lock.
     */
    public final HashSet listeners = new HashSet();

    public DelegatingImageSource(ImageSource delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.ImageSource
    public ImagePlane[] getPlanes() {
        return this.delegate.getPlanes();
    }

    public final void addListener(ImageCloseListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    @Override // unnamed.ImageSource
    public void close() {
        // The delegate is closed before any listener runs, so listeners always see an already
        // closed source.
        this.delegate.close();
        HashSet snapshot;
        synchronized (this.lock) {
            // Listeners run from this copy, so other threads can add listeners during the
            // callbacks without disturbing iteration. A listener added after the copy is taken is
            // not called for this close.
            snapshot = new HashSet(this.listeners);
        }
        // listeners are notified outside the lock
        for (ImageCloseListener listener : (HashSet<ImageCloseListener>) snapshot) {
            listener.onImageClosed(this);
        }
    }

    @Override // unnamed.ImageSource
    public FrameInfo getFrameInfo() {
        return this.delegate.getFrameInfo();
    }

    @Override // unnamed.ImageSource
    public final int getFormat() {
        return this.delegate.getFormat();
    }

    @Override // unnamed.ImageSource
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override // unnamed.ImageSource
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override // unnamed.ImageSource
    public final Image getImage() {
        return this.delegate.getImage();
    }
}
