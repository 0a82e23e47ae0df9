/*
 * Settings screen for cloud backup: a preference fragment shows an auto-sync switch, an account
 * picker entry and a restore entry, and keeps the switch's title and summary in line with the
 * saved default account. Linked accounts come from ImageStore, choices persist through PrefsHelper
 * keys such as auto_sync and DEFAULT_ACCOUNT, and account changes arrive as sticky events on the
 * bus from EventBus.a(). When a CloudStorage account arrives and no default is set, the activity
 * makes it the default and recreates itself so the fragment rereads state.
 */
package com.cv.docscanner.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Toast;

import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.CvUtility.CloudEvents;
import com.cv.docscanner.CvUtility.CloudType;
import com.cv.docscanner.CvUtility.ResourceStrings;
import com.cv.docscanner.R;
import com.cv.docscanner.data.ImageStore;
import com.cv.docscanner.data.PrefsHelper;
import com.cv.docscanner.upload.CloudAccountPicker;
import com.cv.docscanner.upload.CloudStorage;
import com.cv.docscanner.upload.CloudSyncHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudSyncSetting extends BaseActivity {


    /**
     * While true, which is its default, lets updateAccountPreference start one initial upload; it
     * is set to false right after that upload call.
     */
    public static String FIRST_TIME_SYNC_KEY = "FIRST_TIME_SYNC";

    public static class SyncSettingsFragment extends PreferenceFragment {
        public SwitchPreference autoSyncPreference;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.cloud_preferences);

            // The cast requires the auto_sync entry in cloud_preferences to be a SwitchPreference.
            autoSyncPreference = (SwitchPreference) findPreference("auto_sync");
            // Applies saved account state only when auto_sync is true; otherwise the switch keeps
            // the state from XML.
            checkAutoSync();
            autoSyncPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Turning on may open the account picker; turning off only resets the title
                    // and summary. Returning true lets the switch store the new value.
                    if (newValue.toString().equals("true")) {
                        setAutoSync(true);
                    } else {
                        autoSyncPreference.setTitle(R.string.enable_to_cloud_backup);
                        autoSyncPreference.setSummary("");
                    }
                    return true;
                }
            });
            findPreference("default_cloud_id").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    CloudAccountPicker.show(getActivity());

                    return true;
                }
            });
            findPreference("restore").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startRestore();
                    return true;
                }
            });
        }

        public void startRestore() {
            CloudSyncHelper.restore(getActivity());
        }

        public void checkAutoSync() {
            PrefsHelper preference = new PrefsHelper(getActivity());
            if (preference.getBoolean("auto_sync")) {
                updateAccountPreference(getAccounts());
            }
        }

        /**
         * The switch passes true and SyncEnabledEvent passes false, so an empty account list opens
         * the picker only from the switch; with false and no accounts, updateAccountPreference
         * loops over nothing.
         */
        public void setAutoSync(boolean hasAccountLinked) {
            List<CloudStorage> cloudList = getAccounts();
            if (cloudList.size() <= 0 && hasAccountLinked) {
                CloudAccountPicker.show(getActivity());
            } else {
                updateAccountPreference(cloudList);
            }
        }

        /**
         * Marks the switch checked on each pass, with its listener detached during setChecked.
         * Accounts not equal to DEFAULT_ACCOUNT reset the title and are skipped; the matching one
         * sets a provider title and its display name as summary and ends the loop. An empty list
         * changes nothing.
         */
        public void updateAccountPreference(List<CloudStorage> cloudList) {
            PrefsHelper prefs = new PrefsHelper(getActivity());
            for (CloudStorage account : cloudList) {
                Preference.OnPreferenceChangeListener changeListener = autoSyncPreference.getOnPreferenceChangeListener();
                autoSyncPreference.setOnPreferenceChangeListener(null);
                autoSyncPreference.setChecked(true);
                autoSyncPreference.setOnPreferenceChangeListener(changeListener);
                if (!prefs.getString("DEFAULT_ACCOUNT").equals(account.getAccountId())) {
                    autoSyncPreference.setTitle(R.string.enable_to_cloud_backup);
                    autoSyncPreference.setSummary("");
                    continue;
                }
                // Any type other than DROP_BOX gets the Google Drive title.
                if (account.getType().equals(CloudType.DROP_BOX)) {
                    String dropBox = ResourceStrings.getString(R.string.cloud_backup);
                    dropBox += " DropBox";
                    autoSyncPreference.setTitle(dropBox);
                } else {
                    String drive = ResourceStrings.getString(R.string.cloud_backup);
                    drive += " Google Drive";
                    autoSyncPreference.setTitle(drive);
                }
                autoSyncPreference.setSummary(account.displayName);

                // Runs once: FIRST_TIME_SYNC and auto_upload_jpg both default to true, and the
                // first flag is cleared right after the upload starts.
                if(prefs.getBoolean(FIRST_TIME_SYNC_KEY,true)&&prefs.getBoolean("auto_upload_jpg",true)){
                    CloudSyncHelper.upload(getActivity(),"auto_upload_jpg",false,null);
                    Toast.makeText(getActivity(), R.string.auto_sync_enable_see_progress, Toast.LENGTH_LONG).show();
                    prefs.putBoolean(FIRST_TIME_SYNC_KEY,false);
                }
                break;
            }
        }

        public List<CloudStorage> getAccounts() {
            List<CloudStorage> cloudList = ImageStore.get(AppConfig.getInstance()).getCloudAccounts();
            return cloudList;
        }

        /**
         * Being sticky, the event is delivered even when posted before onStart registers the
         * fragment. Saves auto_sync as true, then refreshes the switch without opening the picker.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onMessageEvent(CloudEvents.SyncEnabledEvent cloudListEvent) {
            EventBus.a().f(cloudListEvent);
            PrefsHelper prefs = new PrefsHelper(getActivity());
            prefs.putBoolean("auto_sync", true);
            setAutoSync(false);
        }


        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onMessageEvent(CloudEvents.SyncDisabledEvent cloudListEvent) {
            EventBus.a().f(cloudListEvent);
            PrefsHelper prefs = new PrefsHelper(getActivity());
            prefs.putBoolean("auto_sync", false);
            Preference.OnPreferenceChangeListener changeListener = autoSyncPreference.getOnPreferenceChangeListener();
            autoSyncPreference.setOnPreferenceChangeListener(null);
            autoSyncPreference.setChecked(false);
            autoSyncPreference.setOnPreferenceChangeListener(changeListener);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Handlers in this fragment run only between onStart and onStop.
            EventBus.a().a(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            EventBus.a().c(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_sync_settings_layout);
        // replace keeps a single settings fragment in the frame.
        getFragmentManager().beginTransaction().replace(R.id.content_cloud_setting_frame, new SyncSettingsFragment()).commit();
        setupActionBar();
    }

    private void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.b(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home button goes through onBackPressed, which only finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void onBackPressed() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CloudEvents.DocumentsNotFoundEvent event) {
        Toast.makeText(CloudSyncSetting.this, R.string.documents_not_found_in_cloud, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.a().a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
        // Closes and clears the shared ImageStore.database when the screen stops; exceptions from
        // close are ignored.
        try {
            if (ImageStore.database != null) {
                ImageStore.database.close();
                ImageStore.database = null;
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CloudStorage account) {
        EventBus.a().f(account);
        List<CloudStorage> cloudList = ImageStore.get(AppConfig.getInstance()).getCloudAccounts();

        PrefsHelper prefs = new PrefsHelper(CloudSyncSetting.this);
        if (prefs.getString("DEFAULT_ACCOUNT").equals("") && cloudList.size() > 0) {
            prefs.putBoolean("auto_sync", true);
            prefs.putString("DEFAULT_ACCOUNT", account.getAccountId());
            EventBus.a().e(new CloudEvents.SyncEnabledEvent());
            CloudSyncSetting.this.recreate();
        } else if (cloudList.size() <= 0) {
            prefs.putBoolean("auto_sync", false);
            CloudSyncSetting.this.recreate();
        }
    }
}
