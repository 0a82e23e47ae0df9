/*
 * Abstract ViewModelBase subclass that adds no members of its own.
 */
package unnamed;

public abstract class BaseResultHolder extends ViewModelBase {
}
