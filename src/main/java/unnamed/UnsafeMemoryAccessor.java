/*
 * Reads and writes primitive values at an offset within an object, either by delegating to
 * UnsafeUtil byte accessors or by converting floating-point values to their integer bit patterns
 * and passing them to the int and long accessors. Every method takes the same path for either type
 * value, and on each call the UnsafeUtil.fastPath flag picks between the fast byte accessor and
 * the other one.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * An implementation of {@link MemoryAccessor} backed by {@link Unsafe}.
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final int type;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.type = i;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        if (this.type != 0) {
            // A boolean is stored as one byte, and any nonzero byte reads as true; for example, 2
            // gives true.
            return UnsafeUtil.fastPath ? UnsafeUtil.getByteFast(j, obj) != 0 : UnsafeUtil.getByteSafe(j, obj) != 0;
        }
        return UnsafeUtil.fastPath ? UnsafeUtil.getByteFast(j, obj) != 0 : UnsafeUtil.getByteSafe(j, obj) != 0;
    }

    @Override
    public final byte getByte(long j, Object obj) {
        if (this.type != 0) {
            return UnsafeUtil.fastPath ? UnsafeUtil.getByteFast(j, obj) : UnsafeUtil.getByteSafe(j, obj);
        }
        return UnsafeUtil.fastPath ? UnsafeUtil.getByteFast(j, obj) : UnsafeUtil.getByteSafe(j, obj);
    }

    @Override
    public final double getDouble(long j, Object obj) {
        if (this.type != 0) {
            // The double is rebuilt from the 64 bits that getLong reads, so a value written by
            // putDouble reads back bit for bit, except that NaNs are written in their canonical
            // form.
            return Double.longBitsToDouble(getLong(j, obj));
        }
        return Double.longBitsToDouble(getLong(j, obj));
    }

    @Override
    public final float getFloat(long j, Object obj) {
        if (this.type != 0) {
            // The float is rebuilt from the 32 bits that getInt reads.
            return Float.intBitsToFloat(getInt(j, obj));
        }
        return Float.intBitsToFloat(getInt(j, obj));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (this.type != 0) {
            if (UnsafeUtil.fastPath) {
                // true is written as 1 and false as 0.
                UnsafeUtil.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
            } else {
                UnsafeUtil.putByteSafe(obj, j, z ? (byte) 1 : (byte) 0);
            }
        } else if (UnsafeUtil.fastPath) {
            UnsafeUtil.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeUtil.putByteSafe(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (this.type != 0) {
            if (UnsafeUtil.fastPath) {
                UnsafeUtil.putByteFast(obj, j, b);
            } else {
                UnsafeUtil.putByteSafe(obj, j, b);
            }
        } else if (UnsafeUtil.fastPath) {
            UnsafeUtil.putByteFast(obj, j, b);
        } else {
            UnsafeUtil.putByteSafe(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        if (this.type != 0) {
            putLong(obj, j, Double.doubleToLongBits(d));
        } else {
            putLong(obj, j, Double.doubleToLongBits(d));
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        if (this.type != 0) {
            // putInt takes the offset first and the object last, unlike putLong above.
            putInt(j, Float.floatToIntBits(f), obj);
        } else {
            putInt(j, Float.floatToIntBits(f), obj);
        }
    }

    @Override
    public final boolean isUnsafeArrayAccessSupported() {
        // Always false, whatever the type.
        int i = this.type;
        return false;
    }
}
