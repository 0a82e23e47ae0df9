/*
 * Holds the default mode value 0; loading the class also constructs a ModeEntry(0) that is not
 * kept.
 */
package unnamed;

public abstract class CameraConstants {

    public static final int DEFAULT_MODE = 0;

    static {
        new ModeEntry(0);
    }
}
