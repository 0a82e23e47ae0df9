/*
 * Exposes a default mode of 0 and logs once when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        Logger2.log(0, 0, 5);
    }
}
