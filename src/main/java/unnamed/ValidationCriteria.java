/*
 * An immutable pair of back and front check flags, with value equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class ValidationCriteria {
    public final boolean checkBack;
    public final boolean checkFront;

    public ValidationCriteria(boolean checkBack, boolean checkFront) {
        this.checkBack = checkBack;
        this.checkFront = checkFront;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationCriteria)) {
            return false;
        }
        ValidationCriteria validationCriteria = (ValidationCriteria) obj;
        if (this.checkBack != validationCriteria.checkBack) {
            return false;
        }
        if (this.checkFront != validationCriteria.checkFront) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as front + 31 × back using Boolean.hashCode (1231 for true, 1237 for false);
        // for example, both true gives 1231 + 31×1231 = 39392.
        return Boolean.hashCode(this.checkFront) + (Boolean.hashCode(this.checkBack) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValidationCriteria(checkBack=");
        sb.append(this.checkBack);
        sb.append(", checkFront=");
        // The helper is passed the front flag and ')' to finish the string.
        return ToastHelper.appendWithSuffix(sb, this.checkFront, ')');
    }
}
