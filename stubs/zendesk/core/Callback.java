package zendesk.core;

/**
 * Stand-in for Zendesk Core's Callback (the Zendesk SDK is served by no registry here). Used by
 * TaskRunner4, which hands a result to a callback through the static a(callback, result).
 */
public abstract class Callback<T> {

    public abstract void onSuccess(T result);

    /** Delivers a result to the callback, if there is one. */
    @SuppressWarnings("unchecked")
    public static void a(Callback callback, Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
