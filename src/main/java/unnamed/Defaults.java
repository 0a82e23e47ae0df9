/*
 * Holds one shared Dimension of zero, built once by Dimensions.of(0).
 */
package unnamed;

public abstract class Defaults {
    public static final Dimension zero = Dimensions.of(0);
}
