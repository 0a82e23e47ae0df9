package unnamed;

import java.util.Objects;

/**
 * Numeric object.
 * A number can be an integer or a real number. It can be a positive number or
 * a negative number.
 */

public final class PdfNumber extends kv7 implements Comparable {

    /**
     * The numeric value.
     */
    public final double value;

    /**
     * Constructs a <CODE>double</CODE>-object.
     *
     * @param value value of the new <CODE>double</CODE>-object
     */
    public PdfNumber(final double value) {
        super(2);
        this.value = value;
        g(d31.t(value, null));
    }

    /**
     * Constructs an <CODE>int</CODE>-object.
     *
     * @param value value of the new <CODE>int</CODE>-object
     */
    public PdfNumber(final int value) {
        super(2);
        this.value = value;
        g(String.valueOf(value));
    }

    /**
     * Constructs a <CODE>PdfNumber</CODE>-object.
     *
     * @param content value of the new <CODE>PdfNumber</CODE>-object as a <CODE>String</CODE>
     */
    public PdfNumber(final String content) {
        super(2);
        try {
            value = Double.parseDouble(content.trim());
            g(content);
        } catch (NumberFormatException e) {
            Errors.fail(dp6.b("1.is.not.a.valid.number.2", content, e.toString(), null));
            throw null;
        }
    }

    /**
     * Compares this object with the specified object for order.  Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object. The result is
     * shown as the opposite in this case to comply with the default comparator,
     * where the numbers are sorted in descending order.
     *
     * @param o The object to be compared.
     * @return A negative integer, zero, or a positive integer.
     */
    @Override
    public int compareTo(Object o) {
        PdfNumber pdfNumber = (PdfNumber) o;
        Objects.requireNonNull(pdfNumber, "PdfNumber is null, can't be compared to current instance.");
        if (this == pdfNumber) {
            return 0;
        } else {
            return Double.compare(pdfNumber.value, value);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PdfNumber)) return false;
        return Double.compare(((PdfNumber) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }
}
