/*
 * Holds one payload of one of three kinds (byte array, file or bitmap) and answers the resource
 * calls by switching on the type code set in the constructor. The byte-array and file constructors
 * reject null through ImageSettings.checkNotNull; the bitmap constructor has no such check. Any
 * type code other than 0 or 1 is handled as a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public final class DataResource implements Resource {
    // 0 = byte array, 1 = file, 2 = bitmap
    public final int type;
    public final Object data;

    public DataResource(byte[] data) {
        this.type = 0;
        ImageSettings.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    public DataResource(File data) {
        this.type = 1;
        ImageSettings.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    public DataResource(Bitmap data) {
        this.type = 2;
        this.data = data;
    }

    /**
     * For files this is the runtime class of the stored object rather than File.class itself.
     */
    @Override
    public final Class<?> getResourceClass() {
        switch (this.type) {
            case 0:
                return byte[].class;
            case 1:
                return this.data.getClass();
            case 2:
            default:
                return Bitmap.class;
        }
    }


    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (byte[])this.data;
            case 1:
                return (File)this.data;
            case 2:
            default:
                return (Bitmap)this.data;
        }
    }


    /**
     * Bytes report their array length, so a 1024-byte array reports 1024. A file always reports 1,
     * whatever its length on disk, and a bitmap reports BitmapUtils2's byte count.
     */
    @Override
    public final int getSize() {
        int size;
        switch (this.type) {
            case 0:
                size = ((byte[])this.data).length;
                break;
            case 1:
                size = 1;
                break;
            case 2:
            default:
                size = BitmapUtils2.getBitmapByteSize((Bitmap)this.data);
        }

        return size;
    }

    private final void noOpForBytes() {
    }

    private final void noOpForFile() {
    }

    private final void noOpForBitmap() {
    }

    @Override
    public final void recycle() {
        int currentType = this.type;
    }
}
