/*
 * Shows a preference screen from R.xml.root_preferences in SettingsFragment, whose listeners open
 * the premium and support screens, report premium-status changes, send a test crash and consume
 * in-app purchases. Consuming runs through the enclosing activity: the fragment reaches it with
 * getHostActivity and calls consumePurchase, which uses the BillingHelper built in onCreate and
 * released in onDestroy. consumePurchase therefore works only between those two calls. Each
 * consume result is shown in a dialog and then handed to an optional callback, so one consume can
 * start after another ends.
 */
package bellafen.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.android.billingclient.api.l;
import com.bellafen.globalappsmodule.activity.BaseActivity;
import com.bellafen.globalappsmodule.billing.BillingHelper;
import com.bellafen.globalappsmodule.billing.DialogHelper;
import com.bellafen.globalappsmodule.billing.listener.ConsumeListener;
import com.bellafen.globalappsmodule.billing.listener.PurchaseListener;
import com.bellafen.globalappsmodule.exception.GlobalException;

import bellafen.common.R;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.CrashReporter;
import bellafen.common.misc.DonationEvent;

public class InternalSettingsActivity extends BaseActivity {

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Every change calls AppUtils.onPremiumStatusChanged, whatever the value; only a
            // Boolean true goes on to create a DonationEvent for EventBus, so switching it off
            // creates none. Returning true lets the preference store the new value.
            findPreference("IS_DONATED").setOnPreferenceChangeListener((preference, newValue) -> {
                AppUtils.onPremiumStatusChanged();
                if (newValue instanceof Boolean) {
                    boolean b = (boolean) newValue;
                    if (b) {
                        org.greenrobot.eventbus.EventBus.d().p(new DonationEvent());
                    }
                }
                return true;
            });

            // Only shows a hint; returning true still saves the new interval.
            findPreference("DEBUG_SYNC_INTERVAL_TIME").setOnPreferenceChangeListener((preference, newValue) -> {
                AppUtils.showMessage(getHostActivity(), "Changes any settings from cloud sync to apply changes.");
                return true;
            });

            findPreference("START_PREM_ACTIVITY").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // getActivity() is null once the fragment is detached, so this click needs an
                    // attached host.
                    Intent intent_obj = new Intent(getActivity(), AppContext.premiumActivity);
                    getActivity().startActivity(intent_obj);
                    return false;
                }
            });


            findPreference("START_SUPPORT_DEVELOPMENT_ACTIVITY").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent_obj = new Intent(getActivity(), AppContext.supportDevelopmentActivity);
                    getActivity().startActivity(intent_obj);
                    return false;
                }
            });

            findPreference("CONSUME_MAIN_PURCHASE").setOnPreferenceClickListener(preference -> {
                // The second SKU is consumed from the first one's callback, which consumePurchase
                // runs after both success and failure, so it starts only once the first has
                // finished, whatever the result; its own callback is null, so nothing follows it.
                getHostActivity().consumePurchase("com.cv.large_amount", () -> getHostActivity().consumePurchase("com.cv.proversion", null));
                return false;
            });

            findPreference("CONSUME_THEME_PURCHASE").setOnPreferenceClickListener(preference -> {
                getHostActivity().consumePurchase("com.cv.docscanner.premium_theme", null);
                return false;
            });

            findPreference("SEND_CRASHLITICS_CRASH").setOnPreferenceClickListener(preference -> {
                CrashReporter.sendTestCrash();
                return false;
            });
        }

        /**
         * The cast holds only while attached to an InternalSettingsActivity: it yields null when
         * detached and throws ClassCastException under another host.
         */
        public InternalSettingsActivity getHostActivity() {
            return (InternalSettingsActivity) getActivity();
        }
    }

    /**
     * consumePurchase uses this without a null check, so it must be assigned first.
     */
    BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        FragmentTransaction transaction = getSupportFragmentManager()
                .j();
        transaction.r(
                R.id.settings,
                new SettingsFragment()
        );

        transaction.i();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.s(true);
        }

        billingHelper = new BillingHelper(this, new PurchaseListener() {
            @Override
            public void onPurchaseError(l billingResult, GlobalException exception) {
            }

            @Override
            public void onPurchaseSuccess(final com.android.billingclient.api.j_2 purchase) {
                DialogHelper.showDialog(
                        InternalSettingsActivity.this,
                        getString(R.string.processed_successfully),
                        getString(R.string.donation_quotes4));
            }

            @Override
            public void onError(GlobalException e) {
                DialogHelper.showError(InternalSettingsActivity.this, e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field is assigned only at the end of onCreate.
        if (billingHelper != null) {
            billingHelper.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home item acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void consumePurchase(String sku, final ConsumeCallback callback) {

        // Both outcomes show a message naming the SKU and then run the callback if given, so a
        // chain continues after a failed consume.
        billingHelper.consume(sku, new ConsumeListener() {
            @Override
            public void onFailure(final Exception e) {
                DialogHelper.showMessage(InternalSettingsActivity.this, "Error in consume \n\n SKU:" + sku + "\n\n\n" + e.getMessage());

                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onSuccess() {
                DialogHelper.showMessage(InternalSettingsActivity.this, "Successfully Consumed \n\n SKU:" + sku);

                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }
}
