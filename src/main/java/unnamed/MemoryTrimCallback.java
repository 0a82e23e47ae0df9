/*
 * Clears the owner's pool on every configuration change, low-memory signal or trim request,
 * whatever the trim level. Each clear runs while synchronized on the owner, so it serializes with
 * any other code that locks the same owner.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public final ResourcePool owner;

    public MemoryTrimCallback(ResourcePool owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        synchronized (this.owner) {
            this.owner.pool.clearAll();
        }
    }

    @Override
    public final void onLowMemory() {
        synchronized (this.owner) {
            this.owner.pool.clearAll();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        synchronized (this.owner) {
            this.owner.pool.clearAll();
        }
    }
}
