package unnamed;

public interface ValueSupplier extends BaseFunction {
    Object invoke();
}
