package unnamed;

/**
 * A point in 2D space.
 */
public final class Point2D {

    /**
     * The x coordinate value.
     */
    public double xCoord;

    /**
     * The y coordinate value.
     */
    public double yCoord;
}
