/*
 * Declares a context element that exposes a scale; its key defaults to IoExecutor.KEY.
 */
package unnamed;

public interface KeyedSize extends ContextElementType {
    float getScale();

    @Override
    default ElementKey getKey() {
        return IoExecutor.KEY;
    }
}
