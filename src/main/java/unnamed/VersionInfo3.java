/*
 * Describes one fixed version: code 131605 with string form "2.2.21". equals, hashCode and
 * compareTo all use only versionCode, and every instance carries the same constant. As a result,
 * any two instances are equal and compare as 0.
 */
package unnamed;

/**
 * Holds a packed version code and its string form.
 */
public final class VersionInfo3 implements Comparable {
    public static final VersionInfo3 DEFAULT = new VersionInfo3();
    // 2 << 16 | 2 << 8 | 21
    public final int versionCode = 131605;

    @Override
    public String toString() {
        return "2.2.21";
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        VersionInfo3 other = obj instanceof VersionInfo3 ? (VersionInfo3) obj : null;
        if (other == null) {
            return false;
        }
        return this.versionCode == other.versionCode;
    }

    @Override
    public int compareTo(Object other) {
        // Casting means comparing with a non-VersionInfo3 throws ClassCastException.
        return this.versionCode - ((VersionInfo3) other).versionCode;
    }
}
