/*
 * A single-method type for anything that can be cancelled through cancel().
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
