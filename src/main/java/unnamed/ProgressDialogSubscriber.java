/*
 * Receives four progress event types through EventBus, each delivered on the main thread because
 * of ThreadMode.MAIN. EventBus matches events to methods by parameter type, so the two
 * updateProgressDialog overloads receive different events.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ProgressDialogSubscriber {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishProgressDialog(FinishProgressEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProgressDialog(ShowProgressEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressDialog(ProgressUpdateEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressDialog(ProgressTextUpdateEvent event) {
    }

    // The progress events this subscriber takes (no payload).
    public static class FinishProgressEvent {}
    public static class ShowProgressEvent {}
    public static class ProgressUpdateEvent {}
    public static class ProgressTextUpdateEvent {}
}
