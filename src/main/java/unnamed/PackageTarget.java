/*
 * Immutable record of a package name, version code and flags. A null package name throws
 * NullPointerException during construction.
 */
package unnamed;

import java.util.Objects;

public final class PackageTarget {
    public final String targetPackage;
    public final int targetVersionCode;
    public final int flags;

    public PackageTarget(String targetPackage, int targetVersionCode, int flags) {
        this.targetPackage = Objects.requireNonNull(targetPackage, "targetPackage cannot be null");
        this.targetVersionCode = targetVersionCode;
        this.flags = flags;
    }
}
