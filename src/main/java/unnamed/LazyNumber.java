package unnamed;

import java.math.BigDecimal;

/**
 * A number kept in its string form and parsed only when one of the
 * {@link Number} accessors is called.
 */
public final class LazyNumber extends Number {

    /**
     * The string representation of the number.
     */
    public final String value;

    /**
     * Creates a new {@code LazyNumber} for the given string representation.
     *
     * @param value the string representation of the number
     */
    public LazyNumber(String value) {
        this.value = value;
    }

    /**
     * Returns the string representation as {@code double} number.
     *
     * @return {@code double}-value for string representation
     */
    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }


    /**
     * Compares the given object to this one.
     * <p>
     * This returns {@code true}, if the string representation returns the same value.
     *
     * @param o the object compared to
     * @return {@code true}, if both string representations are both content-wise identical
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LazyNumber) {
            LazyNumber that = (LazyNumber) o;
            return this.value.equals(that.value);
        }
        return false;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    /**
     * Returns the hash code of this instance
     * <p>
     * It is the hash code of the string representation of the number
     *
     * @return the hash code of this instance
     */
    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            // falls back to a wider parse below
        }
        try {
            long asLong = Long.parseLong(value);
            return (int) asLong;
        } catch (NumberFormatException ignored) {
            // falls back to BigDecimal below
        }
        return new BigDecimal(value).intValue();
    }

    /**
     * Returns the string representation as {@code long} number
     *
     * @return {@code long}-value for string representation
     */
    @Override
    public final long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignored) {
            return new BigDecimal(value).longValue();
        }
    }

    /**
     * Returns the string representation of the {@code LazyNumber}-number
     *
     * @return the string representation as it was created with
     */
    @Override
    public final String toString() {
        return value;
    }

}
