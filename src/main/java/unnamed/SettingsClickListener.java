package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.cv.bellafen.common.activity.CopyResultDialogListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;

/**
 * One listener class serves several preferences; action picks the branch, and any value other than
 * 1 to 4, including 0, opens the document-type dialog.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int action;
    public final InternalSettingsActivity.SettingsFragment fragment;

    public SettingsClickListener(InternalSettingsActivity.SettingsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Every branch returns false, so the preference's own click handling still runs after
        // this.
        int i = this.action;
        InternalSettingsActivity.SettingsFragment fragment = this.fragment;
        switch (i) {
            case 1: {
                InternalSettingsActivity internalSettingsActivity = (InternalSettingsActivity) fragment.getActivity();
                // Handed to the purchase callback; its action 0 means the default branch of this
                // method runs when it is invoked.
                SettingsClickListener listener = new SettingsClickListener(fragment, 0);
                BillingManager billingManager = internalSettingsActivity.billingManager;
                PurchaseResultCallback purchaseCallback = new PurchaseResultCallback((Object) internalSettingsActivity,
                        (Serializable) "com.cv.large_amount", (Object) listener, 0);
                // Fails with NullPointerException here if the activity has no billing manager.
                billingManager.getClass();
                PurchaseFlowTask task = new PurchaseFlowTask(billingManager, "com.cv.large_amount", purchaseCallback);
                billingManager.connectAndRun(new BillingRunnable(6, billingManager, task));
                return false;
            }
            case 2: {
                InternalSettingsActivity internalSettingsActivity2 = (InternalSettingsActivity) fragment.getActivity();
                BillingManager billingManager2 = internalSettingsActivity2.billingManager;
                // Unlike case 1, no follow-up listener is passed for this product.
                PurchaseResultCallback purchaseCallback2 = new PurchaseResultCallback((Object) internalSettingsActivity2,
                        (Serializable) "com.cv.docscanner.premium_theme", (Object) null, 0);
                billingManager2.getClass();
                PurchaseFlowTask task2 = new PurchaseFlowTask(billingManager2, "com.cv.docscanner.premium_theme", purchaseCallback2);
                billingManager2.connectAndRun(new BillingRunnable(6, billingManager2, task2));
                return false;
            }
            case 3: {
                FirebaseMessaging firebaseMessaging;
                // The instance lookup is serialized on the FirebaseMessaging class lock.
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
                fragment.showFolderCountDialog(fragment.getActivity(), "IMG");
                return false;
            default: {
                FragmentActivity activity = fragment.getActivity();
                // Choice 0 (PDF) is preselected, and the positive button asks the counts for the
                // type the list shows as selected.
                String[] strArr = {"PDF", "TXT"};
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                dialogBuilder.title(R.string.doc);
                dialogBuilder.items(strArr);
                dialogBuilder.itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> true);
                dialogBuilder.positiveText(R.string.multi_select);
                dialogBuilder.onPositive((dialog, which) -> fragment.showFolderCountDialog(activity, strArr[dialog.getSelectedIndex()]));
                dialogBuilder.negativeText(R.string.close);
                dialogBuilder.show();
                return false;
            }
        }
    }
}
