/*
 * Mutable holder pairing a fresh MediaCodec.CryptoInfo with flags, size, timeUs and offset.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

    public int flags;

    public int size;

    public long timeUs;

    public int offset;
}
