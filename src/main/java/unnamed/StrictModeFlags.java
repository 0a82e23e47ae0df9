/*
 * Stateless value type: every instance equals every other, all share one hash, and each prints
 * strictModeEnabled=false.
 */
package unnamed;

public final class StrictModeFlags {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrictModeFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
