/*
 * Abstract base for display listeners that pairs a Choreographer with a DisplayManager and keeps
 * two timestamps; subclasses supply the vsync and display-change reactions.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncListener implements DisplayManager.DisplayListener {
    /**
     * Volatile so that a write on one thread is seen by reads on another.
     */
    public volatile long lastRefreshNanos;
    public volatile long lastEventNanos;
    public final Choreographer choreographer;
    public final DisplayManager displayManager;

    public DisplayVsyncListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        // Both timestamps start at the same sentinel value, one above Long.MIN_VALUE.
        this.lastRefreshNanos = -9223372036854775807L;
        this.lastEventNanos = -9223372036854775807L;
    }

    public abstract void onVsync();

    public abstract void onDisplayChanged();

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
