/*
 * Groups eight ShapeValue sizes, each filled from the matching DefaultShapeValues entry at
 * construction. equals and hashCode cover all eight fields, so two instances built from the same
 * defaults compare equal.
 */
package unnamed;

public final class Shapes {
    public final ShapeValue extraSmall;
    public final ShapeValue small;
    public final ShapeValue medium;
    public final ShapeValue large;
    public final ShapeValue extraLarge;
    public final ShapeValue largeIncreased;
    public final ShapeValue extralargeIncreased;
    public final ShapeValue extraExtraLarge;

    /**
     * With only a no-argument constructor, the values can differ between instances only if the
     * DefaultShapeValues entries change.
     */
    public Shapes() {
        ShapeValue extraSmall = DefaultShapeValues.extraSmall;
        ShapeValue small = DefaultShapeValues.small;
        ShapeValue medium = DefaultShapeValues.medium;
        ShapeValue large = DefaultShapeValues.large;
        ShapeValue extraLarge = DefaultShapeValues.extraLarge;
        ShapeValue largeIncreased = DefaultShapeValues.largeIncreased;
        ShapeValue extraLargeIncreased = DefaultShapeValues.extraLargeIncreased;
        ShapeValue extraExtraLarge = DefaultShapeValues.extraExtraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extraLargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else if (!(other instanceof Shapes)) {
            return false;
        } else {
            Shapes that = (Shapes) other;
            // Fields are compared in declaration order, and the chain stops at the first pair that
            // differs.
            if (!ObjectUtils.areEqual(this.extraSmall, that.extraSmall)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.small, that.small)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.medium, that.medium)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.large, that.large)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.extraLarge, that.extraLarge)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.largeIncreased, that.largeIncreased)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.extralargeIncreased, that.extralargeIncreased)) {
                result = false;
            } else if (!ObjectUtils.areEqual(this.extraExtraLarge, that.extraExtraLarge)) {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies the running value by 31 before adding each field's hash, in declaration
        // order; with every hash 1, the first three fields give (1 * 31 + 1) * 31 + 1 = 993.
        // Calling hashCode directly means a null field throws NullPointerException.
        return ((((((this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31 + this.medium.hashCode()) * 31 + this.large.hashCode()) * 31 + this.extraLarge.hashCode()) * 31 + this.largeIncreased.hashCode()) * 31 + this.extralargeIncreased.hashCode()) * 31 + this.extraExtraLarge.hashCode();
    }

    @Override
    public final String toString() {
        // Prints largeIncreased before extraLarge, which is a different order from the fields.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
