/*
 * Decodes one compressed image held in an input buffer into a bitmap on a DecodedImageBuffer,
 * copying the input's timestamp across. The largest allowed size comes from the display size,
 * scaled by the format's tile counts when those are set, or is 4096 when there is no context.
 * Failures are returned as ImageDecoderException values rather than thrown, and a null return
 * means the decode succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import androidx.media3.common.ParserException;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends BufferDecoderBase {
    public final Context context;
    public final int outputSize;

    public BitmapImageDecoder(Context context) {
        super(new InputBuffer[1], new DecodedImageBuffer[1]);
        this.context = context;
        // outputSize is final and only set here, so decode always derives its size limit and never
        // uses a fixed one.
        this.outputSize = -1;
    }

    @Override
    public final InputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new DecodedImageBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedException(Throwable th) {
        return new ImageDecoderException("Unexpected decode error", th);
    }

    @Override
    public final DecoderException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
        int i;
        DecodedImageBuffer imageBuffer = (DecodedImageBuffer) outputBuffer;
        ByteBuffer byteBuffer = inputBuffer.data;
        // getClass() on the data buffer throws a NullPointerException early if the input buffer
        // carries no data.
        byteBuffer.getClass();
        // The backing array is passed straight to the decoder, so it must exist and must start at
        // offset 0, or the wrong bytes would be read.
        ObjectUtils.checkState(byteBuffer.hasArray());
        ObjectUtils.checkArgument(byteBuffer.arrayOffset() == 0);
        try {
            int i2 = this.outputSize;
            if (i2 == -1) {
                Context context = this.context;
                if (context != null) {
                    Point r = MathUtil.getDisplaySize(context);
                    int i3 = r.x;
                    int i4 = r.y;
                    TrackFormat format = inputBuffer.format;
                    if (format != null) {
                        int i5 = format.tileCountHorizontal;
                        if (i5 != -1) {
                            i3 *= i5;
                        }
                        int i6 = format.tileCountVertical;
                        if (i6 != -1) {
                            i4 *= i6;
                        }
                    }
                    // For example, a 1080x2400 display with 2 horizontal tiles and no vertical
                    // tile count gives 2160 and 2400, so the limit is 2400 * 2 - 1 = 4799.
                    i = (Math.max(i3, i4) * 2) - 1;
                } else {
                    i = 4096;
                }
            } else {
                i = i2;
            }
            // The decoder gets the remaining() byte count, the size limit and the whole backing
            // array.
            imageBuffer.bitmap = BitmapDecoder.decode(byteBuffer.remaining(), i, byteBuffer.array());
            imageBuffer.timeUs = inputBuffer.timeUs;
            return null;
        } catch (ParserException e) {
            // ParserException means the bytes could not be read as an image; other I/O failures
            // are wrapped without an extra message.
            return new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new ImageDecoderException(e2);
        }
    }
}
