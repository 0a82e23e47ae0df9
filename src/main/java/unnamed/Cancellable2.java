/*
 * Declares a task that can be cancelled and asked whether it was.
 */
package unnamed;

public interface Cancellable2 {
    boolean isCancelled();

    void cancel();
}
