/*
 * Wraps key material for use as a map key. Equality follows KeyMaterial.equals, while the hash
 * comes from value.data, so the two agree only if KeyMaterial's equality is consistent with that
 * field's hash.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SessionKeyWrapper {
    public final KeyMaterial value;

    static {
        new SparseBooleanArray();
        boolean b = !false;
        ObjectUtils.checkArgument(b);
        MathUtil.validate(0);
    }

    public SessionKeyWrapper(KeyMaterial keyMaterial) {
        this.value = keyMaterial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionKeyWrapper)) return false;
        return this.value.equals(((SessionKeyWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.data.hashCode();
    }
}
