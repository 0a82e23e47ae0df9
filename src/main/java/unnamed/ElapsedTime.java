/*
 * Holds constants; START_NANOS is the System.nanoTime reading taken when the class initializes.
 */
package unnamed;

public abstract class ElapsedTime {

    public static final int DEFAULT_FLAG = 0;

    public static final long START_NANOS = System.nanoTime();
}
