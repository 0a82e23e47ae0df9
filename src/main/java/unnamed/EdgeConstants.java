/*
 * Holds DEFAULT_MODE, fixed at 0 when the class initializes.
 */
package unnamed;

public abstract class EdgeConstants {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        IntPacker.pack(0, 0, 5);
    }
}
