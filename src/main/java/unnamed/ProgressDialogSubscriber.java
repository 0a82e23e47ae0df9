package unnamed;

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
}
