/*
 * A Runnable that replays one call on host.exitHandler later, using arguments captured at
 * construction. The two constructors take the same values in different orders, and that order
 * alone picks the mode that run uses.
 */
package unnamed;

import android.app.Activity;

public final class ActionTask implements Runnable {
    public final int mode;

    public final ActionHost host;
    public final Activity activity;
    public final String sourceId;
    public final String targetId;
    public final ActionRequest request;
    public final java.util.Map extras;

    /**
     * The parameter order host, activity, ... selects mode 0, where run passes every field
     * straight to handle.
     */
    public ActionTask(ActionHost host, Activity activity, String sourceId, String targetId,

                      ActionRequest request, java.util.Map extras) {
        super();
        this.mode = 0;

        this.host = host;
        this.activity = activity;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.request = request;
        this.extras = extras;
    }

    /**
     * The parameter order host, request, ... selects mode 1, where run resets the handler first
     * and calls handle only with a non-null request.
     */
    public ActionTask(ActionHost host, ActionRequest request, Activity activity, String sourceId,
    String targetId, java.util.Map extras) {
        super();
        this.mode = 1;

        this.host = host;
        this.request = request;
        this.activity = activity;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.extras = extras;
    }

        @Override
        public final void run() {
            int mode1;
            mode1 = this.mode;
            ActionHost host = this.host;
            // Any mode other than 0 takes the default branch, and with a null request it only
            // resets.
            switch(mode1) {
                case 0: {
                    java.util.Map extras = this.extras;
                    host.exitHandler.handle(this.activity, this.sourceId, this.targetId, this.request, extras, false);
                    return;
                }
                default: {
                    host.exitHandler.reset();
                    ActionRequest request = this.request;
                    if(request != null) {
                        host.exitHandler.handle(this.activity, this.sourceId, this.targetId, request, this.extras, false);
                    }

                }
            }
        }
    }
