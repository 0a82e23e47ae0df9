/*
 * Holds one shared zero-length long array, assigned once when the class loads.
 */
package unnamed;

public abstract class EmptyLongs {
    
    public static final long[] EMPTY;
    static {
        new LongStore(0);
        EMPTY = new long[0];
    }
    
}
