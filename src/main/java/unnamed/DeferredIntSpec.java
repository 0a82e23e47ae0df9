/*
 * Integer spec whose count is computed on demand. It keeps a supplier in a mutable state holder
 * and calls it each time getCount runs.
 */
package unnamed;

public final class DeferredIntSpec extends IntSpecBase {
   public static final StateSaver DEFAULT = SaverFactory.listSaver(new IndexedSaveFunction(7), new IndexedRestoreFunction(24));
   public final MutableValue countProvider;
   @Override
   public final int getCount() {
      // Unwraps the stored supplier, calls it, and narrows the returned Number to int.
      return ((Number) ((ValueSupplier) ((MutableValueImpl) this.countProvider).getValue()).invoke()).intValue();
   }
   public DeferredIntSpec(int min, float maxWeight,  ValueSupplier countProvider) {
      super(min, maxWeight);
      this.countProvider = StateFactory.mutableValueOf(countProvider);
   }
}
