/*
 * Holds a number as its original text and parses it only when a numeric value is requested,
 * parsing again on each call. Equality and hash use the text, so "1" and "1.0" are different
 * values. writeTo and toString give back the text unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class LazyParsedNumber extends Payload {
    public final String value;

    public LazyParsedNumber(String string) {
        if (string == null) {
            ErrorLogger0.throwNullPointer("string is null");
            throw null;
        }
        this.value = string;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The class must match exactly, so only another LazyParsedNumber can be equal, never
        // another Payload.
        if (LazyParsedNumber.class != obj.getClass()) {
            return false;
        }
        LazyParsedNumber lazyParsedNumber = (LazyParsedNumber) obj;
        return this.value.equals(lazyParsedNumber.value);
    }

    @Override
    public final int intValue() {
        // Parsing is base 10 and integral, so text such as 1.5 or 1e3 throws NumberFormatException
        // here even though doubleValue accepts it.
        return Integer.parseInt(this.value, 10);
    }

    @Override
    public final long longValue() {
        return Long.parseLong(this.value, 10);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void writeTo(LockedSet jsonWriter) throws IOException {
        Writer writer = (Writer) jsonWriter.writer;
        writer.write(this.value);
    }

    @Override
    public final String toString() {
        return value;
    }
}
