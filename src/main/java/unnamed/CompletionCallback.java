/*
 * Abstract callback with a no-argument success hook and an error hook taking a Throwable.
 */
package unnamed;

public abstract class CompletionCallback {

    public abstract void onSuccess();

    public abstract void onError(Throwable th);

}
