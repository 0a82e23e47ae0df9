/*
 * Posts one of two deferred actions on a ProgressDialogHelper. Type 0 shows the dialog, and any
 * other type dismisses it.
 */
package unnamed;

public final class DeferredTaskRunnable implements Runnable {
    public final int type;
    public final ProgressDialogHelper owner;

    public DeferredTaskRunnable(ProgressDialogHelper owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        ProgressDialogHelper progressDialogHelper = this.owner;
        switch (type) {
            case 0:
                // Both checks run when the task executes, not when it is posted, so a cancel or a
                // changed shouldShow in between stops the show.
                if (!progressDialogHelper.cancelled && progressDialogHelper.shouldShow()) {
                    progressDialogHelper.show();
                    return;
                }
                return;
            default:
                progressDialogHelper.dismiss();
                return;
        }
    }
}
