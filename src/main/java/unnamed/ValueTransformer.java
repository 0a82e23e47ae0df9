package unnamed;

/**
 * Single-method transform from a future completer to an arbitrary result.
 */
public interface ValueTransformer {
    Object transform(androidx.concurrent.futures.CallbackToFutureAdapter.Completer transformInput);
}
