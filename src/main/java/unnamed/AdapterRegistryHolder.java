/*
 * Holds a shared LazyValue wrapping IndexedFactory(3), and a mutable static Boolean.
 */
package unnamed;

public abstract class AdapterRegistryHolder {
   public static final LazyValue defaultAdapter;
   public static Boolean lastResult;

   static {
      defaultAdapter = new LazyValue(new IndexedFactory(3));
   }
}
