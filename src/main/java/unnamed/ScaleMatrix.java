/*
 * A 2x3 affine matrix that can hold only scale: scaleX and scaleY are stored, and the shear and
 * translation entries are fixed at 0.0. hashCode feeds all six entries in row order to a
 * ReaderCallback starting from 1, and toString prints the full matrix, so both behave as if the
 * zero entries were present.
 */
package unnamed;

import java.io.Serializable;

public final class ScaleMatrix implements Cloneable, Serializable
{
    public double scaleX;
    public double scaleY;
    @Override
    public final Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new InternalError();
        }
    }
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScaleMatrix) {
            final ScaleMatrix scaleMatrix = (ScaleMatrix)o;
            // Compares with ==, so 0.0 equals -0.0 and a NaN scale never equals itself.
            if (this.scaleX == scaleMatrix.scaleX && this.scaleY == scaleMatrix.scaleY) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        final ReaderCallback readerCallback = new ReaderCallback(6, false);
        readerCallback.hash = 1;
        readerCallback.addDouble(this.scaleX);
        readerCallback.addDouble(0.0);
        readerCallback.addDouble(0.0);
        readerCallback.addDouble(0.0);
        readerCallback.addDouble(this.scaleY);
        readerCallback.addDouble(0.0);

        return readerCallback.hash;
    }
    @Override
    public final String toString() {
        return ScaleMatrix.class.getName() + "[[" + this.scaleX + ", " + 0.0 + ", " + 0.0 + "], [" + 0.0 + ", " + this.scaleY + ", " + 0.0 + "]]";
    }
}
