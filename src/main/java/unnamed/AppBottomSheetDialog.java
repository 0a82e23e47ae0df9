/*
 * Bottom-sheet dialog that, in onStart, finds the sheet and coordinator views, attaches its state
 * listener to the sheet's behavior, calls the behavior's q(3) when expandOnStart is set, and
 * resizes the sheet for tablet-landscape and landscape layouts. cancel() sets a flag so that every
 * later dismiss() goes to the behavior instead of the base dismissal, while dismissImmediately()
 * reaches the base dismissal directly. behavior is null until onStart finds the sheet, so
 * getBehavior() returns null before then.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cv.docscanner.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class AppBottomSheetDialog extends BottomSheetDialogBase {

    public FrameLayout bottomSheet;
    public BottomSheetBehavior behavior;
    public DialogInterface.OnCancelListener cancelListener;

    public CoordinatorLayout coordinator;

    public boolean cancelable;
    /**
     * Set by cancel(); from then on dismiss() never calls the base dismissal.
     */
    public boolean cancelRequested;
    public boolean dismissRequested;
    /**
     * Read only in onStart, where a failure of the resulting call is logged rather than thrown.
     */
    public boolean expandOnStart;

    public BottomSheetStateListener bottomSheetCallback;

    // dismisses through the base class, skipping the hide animation of dismiss()
    public static void dismissImmediately(AppBottomSheetDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public final BottomSheetBehavior getBehavior() {
        return this.behavior;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.bottomSheet = this.<FrameLayout>findViewById(R.id.design_bottom_sheet);
        if (findViewById(R.id.coordinator) != null)
            this.coordinator = findViewById(R.id.coordinator);

        if (this.bottomSheet != null) {

            this.behavior = BottomSheetBehavior.from(this.bottomSheet);

            BottomSheetStateListener bottomCallback = this.bottomSheetCallback;
            BottomSheetBehavior sheetBehavior = this.behavior;

            // Checking before adding keeps repeated onStart calls, such as when the dialog is
            // shown again, from registering the same callback twice.
            if (!sheetBehavior.Y.contains(bottomCallback))
                sheetBehavior.Y.add(bottomCallback);

            try {
                if (this.expandOnStart) {
                    this.behavior.q(3);
                }
            } catch (Exception exception) {
                ErrorLogger.log(exception);
            }

            // The cast assumes the sheet's parent gives it CoordinatorLayoutParams.
            if (getContext().getResources().getBoolean(R.bool.tablet_landscape)) {
                CoordinatorLayoutParams layoutParams = (CoordinatorLayoutParams) this.bottomSheet.getLayoutParams();
                layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.bottomsheet_width);
                this.bottomSheet.setLayoutParams(layoutParams);
            }

            if (getContext().getResources().getBoolean(R.bool.landscape)) {
                View sheet = this.bottomSheet;
                int peekHeight = sheet.getResources().getDimensionPixelOffset(R.dimen.bottomsheet_landscape_peek);
                // Before the first layout the height is 0, so the peek value is left to a
                // global-layout listener. Otherwise it is half the height but never below the
                // landscape peek dimension, e.g. height 900 and peek 300 gives max(450, 300) =
                // 450.
                if (sheet.getHeight() != 0) {
                    this.behavior.p(Math.max(sheet.getHeight() / 2, peekHeight));
                } else {
                    ViewTreeObserver vto = sheet.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new PeekLayoutListener(this, sheet, peekHeight));
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // The flag is set before super.cancel() because the base cancel calls dismiss(), which
        // must already see it.
        this.cancelRequested = true;
        super.cancel();
    }

    @Override
    public final void dismiss() {
        this.dismissRequested = true;
        // after a cancel the sheet is hidden through its behavior instead
        if (this.cancelRequested) {
            if (this.behavior != null)
                this.behavior.q(5);
            return;
        }
        super.dismiss();
    }

    @Override
    public final void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        this.cancelListener = listener;
    }

    public AppBottomSheetDialog(Context context, int themeId) {
        super(context, themeId);

    }

    /**
     * Lets the static helper reach the base dismissal, past this class's flag handling.
     */
    private void superDismiss() {
        super.dismiss();
    }

}
