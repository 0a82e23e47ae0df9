/*
 * Host contract: a readiness check, posting runnables to the UI, and string lookup by key.
 */
package unnamed;

public interface UiHost {
    boolean isReady();

    void postToUi(final Runnable r);

    String getString(String key);
}
