/*
 * Implements ResourceDecoder for three source kinds, chosen by the type code. Code 0 decodes a
 * ByteBuffer and code 1 decodes a ParcelFileDescriptor; in both cases data is a
 * BitmapDecoderAdapter whose parsers and array pool build a ResourceHolder. Any other code wraps
 * the bitmap of a BitmapHolder using a BitmapPool held in data. handles filters only code 1 and
 * accepts any source for every other code.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class ResourceDecoder2 implements ResourceDecoder {
    /**
     * Picks the branch in both handles and decode. It also fixes the runtime classes expected for
     * data and source, since both are cast without any check.
     */
    public final int type;
    public final Object data;

    public ResourceDecoder2(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        switch (type) {
            case 0:
                break;
            case 1:
                {
                    // A source of any other class throws ClassCastException here.
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                    String manufacturer = Build.MANUFACTURER;
                    // On Huawei and Honor devices only files up to 512 MiB are handled; never under Robolectric.
                    return (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
                            || descriptor.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
                }
            default:
                break;
        }
        return true;
    }

    @Override
    public final Resource decode(Object source, int outWidth, int outHeight, DecodeOptions options) {
        switch (type) {
            case 0:
                return ((BitmapDecoderAdapter) data).decode(new ResourceHolder((ByteBuffer) source, ((BitmapDecoderAdapter) data).parsers, ((BitmapDecoderAdapter) data).arrayPool, 25), outWidth, outHeight, options, BitmapDecoderAdapter.DEFAULT_CALLBACK);
            case 1:
                return ((BitmapDecoderAdapter) data).decode(new ResourceHolder((ParcelFileDescriptor) source, ((BitmapDecoderAdapter) data).parsers, ((BitmapDecoderAdapter) data).arrayPool), outWidth, outHeight, options, BitmapDecoderAdapter.DEFAULT_CALLBACK);
            default:
                // Any code other than 0 or 1 ends up here, so an unknown code still expects a
                // BitmapHolder source and a BitmapPool in data.
                final Bitmap delegate = ((BitmapHolder) source).getBitmap();
                return BitmapResource.obtain(((BitmapPool) data), delegate);
        }
    }
}
