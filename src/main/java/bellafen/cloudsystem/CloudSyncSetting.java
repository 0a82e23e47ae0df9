/*
 * Shows the cloud sync settings. The activity hosts SyncSettingsFragment, a preference screen
 * loaded from cloud_preferences, and a toolbar whose navigation closes the screen. The fragment
 * ties the auto_sync switch to the DEFAULT_ACCOUNT preference. updateSyncState fills the switch
 * from the matching stored account, writes auto_sync to match and reschedules sync through
 * SyncPreparer. WorkInfo lists for the ids SYNC_NOW_UNIQUE_ID and SYNC_PERIODIC_UNIQUE_ID reach
 * workObserver, which records states in the static workStates map and refreshes the progress row
 * and last-sync summary. AccountDialogs handles account picking and removal, and edits to sync
 * frequency or network type reschedule sync.
 */
package bellafen.cloudsystem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.work.WorkInfo;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import bellafen.common.activity.BaseActivity;
import bellafen.common.db.CVDatabaseHandler;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.helper.AppPreferences;
import bellafen.common.helper.IconHelper;
import bellafen.common.helper.AppContext;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.misc.SyncErrorEvent;
import bellafen.common.misc.CloudChangedEvent;
import bellafen.common.model.CloudAccount;
import bellafen.cloudsystem.sync.SyncCleanup;
import bellafen.cloudsystem.sync.SyncNotifier;
import bellafen.cloudsystem.sync.SyncPreparer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.l;

public class CloudSyncSetting extends BaseActivity {
    /**
     * Latest WorkInfo.State per work id. Because the map is static, all fragment instances share
     * it. Entries are only added or overwritten, never removed.
     */
    static HashMap<String,WorkInfo.State> workStates = new HashMap<>();
    public RelativeLayout progressLayout;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cloud_sync_settings_layout);
        Fragment cloudSyncSetting = new SyncSettingsFragment();
        androidx.fragment.app.r fragmentTransaction = getSupportFragmentManager().j();
        fragmentTransaction.r(R.id.content_cloud_setting_frame, cloudSyncSetting);
        fragmentTransaction.i();

        progressLayout = findViewById(R.id.progress_sync);
        toolbar = findViewById(R.id.toolbar);
        setToolbarTitle(ResourceHelper.getString(R.string.cloud_sync_restore_title));

        setSupportActionBar(toolbar);
        setToolbarTitle(ResourceHelper.getString(R.string.cloud_sync_restore_title));
        getSupportActionBar().s(true);

        toolbar.setNavigationOnClickListener(v -> finish());
    }


    /**
     * Hands the received CloudAccount straight to org.greenrobot.eventbus.c.d().u and does nothing
     * else with it.
     */
    @l(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloudAccount cloudAccount) {
        org.greenrobot.eventbus.c.d().u(cloudAccount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.c.d().r(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.c.d().w(this);
    }


    public void setToolbarTitle(String t) {
       if (toolbar == null) {
            return;
        }
        toolbar.setTitle(t);
    }


    /**
     * Sync preference screen. It also receives shared-preference changes between onResume and
     * onPause.
     */
    public static class SyncSettingsFragment extends androidx.preference.g_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
        public SwitchPreference autoSyncPref;
        Preference syncPref;
        Preference progressPref;

        /**
         * Left empty. The preferences are loaded in onCreate through m(R.xml.cloud_preferences).
         */
        @Override
        public void u(Bundle savedInstanceState, String rootKey) {
        }

        /**
         * Returns null while the fragment is detached. observeSyncWork and the delete handler pass
         * the result on without checking it.
         */
        public CloudSyncSetting getSyncActivity() {
            if (getActivity() != null) {
                return (CloudSyncSetting) getActivity();
            }
            return null;
        }

        public List<CloudAccount> getAccounts() {
            List<CloudAccount> cloudAccounts = CVDatabaseHandler.getInstance().getCloudConnections();
            return cloudAccounts;
        }


        /**
         * For a non-empty list, only the first WorkInfo is recorded, keyed by a().toString(). The
         * flag for progressPref is then recomputed over every recorded id, so a RUNNING entry from
         * the other unique id keeps it true. A null or empty list passes false regardless of what
         * is stored.
         */
        androidx.lifecycle.l<List<WorkInfo>> workObserver = workInfos -> {
            try{
                if(workInfos != null && workInfos.size() > 0) {
                    Log.e("SYNC_HANDLER", "{WORK_MANAGER_STATE_NEW}" + workInfos.size() + "|" + workInfos.get(0).b());
                    workStates.put(workInfos.get(0).a().toString(), workInfos.get(0).b());
                    if(progressPref != null) {
                        if(hasRunningWork()) {
                            progressPref.I0(true);
                        } else {
                            progressPref.I0(false);
                        }
                    }
                } else {
                    if(progressPref != null) {
                        progressPref.I0(false);
                    }
                }

                // Also runs after an empty list, so the summary is refreshed on every callback.
                // Any exception is logged and not rethrown.
                updateLastSync();
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        };

        /**
         * Returns true when any recorded state equals RUNNING. ENQUEUED, BLOCKED or finished
         * states do not count.
         */
        private boolean hasRunningWork() {
            Set<String> keyset = workStates.keySet();
            for(String s : keyset) {
                if(workStates.get(s) == WorkInfo.State.RUNNING) {
                    return true;
                }
            }
            return false;
        }


        /**
         * syncPref stays null until onCreate assigns it, so observer callbacks before that point
         * skip the refresh.
         */
        private void updateLastSync() {
            if(syncPref != null) {
                syncPref.D0(SyncCleanup.getSummary());
            }
        }

        public void observeSyncWork() {
            // Both unique ids feed the same workObserver, with the activity passed alongside. This
            // runs before progressPref and syncPref are assigned, and the null checks in the
            // observer cover that gap.
            androidx.work.p.g(AppContext.getInstance()).h("SYNC_NOW_UNIQUE_ID").h(getSyncActivity(), workObserver);
            androidx.work.p.g(AppContext.getInstance()).h("SYNC_PERIODIC_UNIQUE_ID").h(getSyncActivity(), workObserver);
        }

        /**
         * Looks for the stored account whose id equals DEFAULT_ACCOUNT. On a match it gives the
         * switch the enabled text and the account name, stores auto_sync=true and schedules sync.
         * With no default set or no match, auto_sync becomes false and sync is still scheduled.
         * first is passed through unchanged to scheduleSync.
         */
        public void updateSyncState(boolean first) {
            List<CloudAccount> accounts = getAccounts();
            AppPreferences preferences = AppContext.getInstance().getPreferences();


            boolean isAccountSelected = false;

            // The handler returned by s() is set aside while A0(null) is in place, then restored
            // at the end. onCreate gives A0 the (preference, newValue) handler.
            Preference.d listner = autoSyncPref.s();
            autoSyncPref.A0(null);
            for (CloudAccount c : accounts) {
                // An unset default skips every account, which leaves isAccountSelected false.
                if(!TextUtils.isEmpty(preferences.getString("DEFAULT_ACCOUNT", ""))) {
                    if(TextUtils.equals(preferences.getString("DEFAULT_ACCOUNT", ""),c.getId())) {
                        isAccountSelected = true;
                        autoSyncPref.G0(ResourceHelper.getString(R.string.cloud_sync_enabled));
                        autoSyncPref.D0(ResourceHelper.getString(R.string.account) + " : " + c.displayName);
                        autoSyncPref.P0(true);
                        preferences.putBoolean("auto_sync", true);
                        SyncPreparer.scheduleSync(first);
                        break;
                    }
                }
            }

            if(!isAccountSelected) {
                preferences.putBoolean("auto_sync", false);
                autoSyncPref.F0(R.string.enable_cloud_sync);
                autoSyncPref.D0("");
                autoSyncPref.P0(false);

                SyncPreparer.scheduleSync(first);
            }
            autoSyncPref.A0(listner);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            m(R.xml.cloud_preferences);
            observeSyncWork();
            autoSyncPref = (SwitchPreference) b("auto_sync");
            autoSyncPref.w0(IconHelper.icon(CommunityMaterial.Icon.cmd_cloud_upload));

            // When SyncCleanup reports sync as disabled, the switch gets false and the enable text
            // and the schedule is left alone. Otherwise updateSyncState(false) reconciles the
            // switch with the default account.
            boolean enabled = SyncCleanup.isEnabled();
            if (enabled) {
                updateSyncState(false);
            } else {
                autoSyncPref.P0(false);
                autoSyncPref.F0(R.string.enable_cloud_sync);
                autoSyncPref.D0("");
            }
            // Turning the switch on returns false. Either the account picker opens, or
            // updateSyncState(true) sets the switch from the default account. Turning it off
            // returns true, stores auto_sync=false and reschedules with first=false.
            autoSyncPref.A0((preference, newValue) -> {
                // newValue is compared as text, so only a value whose toString is "true" takes the
                // enable path.
                if(newValue.toString().equals("true")) {

                    if(!SyncCleanup.isAccountSelected()) {
                        AccountDialogs.showAccountPicker(this);
                    }else {
                        updateSyncState(true);
                    }

                    return false;
                } else {
                    autoSyncPref.F0(R.string.enable_cloud_sync);
                    autoSyncPref.D0("");
                    AppContext.getInstance().getPreferences().putBoolean("auto_sync", false);
                    SyncPreparer.scheduleSync(false);
                    return true;
                }
            });

            final Preference addAccountPreferences = b("select_default_sync_account");
            addAccountPreferences.w0(IconHelper.icon(CommunityMaterial.Icon2.cmd_key_plus));
            addAccountPreferences.B0(preference -> {
                    AccountDialogs.showAccountPicker(this);
                    return true;
            });


            final Preference deleteAccount = b("delete_sync_account");
            deleteAccount.w0(IconHelper.icon(CommunityMaterial.Icon2.cmd_sync_off));
            deleteAccount.B0(preference -> {
                    // When there are no stored accounts, a toast is shown instead of the remover
                    // dialog.
                    if (getAccounts().size() == 0) {
                        Toast.makeText(getSyncActivity(), ResourceHelper.getString(R.string.no_account_available), Toast.LENGTH_SHORT).show();
                    } else {
                        AccountDialogs.showAccountRemover(this);
                    }
                    return true;
            });


            b("SYNC_FREQUENCY").w0(IconHelper.icon(CommunityMaterial.Icon.cmd_calendar_outline));;
            b("SYNC_OVER_NETWORK").w0(IconHelper.icon(CommunityMaterial.Icon2.cmd_signal_cellular_2));

            // Assigned after observeSyncWork has started, so observer callbacks before this point
            // skip these rows.
            progressPref = b("progress_sync");
            syncPref = b("syncronize");
            updateLastSync();

            // Each tap starts a sync at once through SyncPreparer.runNow.
            syncPref.B0(preference -> {
                SyncPreparer.runNow(getActivity());
                return true;
            });
        }



        /**
         * Passes the event to org.greenrobot.eventbus.c.d().u, then shows its message through
         * SyncNotifier.
         */
        @l(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(SyncErrorEvent event) {
            org.greenrobot.eventbus.c.d().u(event);
            SyncNotifier.showSyncError(event.message, this.getActivity());
        }


        /**
         * Closes any open account dialogs. With no account selected the picker reopens. Otherwise
         * the switch is reconciled and a sync starts at once.
         */
        @l(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(CloudChangedEvent message) {
            org.greenrobot.eventbus.c.d().u(message);
            AccountDialogs.hideDialogs();

            if(!SyncCleanup.isAccountSelected()) {
                AccountDialogs.showAccountPicker(this);
            } else {
                updateSyncState(false);
                SyncPreparer.runNow(this.getActivity());
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // This fragment is registered on the SharedPreferences from q().E() only while it is
            // resumed, so changes made while it is paused do not reach onSharedPreferenceChanged.
            q().E().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            q().E().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only these two keys reschedule here. auto_sync changes go through the switch handler
            // and updateSyncState instead.
            if(TextUtils.equals(key, "SYNC_FREQUENCY") || TextUtils.equals(key, "SYNC_OVER_NETWORK")) {
                SyncPreparer.scheduleSync(true);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            org.greenrobot.eventbus.c.d().r(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            org.greenrobot.eventbus.c.d().w(this);
        }
    }
}
