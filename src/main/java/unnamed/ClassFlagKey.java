/*
 * Value key that pairs a class with a boolean. equals and hashCode both use the two fields, so
 * keys with the same class but a different flag stay distinct in hash maps.
 */
package unnamed;

public final class ClassFlagKey {
    public final Class type;
    public final boolean strict;

    public ClassFlagKey(Class type, boolean strict) {
        this.type = type;
        this.strict = strict;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ClassFlagKey) {
            ClassFlagKey key = (ClassFlagKey) o;
            return key.type.equals(type) && key.strict == strict;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(strict).hashCode();
    }
}
