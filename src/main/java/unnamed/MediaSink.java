/*
 * Contract for a media input target: it takes parameter bundles, input buffers queued by index
 * with timestamps and flags, and flush, reset, start and shutdown calls.
 */
package unnamed;

import android.os.Bundle;

public interface MediaSink {
    void applyParams(Bundle params);
    void queueInput(int index, SampleCryptoInfo cryptoInfo, long timeUs, int flags);
    void queueSecureInput(long timeUs, int index, int size, int flags);
    void flush();
    void resetState();
    void shutdown();
    void start();
}
