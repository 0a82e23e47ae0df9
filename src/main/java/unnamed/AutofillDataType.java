/*
 * Value type wrapping one integer autofill type code; equality, hashing and the debug string all
 * depend on that code alone.
 */
package unnamed;

public final class AutofillDataType {
    public final int androidAutofillType;

    public AutofillDataType(final int androidAutofillType) {
        this.androidAutofillType = androidAutofillType;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal only to another AutofillDataType holding the same code; null or any other class
        // gives false.
        return o instanceof AutofillDataType && this.androidAutofillType == ((AutofillDataType)o).androidAutofillType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return ToastHelper.concat("AndroidContentDataType(androidAutofillType=", this.androidAutofillType, ')');
    }
}
