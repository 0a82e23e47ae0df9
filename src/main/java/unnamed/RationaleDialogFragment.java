/*
 * Shows a non-cancelable AlertDialog whose message, button labels and theme come from the fragment
 * arguments, wrapped in a ByteArrayPool. Both buttons share one RationaleClickListener, which gets
 * the activity, that config, rationaleCallback and rationaleListener as they stand when the dialog
 * is created. onAttach takes the listener from the parent fragment or the host context.
 * showRationale refuses to show once instance state has been saved.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class RationaleDialogFragment extends DialogFragment {
    public PremiumManager rationaleCallback;
    public RationaleListener rationaleListener;
    public boolean stateSaved = false;

    /**
     * Showing commits a fragment transaction, which fails after state is saved. The manager check
     * needs API 26, and stateSaved records this fragment's own save.
     */
    public final void showRationale(FragmentManager fm) {
        if (Build.VERSION.SDK_INT >= 26 && fm.isStateSaved()) {
            return;
        } else if (stateSaved) {
            return;
        } else {
            show(fm, "RationaleDialogFragment");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof RationaleListener) {
                rationaleListener = (RationaleListener) getParentFragment();
            }
        }
        // This is checked after the parent, so a host context that implements RationaleListener
        // replaces the parent fragment's listener.
        if (context instanceof RationaleListener) {
            rationaleListener = (RationaleListener) context;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Bundle bundle = getArguments();
        ByteArrayPool builder = new ByteArrayPool(bundle);
        PremiumManager callback = rationaleCallback;
        RationaleListener listener = rationaleListener;
        RationaleClickListener listener2 = new RationaleClickListener();
        listener2.activity = getActivity();
        listener2.config = builder;
        listener2.callback = callback;
        listener2.listener = listener;

        Activity activity = getActivity();
        // A theme id above 0 is applied; otherwise the builder gets only the activity.
        AlertDialog.Builder dialogBuilder =
                builder.theme > 0
                        ? new AlertDialog.Builder(activity, builder.theme)
                        : new AlertDialog.Builder(activity);
        return dialogBuilder
                .setCancelable(false)
                .setPositiveButton((String) builder.positiveButton, listener2)
                .setNegativeButton((String) builder.negativeButton, listener2)
                .setMessage((String) builder.message)
                .create();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        rationaleCallback = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Nothing in this class resets the flag, so after one save this instance will not show
        // again.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }
}
