/*
 * Immutable key of a name, two VideoFormat values and two ints, validated in the constructor and
 * compared and hashed from all five fields.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class ResourceKey3 {

    public final String name;
    public final VideoFormat primary;
    public final VideoFormat secondary;

    public final int leftValue;
    public final int rightValue;

    /**
     * The name must not be empty, and at most one of leftValue and rightValue may be non-zero.
     */
    public ResourceKey3(String name, VideoFormat primary, VideoFormat secondary, int leftValue, int rightValue) {
        ObjectUtils.checkArgument(leftValue == 0 || rightValue == 0);
        // TextUtils.isEmpty is true for null too, so a null name is rejected here as well as an
        // empty one.
        ObjectUtils.checkArgument(!TextUtils.isEmpty(name));
        this.name = name;
        // Null formats throw NullPointerException only after both the int and name checks pass.
        this.primary = Objects.requireNonNull(primary);
        this.secondary = Objects.requireNonNull(secondary);
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (o.getClass() != ResourceKey3.class)) {
            return false;
        }
        ResourceKey3 other = (ResourceKey3) o;
        // Equal keys agree on all five fields, which are exactly the fields hashCode mixes in,
        // keeping equal keys at equal hashes.
        return leftValue == other.leftValue
                && rightValue == other.rightValue
                && name.equals(other.name)
                && primary.equals(other.primary)
                && secondary.equals(other.secondary);
    }

    @Override
    public final int hashCode() {
        int result = 17;

        // With leftValue 0 and rightValue 0 the first two steps give 527 and then 16337.
        result = 31 * result + leftValue;
        result = 31 * result + rightValue;
        result = HashHelper.addStringHash(result * 31, 31, name);
        result = 31 * (result + primary.hashCode());
        result = result + secondary.hashCode();
        return result;
    }

}
