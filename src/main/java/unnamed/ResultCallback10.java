/*
 * Callback with one method for failure, carrying its Throwable, and one for a successful result.
 */
package unnamed;

public interface ResultCallback10 {
    void onError(Throwable error);

    void onSuccess(Object result);
}
