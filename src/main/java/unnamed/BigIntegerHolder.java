/*
 * Wraps a BigInteger as a FieldValue whose equality and hash code come from the wrapped number, so
 * two holders of equal numbers compare equal.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerHolder implements FieldValue {
    public final BigInteger value;

    public BigIntegerHolder(BigInteger value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BigIntegerHolder)) {
            return false;
        }
        BigIntegerHolder bigIntegerHolder = (BigIntegerHolder) obj;
        return this.value.equals(bigIntegerHolder.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
