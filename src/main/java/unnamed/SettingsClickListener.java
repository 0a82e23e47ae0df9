/*
 * Handles clicks for several internal settings entries, choosing the behavior by the action code
 * given at construction. Codes 1 and 2 start the billing helper's flow for two in-app product IDs,
 * code 3 requests the messaging token, code 4 opens the folder count dialog for "IMG", and any
 * other code asks whether to count PDF or TXT files before opening that dialog. Codes 1 and 2 need
 * the fragment to be attached to an InternalSettingsActivity. Every branch returns false.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.CopyResultDialogListener;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int action;
    public final InternalSettingsActivity.SettingsFragment fragment;

    public SettingsClickListener(InternalSettingsActivity.SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The action is fixed per instance, so the preference screen uses one listener object for
        // each entry.
        int i = this.action;
        InternalSettingsActivity.SettingsFragment fragment = this.fragment;
        switch (i) {
            case 1: {
                // The cast throws ClassCastException if the fragment's host is another activity,
                // and getActivity is null when the fragment is detached.
                InternalSettingsActivity internalSettingsActivity = (InternalSettingsActivity) fragment.getActivity();
                BillingHelper billingManager = internalSettingsActivity.settingsHelper;
                // getClass() makes a missing billing helper fail here with NullPointerException.
                billingManager.getClass();
                // the app's purchase flow (connect, query the product, launch the purchase); the result reaches the
                // activity's PurchaseListener
                billingManager.connect(new CropSelection(8, billingManager, new MultiCallback(billingManager, "com.cv.large_amount", ProductSKUType.INAPP, 6)));
                return false;
            }
            case 2: {
                InternalSettingsActivity internalSettingsActivity2 = (InternalSettingsActivity) fragment.getActivity();
                BillingHelper billingManager2 = internalSettingsActivity2.settingsHelper;
                billingManager2.getClass();
                // Same flow as case 1, with the theme product ID in place of the large-amount one.
                billingManager2.connect(new CropSelection(8, billingManager2, new MultiCallback(billingManager2, "com.cv.docscanner.premium_theme", ProductSKUType.INAPP, 6)));
                return false;
            }
            case 3: {
                FirebaseMessaging firebaseMessaging;
                // getInstance is called while holding the FirebaseMessaging class lock.
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance();
                }
                firebaseMessaging.getClass();
                // The token is fetched by the messaging library; its result reaches
                // CopyResultDialogListener through the task, never through this method's return
                // value.
                firebaseMessaging.getToken().addOnCompleteListener(new CopyResultDialogListener(fragment));
                return false;
            }
            case 4:
                // Images skip the type dialog and go straight to the count dialog with the "IMG"
                // type.
                fragment.showFolderCountDialog(fragment.getActivity(), "IMG");
                return false;
            // Reached for any action value other than 1 to 4.
            default: {
                FragmentActivity activity = fragment.getActivity();
                // Choice 0 (PDF) is preselected, and the positive button asks the counts for the
                // type the list shows as selected.
                String[] strArr = {"PDF", "TXT"};
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                dialogBuilder.title(R.string.doc);
                dialogBuilder.items(strArr);
                // Returning true accepts each tap as the new selection, so getSelectedIndex in the
                // positive handler reports the last item picked.
                dialogBuilder.itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> true);
                dialogBuilder.positiveText(R.string.multi_select);
                // The handler uses the activity captured when the dialog was built and indexes
                // strArr, so index 1 passes "TXT".
                dialogBuilder.onPositive((dialog, which) -> fragment.showFolderCountDialog(activity, strArr[dialog.getSelectedIndex()]));
                dialogBuilder.negativeText(R.string.close);
                dialogBuilder.show();
                return false;
            }
        }
    }
}
