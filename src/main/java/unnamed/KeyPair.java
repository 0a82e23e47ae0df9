/*
 * Immutable pair of a string key and a Payload; two pairs are equal only when the keys match and
 * the values match, and the hash combines both.
 */
package unnamed;

public final class KeyPair {
    public final String key;
    public final Payload value;

    public KeyPair(String name, Payload payload) {
        this.key = name;
        this.value = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so an instance of any other class is never equal to a KeyPair.
        if (KeyPair.class != obj.getClass()) {
            return false;
        }
        KeyPair other = (KeyPair) obj;
        if (!key.equals(other.key)) {
            return false;
        }
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // Both key and value are dereferenced here and in equals, so neither may be null.
        return Utils2.hashMixString(31, 31, key) + value.hashCode();
    }
}
