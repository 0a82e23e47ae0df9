/*
 * Declares image header inspection over either a ByteBuffer or an InputStream: detecting the image
 * type, reading the orientation and reporting whether the image has alpha, with an ArrayPool
 * passed to the orientation and alpha reads.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An interface for parsing the content of image headers.
 */
public interface ImageHeaderReader {
    ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer);

    int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool);

    /**
     * Only the alpha checks declare IOException, so callers must handle read failures there.
     */
    boolean hasAlpha(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws java.io.IOException;

    ImageHeaderParser.ImageType getType(InputStream is);

    int getOrientation(InputStream is, ArrayPool byteArrayPool);

    boolean hasAlpha(InputStream is, ArrayPool byteArrayPool) throws java.io.IOException;
}
