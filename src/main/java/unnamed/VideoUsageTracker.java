/*
 * Keeps a usage counter that starts at 0. reset sets it back to 0 and logs under tag CXCP when
 * that debug flag is on. Capture params are ignored.
 */
package unnamed;

import android.util.Log;

public final class VideoUsageTracker implements VideoUsageListener {
    public final Counter2 videoUsageCounter = AtomicFlagFactory.create(0);

    @Override
    public final void onCaptureParams(CaptureParams captureParams) {
    }

    @Override
    public final void reset() {
        this.videoUsageCounter.value = 0;
        if (DebugFlags.isEnabled("CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }
    }
}
