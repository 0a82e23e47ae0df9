/*
 * Runnable that applies one deferred operation to a ControlledComponent, chosen by mode: mode 0
 * calls update(false) and every other value calls release().
 */
package unnamed;

public final class ControllerAction implements Runnable {
    public final int mode;
    public final ControlledComponent target;

    public ControllerAction(ControlledComponent target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ControlledComponent target = this.target;
        switch (mode) {
            case 0:
                target.update(false);
                return;
            // Any mode other than 0, negative values included, ends here and releases the target.
            default:
                target.release();
                return;
        }
    }
}
