/*
 * Holds a MultiTypeHandler's delegate, cast to BindingTarget when built.
 */
package unnamed;

public final class BindingWrapper {
    public final BindingTarget value;

    public BindingWrapper(MultiTypeHandler binding) {
        this.value = (BindingTarget) binding.delegate;
    }
}
