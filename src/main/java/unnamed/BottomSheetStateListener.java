/*
 * Reacts to the integer delivered to onBindViewAt; 5 is the value of
 * BottomSheetBehavior.STATE_HIDDEN, and every other value is ignored. Type 0 cancels the dialog.
 * Other types treat the target as CancelableBottomSheetDialog, tear it down, and call its cancel
 * listener only when no other close path was already recorded. onBindView and the two private
 * methods do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends ViewBinderCallback {
    public final int type;
    public final BottomSheetDialogBase target;

    public BottomSheetStateListener(BottomSheetDialogBase target, int type) {
        super();

        this.type = type;
        this.target = target;
    }

    private final void onViewTapped(View view) {}
    private final void onViewReleased(View view) {}

    @Override
    public final void onBindView(View view) {
        int type = this.type;
    }

    @Override
    public final void onBindViewAt(int i, View view) {
        int type = this.type;
        BottomSheetDialogBase target = this.target;
        switch (type) {
            case 0:
                if (i == 5) {
                    target.cancel();
                    return;
                }
                return;
            default:
                CancelableBottomSheetDialog dialog = (CancelableBottomSheetDialog) target;
                if (i == 5) {
                    // the sheet is hidden: drop every callback registered on its behavior
                    BottomSheetBehavior behavior = dialog.behavior;
                    // Throws NullPointerException here if the dialog has no behavior, before
                    // anything is cleared.
                    behavior.getClass();
                    // This warning is logged every time a sheet reaches this branch.
                    Log.w("BottomSheetBehavior",
                            "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
                    behavior.Y.clear();
                    // A failure while dismissing is swallowed, so the cancel-listener check below
                    // still runs.
                    try {
                        CancelableBottomSheetDialog.dismissSheet(dialog);
                    } catch (Exception unused) {
                    }
                    // Example: a sheet hidden after the user took an action has actionTaken set,
                    // so no cancel is reported.
                    if (!dialog.actionTaken && !dialog.dismissed && !dialog.closing) {
                        DialogInterface.OnCancelListener onCancelListener = dialog.cancelListener;
                        if (onCancelListener != null) {
                            onCancelListener.onCancel(dialog);
                        }
                    }
                }
        }
    }
}
