/*
 * Singleton dimension value for "undefined", printed as Dimension.Undefined.
 */
package unnamed;

public final class UndefinedDimension extends SizeDimension {

    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
