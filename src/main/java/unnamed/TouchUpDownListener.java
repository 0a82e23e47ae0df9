/*
 * Listener interface with two no-argument callbacks, onTouch and onCancel.
 */
package unnamed;

public interface TouchUpDownListener {
    void onTouch();

    void onCancel();
}
