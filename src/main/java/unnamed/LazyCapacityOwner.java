/*
 * Paging state whose capacity comes from a supplier held in a state holder and is recomputed on
 * every getCapacity call. Loading the class calls SaverFactory.create with SaveAction(1) and
 * RestoreAction(12).
 */
package unnamed;

public final class LazyCapacityOwner extends PagingStateBase {
  public final StateHolderRef capacityState;
  
  static {
    SaverFactory.create(new SaveAction(1), new RestoreAction(12));
  }
  
  public LazyCapacityOwner(int page, float offset, ValueSupplier supplier) {
    super(page, offset);
    this.capacityState = AtomicFlagFactory.createState(supplier);
  }
  
  @Override
  public final int getCapacity() {
    return ((Number)((ValueSupplier)((MutableStateHolder)capacityState).getValue()).invoke()).intValue();
  }
}
