/*
 * Calls refresh() on the held PdfDocumentHolder when run; taskId never changes the action, only
 * whether a null target is checked first.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int taskId;
    public final PdfDocumentHolder target;

    public ActionRunnable2(PdfDocumentHolder updateRunnable, int taskId) {
        this.taskId = taskId;
        this.target = updateRunnable;
    }

    @Override
    public final void run() {
        // Ids 1 and 2 skip a null target; ids 0, 3 and any other value call refresh() directly, so
        // a null target throws NullPointerException.
        switch(this.taskId) {
            case 0:
                this.target.refresh();
                break;
            case 1:
                if (this.target != null)
                    this.target.refresh();
                break;
            case 2:
                if (this.target != null)
                    this.target.refresh();
                break;
            case 3:
                this.target.refresh();
                break;
            default:
                this.target.refresh();
        }
    }
}
