package unnamed;

/**
 * Single-method transform from a TransformInput to an arbitrary result.
 */
public interface ValueTransformer {
    Object transform(TransformInput transformInput);
}
