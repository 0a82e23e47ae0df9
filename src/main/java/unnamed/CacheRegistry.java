/*
 * Holds one static HashMap, created empty, shared across the process.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheRegistry {
   public static final HashMap cache = new HashMap<>(0);
}
