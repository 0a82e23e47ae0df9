/*
 * Holds a supported flag, an index, a Range and a Rational step as an immutable value with
 * field-by-field equality.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;

import java.util.Objects;

public final class EvCompValue {
    public final boolean supported;
    public final int index;
    public final Range range;
    public final Rational step;

    public EvCompValue(boolean isSupported, int index, Range range, Rational step) {
        // A null range or step fails here with NullPointerException, so hashCode can call their
        // hashCode without null checks.
        Objects.requireNonNull(range);
        Objects.requireNonNull(step);
        this.supported = isSupported;
        this.index = index;
        this.range = range;
        this.step = step;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvCompValue)) {
            return false;
        }
        EvCompValue evCompValue = (EvCompValue) obj;
        if (this.supported != evCompValue.supported) {
            return false;
        }
        if (this.index != evCompValue.index) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.range, evCompValue.range)) {
            return false;
        }
        return ObjectUtils.areEqual(this.step, evCompValue.step);
    }

    public int hashCode() {
        // Folds the fields in the order supported, index, range, step, multiplying by 31 between
        // steps; the first two are combined through Utils2.hashMixInt.
        return this.step.hashCode() + ((this.range.hashCode() + Utils2.hashMixInt(this.index, Boolean.hashCode(this.supported) * 31, 31)) * 31);
    }

    public String toString() {
        return "EvCompValue(supported=" + this.supported + ", index=" + this.index + ", range=" + this.range + ", step=" + this.step + ")";
    }
}
