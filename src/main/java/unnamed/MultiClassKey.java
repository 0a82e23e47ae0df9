/*
 * Key made of up to three Class values, for use in hash-based lookups. equals and hashCode
 * dereference first and second directly, so those two must be non-null. third may be null.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiClassKey() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey key = (MultiClassKey) o;
        if (!first.equals(key.first)) {
            return false;
        }
        if (!second.equals(key.second)) {
            return false;
        }
        // third may be null, so it goes through nullSafeEquals rather than a direct equals call.
        return BitmapUtils2.nullSafeEquals(third, key.third);
    }

    @Override
    public final int hashCode() {
        // The hash is (h(first) * 31 + h(second)) * 31 + h(third), with a null third adding 0.
        int hash = first.hashCode();
        int hash2 = hash * 31;
        int s = second.hashCode();
        int result = (hash2 + s) * 31;
        Class third = this.third;
        int x = third != null ? third.hashCode() : 0;
        return result + x;
    }

    @Override
    public final String toString() {
        // third is left out of the text, so two keys that differ only in third print the same.
        return "MultiClassKey{first=" + first + ", second=" + second + "}";
    }
}
