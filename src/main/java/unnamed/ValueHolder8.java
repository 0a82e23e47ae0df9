/*
 * Immutable holder for one WindowUpdateSink given at construction.
 */
package unnamed;

public final class ValueHolder8 {
    public final WindowUpdateSink value;

    public ValueHolder8(WindowUpdateSink sink) {
        this.value = sink;
    }
}
