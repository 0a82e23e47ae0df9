/*
 * Declares two argument-free callbacks, onShow and onHide, which implementers must both provide.
 */
package unnamed;

public interface ViewStateListener {
    void onShow();

    void onHide();
}
