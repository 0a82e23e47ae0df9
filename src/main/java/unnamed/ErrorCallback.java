/*
 * Callback contract that reports a failure to its implementer as a Throwable.
 */
package unnamed;

public interface ErrorCallback extends BaseCallback {
    void onError(Throwable th);
}
