/*
 * Condition whose isSatisfied always returns false.
 */
package unnamed;

public final class LazyListFactory implements Condition {
    @Override
    public final boolean isSatisfied() {
        return false;
    }
}
