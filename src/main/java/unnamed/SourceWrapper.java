package unnamed;

/**
 * Request marker that carries one LongValueWrapper source, fixed at construction.
 */
public final class SourceWrapper implements RequestMarker {

    public final LongValueWrapper source;

    public SourceWrapper(LongValueWrapper source) {
        this.source = source;
    }
}
