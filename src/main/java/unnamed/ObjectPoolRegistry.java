/*
 * Static shared stores: a concurrent map and a fixed array of four holder slots.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectPoolRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final MultiPurposeHolder[] slots = new MultiPurposeHolder[4];
}
