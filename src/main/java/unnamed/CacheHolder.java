/*
 * Holds one shared CachedValue, built once at class load.
 */
package unnamed;

public abstract class CacheHolder {
   public static final CachedValue value;

   static {
      DefaultFactory factory = new DefaultFactory(16);
      value = new CachedValue(factory);
   }
}
