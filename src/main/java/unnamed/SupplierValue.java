/*
 * Keyed entry whose value is read through a replaceable EntryReference, and getValue delegates to
 * it.
 */
package unnamed;

public class SupplierValue extends BaseValue implements ResultProvider2 {
  /**
   * Volatile, so a replacement is visible to other threads.
   */
  public volatile EntryReference valueSupplier;

  public SupplierValue(Object key, int hash) {
    super(key, hash);
    this.valueSupplier = com.google.common.collect.f.j;
  }

  @Override
  public final Object getValue() {
    return valueSupplier.get();
  }

  @Override
  public final EntryReference getSettings() {
    return valueSupplier;
  }
}
