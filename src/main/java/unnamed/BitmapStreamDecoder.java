/*
 * Buffers the whole stream so its bytes can be decoded twice: first for bounds only, then for
 * pixels at a power-of-two sample size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes an image stream, halving the size while its longer side stays at least maxSize. */
public final class BitmapStreamDecoder {
    private BitmapStreamDecoder() {
    }

    public static Bitmap decodeStream(InputStream input, int maxSize) throws IOException {
        // A null stream gives a null bitmap, not an exception.
        if (input == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        int read;
        while ((read = input.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        byte[] data = buffer.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // For example, longSide 4000 and maxSize 1000 step to 2, then 4 (4000/4 = 1000), and stop
        // at 8 (500), so sampleSize is 4. A maxSize of 0 or less keeps 1.
        while (maxSize > 0 && longSide / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        // New options clear inJustDecodeBounds so this pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
