package unnamed;
import org.greenrobot.eventbus.EventBus;

/**
 * Finishes the activity on execute; on resume it attaches the event bus and reloads.
 */
public final class FinishCallback implements ActivityCallback, Action {
    public final BsMenuHandler host;

    public FinishCallback(BsMenuHandler host) {
        this.host = host;
    }

    @Override
    public void execute() {
        host.ImageActivity.finish();
    }

    @Override
    public void onResume() {
        // Attach comes before reload so events raised while reloading can be received.
        StringBuilderHelper.attach(EventBus.getDefault());
        host.ImageActivity.reload();
    }
}
