/*
 * Number that keeps its decimal text and parses it again on every conversion call. Equality and
 * hashing use the exact text, so "1" and "1.0" are not equal.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number
{

    public final String value;

    public StringNumber(final String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        final String value = this.value;
        // The fallback chain is int, then long truncated to int, then BigDecimal. Example:
        // "3000000000" fails as int, parses as long and wraps to -1294967296; "1.5" reaches
        // BigDecimal and yields 1.
        try {
            return Integer.parseInt(value);
        }
        catch (final NumberFormatException e) {
            try {
                return (int)Long.parseLong(value);
            }
            catch (final NumberFormatException ex) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        final String value = this.value;
        try {
            // Decimal text such as "2.9" falls through to BigDecimal, which truncates it to 2.
            return Long.parseLong(value);
        }
        catch (final NumberFormatException ex) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof StringNumber && value.equals(((StringNumber)o).value));
    }
}
