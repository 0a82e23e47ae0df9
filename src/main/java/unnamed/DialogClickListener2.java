/*
 * Click listener whose behavior is chosen by a fixed action id: id 5 shows a one-button message
 * dialog, and every other id returns without effect.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderSaveHistoryView;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int actionId;

    public DialogClickListener2(int actionId) {
        this.actionId = actionId;
    }

    /**
     * The owner argument is accepted but not kept; only the id matters.
     */
    public DialogClickListener2(Object owner, int actionId) {
        this.actionId = actionId;
    }


    private void handleClick(View v) {

    }

    @Override
    public final void onClick(View v) {
        // cases 0-4 only read a static field of the owning class (class-init reads; nothing is left to run)
        switch (this.actionId) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                // Looks up the Activity behind the view's context; if none is found, no dialog is
                // shown.
                Activity activity = ActivityUtils.findActivity(v.getContext());
                if (activity != null) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);
                    // Not cancelable, so back presses and outside taps leave it open and only the
                    // OK button closes it.
                    alertDialogBuilder.setCancelable(false);
                    // The message text is read from the ModuleAppConfig singleton, not from the
                    // activity.
                    alertDialogBuilder.setMessage(ModuleAppConfig.instance.getString(R.string.long_press_on_search));
                    alertDialogBuilder.setNeutralButton(R.string.ok, null);
                    alertDialogBuilder.show();
                    return;
                }

                return;
            }
            default:
                return;
        }
    }
}
