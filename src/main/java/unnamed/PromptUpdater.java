/*
 * Runnable that updates a YubiKeyPromptActivity according to step.
 */
package unnamed;

import com.yubico.yubikit.android.R;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class PromptUpdater implements Runnable {
    public final int step;
    public final YubiKeyPromptActivity activity;

    public PromptUpdater(YubiKeyPromptActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.step;
        YubiKeyPromptActivity activity = this.activity;

        switch (i) {
            case 0:
                // Only the run that brings d to exactly zero posts step 2, which falls to the
                // default branch on the UI thread.
                --activity.d;
                if (activity.d == 0) {
                    activity.runOnUiThread(new PromptUpdater(activity, 2));
                }
                return;
            case 1:
                // Step 1 sets the wait prompt text on g.
                activity.g.setText(R.string.yubikit_prompt_wait);
                return;
            default:
                // When c is true the prompt offers plug in or tap; otherwise it asks only to plug
                // in.
                if (activity.c) {
                    activity.g.setText(R.string.yubikit_prompt_plug_in_or_tap);
                } else {
                    activity.g.setText(R.string.yubikit_prompt_plug_in);
                }
        }
    }
}
