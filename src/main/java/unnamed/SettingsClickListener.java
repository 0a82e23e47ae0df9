package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.ChoiceSelectionListener;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.cv.bellafen.common.activity.TokenResultListener;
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
                    firebaseMessaging = FirebaseMessaging.getInstance(FirebaseAppHolder.getDefaultApp());
                }
                firebaseMessaging.getClass();
                TaskCompletionSource tokenSource = new TaskCompletionSource<>();
                // The token is fetched on the messaging executor; its result reaches
                // TokenResultListener through tokenSource, never through this method's return
                // value.
                firebaseMessaging.f.execute(new MessagingTask(1, firebaseMessaging, tokenSource));
                tokenSource.getTask().addOnCompleteListener(new TokenResultListener(fragment));
                return false;
            }
            case 4:
                fragment.startExport(fragment.getActivity(), "IMG");
                return false;
            default: {
                FragmentActivity activity = fragment.getActivity();
                // Choice 0 (PDF) is preselected, and MultiActionCallback receives the same array
                // that the list shows.
                String[] strArr = {"PDF", "TXT"};
                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                dialogBuilder.setTitle(R.string.doc);
                dialogBuilder.setItems(strArr);
                dialogBuilder.setSingleChoice(0, new ChoiceSelectionListener());
                dialogBuilder.setPositiveText(R.string.multi_select);
                dialogBuilder.positiveCallback = new MultiActionCallback(fragment, strArr, activity, 22);
                dialogBuilder.setNegativeText(R.string.close);
                dialogBuilder.show();
                return false;
            }
        }
    }
}
