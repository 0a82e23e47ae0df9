/*
 * Final subclass of SelectionManager that only forwards the mode and the keyboard-focus flag.
 */
package unnamed;

public final class SelectionManagerImpl extends SelectionManager {
    public SelectionManagerImpl(int mode, boolean focusWithKeyboard) {
        super(mode, focusWithKeyboard);
    }
}
