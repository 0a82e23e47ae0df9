package unnamed;

/**
 * Pairs a Float key with a replaceable FloatFunction value.
 */
public final class FloatKeyedPair {
    public final Float key;

    public FloatFunction value;

    public FloatKeyedPair(Float f, FloatFunction value) {
        this.key = f;
        this.value = value;
    }

    /**
     * The key is compared with Float.equals, so NaN equals NaN while 0.0f and -0.0f differ. The
     * key must be non-null here.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FloatKeyedPair) {
            FloatKeyedPair floatKeyedPair = (FloatKeyedPair) obj;
            if (floatKeyedPair.key.equals(this.key) && ObjectUtils.areEqual(floatKeyedPair.value, this.value)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash dereferences both the key and the value, so neither may be null when hashing.
        int keyHash = HashHelper.combine(0, this.key.hashCode() * 31, 31);
        return this.value.hashCode() + keyHash;
    }
}
