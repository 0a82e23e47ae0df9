/*
 * Decodes images with Android's ImageDecoder, which needs API 28 or later, from either a
 * ByteBuffer or an InputStream as mode selects, passing the source, the target size and the
 * options to an ImageSourceDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamImageDecoder implements SourceDecoder {
    // 0 decodes ByteBuffer sources, any other value decodes InputStream sources
    public final int mode;
    public final ImageSourceDecoder decoder;

    public StreamImageDecoder(int mode) {
        this.mode = mode;
        // Both branches build the same kind of decoder; mode only changes what decode() expects.
        switch (mode) {
            case 1:
                this.decoder = new ImageSourceDecoder();
                return;
            default:
                this.decoder = new ImageSourceDecoder();
                return;
        }
    }

    @Override
    public final boolean handles(Object object, DecodeOptions options) {
        // Accepts every source; one of the wrong class for the mode fails with ClassCastException
        // in decode().
        return true;
    }

    @Override
    public final DecodedResource decode(Object object, int i, int i2, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0:
                return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) object), i, i2, options);
            default:
                // The stream is first read into a buffer because ImageDecoder.createSource has no
                // InputStream overload.
                return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtils.fromStream((InputStream) object)), i, i2, options);
        }
    }
}
