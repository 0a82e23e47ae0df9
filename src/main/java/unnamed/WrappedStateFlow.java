/*
 * Passes a JsonName straight to ExtractorTrack and adds no behavior.
 */
package unnamed;

public final class WrappedStateFlow extends ExtractorTrack {
    public WrappedStateFlow(JsonName sparseArray) {
        super(sparseArray);
    }
}
