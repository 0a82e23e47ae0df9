/*
 * Result listener for a YubiKeyPromptActivity whose action depends on variant. Variant 0
 * increments the activity's d counter, schedules one prompt update, posts another to the UI thread
 * and reads the intent extras. Any other variant reads the static j and the extras.
 */
package unnamed;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class YubiKeyPromptCallback implements ResultListener {

    public final int variant;

    public final YubiKeyPromptActivity activity;

    public YubiKeyPromptCallback(YubiKeyPromptActivity yubiKeyPromptActivity, int i) {
        this.variant = i;
        this.activity = yubiKeyPromptActivity;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ResourceHolder3 waitForCompletion = (ResourceHolder3) obj;
                YubiKeyPromptActivity yubiKeyPromptActivity = this.activity;
                yubiKeyPromptActivity.d++;
                PromptUpdater promptUpdater = new PromptUpdater(yubiKeyPromptActivity, 0);
                // The first update runs at once when the holder's executor has terminated;
                // otherwise it is stored as the holder's pending task.
                if (waitForCompletion.executor.isTerminated()) {
                    promptUpdater.run();
                } else {
                    waitForCompletion.pendingTask = promptUpdater;
                }
                yubiKeyPromptActivity.runOnUiThread(new PromptUpdater(yubiKeyPromptActivity, 1));
                yubiKeyPromptActivity.getIntent().getExtras();
                throw null;
            }
            default: {
                ResultHolder2 result = (ResultHolder2) obj;
                int i2 = YubiKeyPromptActivity.j;
                YubiKeyPromptActivity yubiKeyPromptActivity2 = this.activity;
                yubiKeyPromptActivity2.getIntent().getExtras();
                throw null;
            }
        }
    }
}
