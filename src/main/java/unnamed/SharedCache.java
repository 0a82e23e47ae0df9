/*
 * Holds static state shared by all users of the class: two untyped object slots and one mutable
 * HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class SharedCache {

    public static Object primary;
    public static Object secondary;
    public static final HashMap cache = new HashMap<>();

    static {
        // The synchronized wrapper is not kept.
        Collections.synchronizedMap(new HashMap<>());
    }
}
