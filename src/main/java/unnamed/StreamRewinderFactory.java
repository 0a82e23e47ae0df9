/*
 * Builds a rewinder for a given object, and the kind fixed at construction chooses both the
 * rewinder type and the reported data class.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

/**
 * Creates rewinders for a {@link ByteBuffer}, for any other data, or for a {@link ParcelFileDescriptor},
 * depending on the kind.
 */
public final class StreamRewinderFactory implements RewinderFactory {
    public final int kind;

    @Override
    public Rewinder build(Object obj) {
        // Kind 0 casts to ByteBuffer, 1 wraps any object, and every other value casts to
        // ParcelFileDescriptor; an object of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) obj;
                return new ByteBufferRewinder(buffer);
            case 1:
                return new PassThroughRewinder(obj);
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                return new com.bumptech.glide.load.data.a(descriptor);
        }
    }

    @Override
    public Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 reports no data class, so asking for one throws.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    public StreamRewinderFactory(int kind) {
        this.kind = kind;
    }
}
