/*
 * A BaseBinding that passes its owner and executor factory straight to BaseBinding.
 */
package unnamed;

public final class ContextBinding extends BaseBinding {
    public ContextBinding(BindingOwner owner, ExecutorFactory executorFactory) {
        super(owner, executorFactory);
    }
}
