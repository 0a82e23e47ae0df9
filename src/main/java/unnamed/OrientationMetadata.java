/*
 * Holds an int kind tag and a mutable boolean reversed whose meaning depends on the constructor
 * used: a device-quirk lookup, a fixed value, or a parse of an OBU payload's first bits.
 * runOnceDelayed uses the flag as a busy guard that a main-looper callback clears later. toString
 * chooses its format from kind.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.nio.ByteBuffer;

public final class OrientationMetadata
{
    /**
     * Both shared instances have kind 0, so toString prints the IncorrectFragmentation form.
     */
    public static final OrientationMetadata NORMAL;
    public static final OrientationMetadata REVERSED;
    public final int kind;
    public boolean reversed;

    static {
        REVERSED = new OrientationMetadata(true, 0);
        NORMAL = new OrientationMetadata(false, 0);
    }

    /**
     * Kind 8 forces reversed to true. Every other kind sets it only when DeviceQuirks reports
     * SurfaceOrderQuirk.
     */
    public OrientationMetadata(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.reversed = (androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(SurfaceOrderQuirk.class) != null);
                break;
            }
            case 8: {
                this.reversed = true;
                break;
            }
        }
    }

    /**
     * Stores only kind; reversed keeps its default false whatever is passed.
     */
    public OrientationMetadata(final int kind, final boolean reversed) {
        this.kind = kind;
    }

    /**
     * Requires unit.type 3 or 6, or checkArgument throws. A first bit of 1 gives reversed false.
     * Otherwise a 2-bit value and one more bit are read: reversed becomes true unless that bit is
     * 1, which throws UnsupportedPayloadException.
     */
    public OrientationMetadata(final androidx.media3.container.ObuParser.SequenceHeader format, final androidx.media3.container.ObuParser.Obu unit) throws UnsupportedPayloadException {
        this.kind = 4;
        ObjectUtils.checkArgument(unit.type == 6 || unit.type == 3);
        final ByteBuffer payload = unit.payload;
        final int min = Math.min(4, payload.remaining());
        final byte[] array = new byte[min];
        // Reading through a read-only view leaves the payload buffer's own position unchanged.
        // Payloads shorter than 4 bytes give a shorter array.
        payload.asReadOnlyBuffer().get(array);
        final androidx.media3.common.util.ParsableBitArray reader = new androidx.media3.common.util.ParsableBitArray(array, min);
        format.getClass();
        if (reader.readBit()) {
            this.reversed = false;
        }
        else {
            final int i = reader.readBits(2);
            if (reader.readBit()) {
                if (i != 3 && i != 0) {
                    reader.readBit();
                }
                reader.skipBit();
                throw new UnsupportedPayloadException();
            }
            this.reversed = true;
        }
    }

    public OrientationMetadata(final boolean reversed, final int kind) {
        this.kind = kind;
        this.reversed = reversed;
    }

    public final boolean isActive(final Object context) {
        return this.reversed;
    }

    public final boolean isReversed() {
        return this.reversed;
    }

    public final void runOnceDelayed(final long n, final Runnable runnable) {
        // If reversed is already true, the call is dropped, so with n=500 a second call within 500
        // ms does nothing. The runnable runs synchronously on the calling thread.
        if (!this.reversed) {
            this.reversed = true;
            runnable.run();
            new Handler(Looper.getMainLooper()).postDelayed(() -> setReversed(false), n);
        }
    }

    public final void setReversed(final boolean reversed) {
        if (this.reversed == reversed) {
            return;
        }
        this.reversed = reversed;
    }

    @Override
    public final String toString() {
        // Kind 0 prints the negated flag, so reversed=false shows expected=true. Kind 1 prints the
        // flag as the horizontal value with fixed other fields.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: {
                final StringBuilder sb = new StringBuilder("Metadata{mIsReversedHorizontal=");
                sb.append(this.reversed);
                sb.append(", mIsReversedVertical=false, mLocation=null}");
                return sb.toString();
            }
            case 0: {
                final StringBuilder sb = new StringBuilder("IncorrectFragmentation{expected=");
                sb.append(!this.reversed);
                sb.append("}");
                return sb.toString();
            }
        }
    }

    // ObuParser's own NotYetImplementedException, which the library keeps package-private.
    public static final class UnsupportedPayloadException extends Exception {
    }
}
