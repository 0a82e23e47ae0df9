/*
 * Serializable value object naming a conversion between two Guava CaseFormat values; equality,
 * hash and text depend only on that pair.
 */
package unnamed;

import com.google.common.base.CaseFormat;

import java.io.Serializable;

public final class CaseFormatConverter extends BaseConverter implements Serializable {
    public final CaseFormat sourceFormat;
    public final CaseFormat targetFormat;

    public CaseFormatConverter(CaseFormat sourceFormat, CaseFormat targetFormat) {
        super(0);
        this.sourceFormat = sourceFormat;
        // A null target throws NullPointerException here.
        targetFormat.getClass();
        this.targetFormat = targetFormat;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CaseFormatConverter) {
            CaseFormatConverter caseFormatConverter = (CaseFormatConverter) object;
            if (this.sourceFormat.equals(caseFormatConverter.sourceFormat) && this.targetFormat.equals(caseFormatConverter.targetFormat)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR makes the hash symmetric: the reversed pair hashes the same, yet equals still tells
        // the two apart by order.
        return this.sourceFormat.hashCode() ^ this.targetFormat.hashCode();
    }

    @Override
    public final String toString() {
        // Example: LOWER_CAMEL to UPPER_UNDERSCORE prints
        // LOWER_CAMEL.converterTo(UPPER_UNDERSCORE).
        return this.sourceFormat + ".converterTo(" + this.targetFormat + ")";
    }
}
