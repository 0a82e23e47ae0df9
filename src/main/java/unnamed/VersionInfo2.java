package unnamed;

/**
 * Holds no state and reports a fixed version string through toString.
 */
public final class VersionInfo2 {

    @Override
    public String toString() {
        return "1.6.0";
    }

}
