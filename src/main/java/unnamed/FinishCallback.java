package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Finishes the activity on execute (the document's delete).
 */
public final class FinishCallback implements Action {
    public final BsMenuHandler host;

    public FinishCallback(BsMenuHandler host) {
        this.host = host;
    }

    @Override
    public void execute() {
        host.ImageActivity.finish();
    }
}
