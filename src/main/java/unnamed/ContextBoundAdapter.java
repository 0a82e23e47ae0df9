/*
 * An adapter that ignores its constructor argument and passes 3 to its base.
 */
package unnamed;

public final class ContextBoundAdapter extends AdapterBase {
    public ContextBoundAdapter(Object obj) {
        super(3);
    }
}
