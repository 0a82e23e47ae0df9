/*
 * Hosts the cloud sync settings screen and shows login or conflict dialogs passed in as intent
 * extras. It sets up the toolbar, back handling and insets, adds the settings fragment on first
 * creation only, and handles those extras on every start or new intent. The nested fragment
 * inflates cloud_preferences, wires listeners, and rebuilds what is shown in refreshState from the
 * stored cloud connections and the DEFAULT_ACCOUNT preference. The summary and button updaters
 * read the fields hasDefaultAccount, syncingMessage and statusMessage, so refreshState must set
 * hasDefaultAccount before they run. Activity and fragment are registered with EventBus only
 * between onStart and onStop, and they remove each sticky event they receive.
 */
package com.cv.bellafen.cloudsystem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncStateStore;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBinder;
import unnamed.BackPressHandler;
import unnamed.CallableTask;
import unnamed.ClickHandler;
import unnamed.CloudAccount;
import unnamed.CloudSettingCallback;
import unnamed.ContinuationTask;
import unnamed.DocumentSyncHelper;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.PreferenceIconRegistry;
import unnamed.PreferenceScroller;
import unnamed.PreferenceStore;
import unnamed.SyncErrorDialogs;
import unnamed.SyncNotifier;
import unnamed.SyncSettingBinder;
import unnamed.TaskResult;
import unnamed.Utils2;

public class CloudSyncSetting extends BaseActivity {
    public static final int NO_FLAGS = 0;

    public Toolbar toolbar;
    public ProgressBar syncProgressBar;
    /**
     * Read from the PREFERENCE_KEY extra in onCreate and may be null; the fragment scrolls the
     * list to the row with this key.
     */
    public String preferenceKey;
    /**
     * Registered once in onCreate; goBack turns it off while it dispatches a back press, so this
     * handler is skipped for that press.
     */
    public BackPressHandler backPressedCallback;

    /**
     * Preference screen whose rows are looked up once in onCreate and kept in fields, so later
     * updates touch those rows directly instead of searching again.
     */
    public static class SyncSettingsFragment extends PreferenceFragmentCompat {
        public Preference syncStatusPreference;
        public Preference syncNotificationsPreference;
        public CloudSyncActionPreference syncNowPreference;
        public CloudSyncProgress syncProgressPreference;
        public SwitchPreference autoSyncPreference;
        /**
         * True only when a stored connection's buildKey equals the DEFAULT_ACCOUNT preference;
         * refreshState sets it, and it stays false until refreshState first runs.
         */
        public boolean hasDefaultAccount;
        /**
         * A non-null value means a sync is running: updateSyncButton then uses the syncing title
         * and the cancel label.
         */
        public String syncingMessage;
        /**
         * When non-null, and a default account exists with auto sync on, this text replaces the
         * saved SYNC_STATUS_MSG in the status summary.
         */
        public String statusMessage;
        public CloudUserLayout userLayout;
        public RecyclerView listView;
        /**
         * Registered as a field initializer, so it exists before the fragment starts, as the
         * activity-result API requires; requestNotificationPermission launches it.
         */
        public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new CloudSettingCallback(this, 2)
        );

        /**
         * Left empty because onCreate inflates the preferences with addPreferencesFromResource.
         */
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        }

        @Override
        public final void onActivityResult(
                int requestCode, int resultCode, Intent resultIntentData
        ) {
            super.onActivityResult(requestCode, resultCode, resultIntentData);

            // Only request 100 with RESULT_OK and non-null data continues; other results only
            // reach super.
            if (resultCode != Activity.RESULT_OK || requestCode != 100 || resultIntentData == null) {
                return;
            }

            // A null URI ends the handling without starting any task.
            Uri uriTree = resultIntentData.getData();

            FragmentActivity tempActivity = getActivity();
            CloudUserLayout userPref = userLayout;

            if (uriTree != null) {

                // One holder is passed to the background task and to its continuation, so a value
                // written by the first can be read by the second.
                AtomicReference<String> uploadFolderPath = new AtomicReference<>();

                CallableTask chainedTaskCallable = new CallableTask(25, uploadFolderPath, uriTree);
                // The task runs on the background executor, and the continuation runs on the
                // UI-thread executor, so it can update the user row and the activity.
                TaskResult chainedTask = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, chainedTaskCallable);
                chainedTask.continueWith(
                        new ContinuationTask(uploadFolderPath, userPref, tempActivity, 12),
                        TaskResult.UI_THREAD_EXECUTOR
                );
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every key looked up below must exist in cloud_preferences, because most results are
            // used without a null check.
            addPreferencesFromResource(R.xml.cloud_preferences);
            userLayout = findPreference("user_detail");
            userLayout.enableSyncCallback = new CloudSettingCallback(this, 0);
            userLayout.pickImageCallback = new CloudSettingCallback(this, 7);
            autoSyncPreference = findPreference("auto_sync");
            // The framework does not save this switch; refreshState recomputes its checked state,
            // and onSyncSettingChanged writes the auto_sync value.
            autoSyncPreference.setPersistent(false);
            autoSyncPreference.setOnPreferenceChangeListener(new CloudSettingCallback(this, 8));
            // The extra is removed before the dialog opens, so a recreated fragment reading the
            // same intent does not open it again.
            if (getSettingsActivity().getIntent().getBooleanExtra("START_SIGN_IN", false)) {
                getSettingsActivity().getIntent().removeExtra("START_SIGN_IN");
                CloudSyncDialogs.showAccountSelectionDialog(getActivity(), new CloudSettingCallback(this, 9));
            }
            findPreference("select_default_sync_account").setOnPreferenceClickListener(new CloudSettingCallback(this, 10));
            findPreference("delete_sync_account").setOnPreferenceClickListener(new CloudSettingCallback(this, 11));
            syncProgressPreference = findPreference("progress_sync");
            new ActivityBinder(getSettingsActivity()).bind(new SyncSettingBinder(this));
            syncNowPreference = findPreference("syncronize");
            // hasDefaultAccount is still false here, so this shows "never synced" until
            // refreshState runs in onResume.
            updateLastSyncSummary();
            syncNowPreference.setOnPreferenceClickListener(new CloudSettingCallback(this, 12));
            SwitchPreference autoAddCloudSyncPreference = findPreference("auto_add_cloud_sync");
            // The switch starts from the stored value, and the listener below writes each change
            // back under AUTO_ADD_CLOUD_SYNC.
            autoAddCloudSyncPreference.setChecked(DocumentSyncHelper.isAutoAddCloudSync());
            // The switch's value is what DocumentSyncHelper.isAutoAddCloudSync reads.
            autoAddCloudSyncPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_ADD_CLOUD_SYNC", Boolean.TRUE.equals(newValue));
                return true;
            });
            Preference autoUploadPreference = findPreference("open_auto_upload_setting");
            autoUploadPreference.setOnPreferenceClickListener(new CloudSettingCallback(this, 13));
            findPreference("open_upload_history").setOnPreferenceClickListener(new CloudSettingCallback(this, 1));
            syncStatusPreference = findPreference("sync_status");
            syncNotificationsPreference = findPreference("sync_notifications");
            syncNotificationsPreference.setOnPreferenceClickListener(new CloudSettingCallback(this, 6));
            PreferenceIconRegistry.applyIcons(getPreferenceScreen());
        }

        /**
         * Because the event is sticky, an error posted while this screen was stopped arrives at
         * the next registration; removing it first stops it from being shown again.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(UtilBusEvent.SyncErrorEvent event) {
            EventBus.getDefault().removeStickyEvent(event);

            SyncErrorDialogs.handleSyncError(event.throwable, getActivity(), event.sType, event.accountFingerprint);
        }

        @Override
        public final void onResume() {
            super.onResume();
            // The screen is rebuilt on every resume, so account or sync changes made while it was
            // hidden are shown.
            refreshState();
            if (isAdded() && syncNotificationsPreference != null) {
                // A null disabled reason from SyncNotifier means notifications are allowed.
                syncNotificationsPreference.setSummary(SyncNotifier.getDisabledReason(requireContext()) == null
                        ? R.string.sync_notifications_allowed
                        : R.string.sync_notifications_blocked);
            }
            requestNotificationPermission();
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Registration lasts from onStart to onStop, so sticky events posted while the
            // fragment is stopped wait until it starts again.
            EventBus.getDefault().register(this);
        }

        @Override
        public final void onStop() {
            super.onStop();
            EventBus.getDefault().unregister(this);
        }

        @Override
        public final void onViewCreated(
                View view, Bundle bundle
        ) {
            super.onViewCreated(view, bundle);
            listView = getListView();
            if (listView == null) {
                return;
            }

            // As the other settings screens do: scroll to (and mark) the PREFERENCE_KEY row.
            listView.post(() -> PreferenceScroller.scrollTo(listView, getSettingsActivity().preferenceKey, this));
        }

        /**
         * Returns null when the fragment is not attached, and the cast requires the host to be a
         * CloudSyncSetting; callers dereference the result, so they must run while attached.
         */
        public final CloudSyncSetting getSettingsActivity() {
            if (getActivity() != null) {
                return (CloudSyncSetting) getActivity();
            }
            return null;
        }

        /**
         * Rebuilds the screen from storage: it finds the default connection and sets
         * hasDefaultAccount, then updates the switch, the account summary, the dependent and
         * delete rows, the user row, the sync button and both summaries. It returns early if
         * onCreate has not yet bound the switch.
         */
        public final void refreshState() {
            if (autoSyncPreference == null) {
                return;
            }
            ArrayList<CloudAccount> allAccounts = CVDatabaseHandler.getInstance()
                    .getCloudConnections();
            String defaultFingerprint = ModuleAppConfig.instance.getPreferenceHelper().prefs
                    .getString("DEFAULT_ACCOUNT", "");
            CloudAccount defaultAccount = null;
            // The loop does not stop at the first match, so if several connections share the key,
            // the last one is used.
            for (CloudAccount account : allAccounts) {
                if (defaultFingerprint.equals(account.buildKey())) {
                    defaultAccount = account;
                }
            }
            hasDefaultAccount = defaultAccount != null;
            // The switch is on only when a default account exists and the stored auto-sync flag is
            // set; for example, the flag set with no default account still leaves it off.
            boolean autoSyncEnabled = hasDefaultAccount && DocumentSyncHelper.isAutoSyncEnabled();
            autoSyncPreference.setChecked(autoSyncEnabled);
            String title = autoSyncPreference.getContext().getString(R.string.cloud_sync_restore_title);
            // The title is compared first, so an unchanged title is not set again.
            if (!TextUtils.equals(title, autoSyncPreference.getTitle())) {
                autoSyncPreference.setTitle(title);
            }

            autoSyncPreference.setSummary(defaultAccount == null
                    ? ModuleAppConfig.instance.getString(R.string.cloud_no_account)
                    : ModuleAppConfig.instance.getString(R.string.account) + ": " + defaultAccount.suffix);

            Preference deleteAccountPref = findPreference("delete_sync_account");
            if (deleteAccountPref != null) {
                // Delete stays enabled while any connection is stored, even when none of them is
                // the default.
                deleteAccountPref.setEnabled(!allAccounts.isEmpty());
            }
            String[] dependentPrefs = {"SYNC_OVER_NETWORK", "auto_add_cloud_sync"};
            // The bound 2 is the length of dependentPrefs; both rows are shown only while auto
            // sync is actually on.
            for (int preferenceIndex = 0; preferenceIndex < 2; preferenceIndex++) {
                String prefKey = dependentPrefs[preferenceIndex];
                Preference preference = findPreference(prefKey);
                if (preference != null) {
                    preference.setVisible(autoSyncEnabled);
                }
            }
            Preference autoUploadPref = findPreference("open_auto_upload_setting");
            if (autoUploadPref != null) {
                autoUploadPref.setVisible(defaultAccount != null);
            }
            if (userLayout != null) {
                userLayout.bindAccountView();
            }
            // These updaters run last because they read hasDefaultAccount as set above.
            updateSyncButton();
            updateLastSyncSummary();
            updateSyncStatusSummary();
        }

        /**
         * Whether syncingMessage is set decides the title and the button label; a non-null message
         * gives the syncing title and the cancel label. The row is visible under the same
         * condition as the checked auto-sync switch.
         */
        public final void updateSyncButton() {
            if (syncNowPreference == null) {
                return;
            }
            boolean isSyncing = syncingMessage != null;
            String buttonTitle = syncNowPreference.getContext().getString(isSyncing ? R.string.cloud_syncing : R.string
                    .cloud_sync_now_label);
            if (!TextUtils.equals(buttonTitle, syncNowPreference.getTitle())) {
                syncNowPreference.setTitle(buttonTitle);
            }
            int buttonTextRes = isSyncing ? R.string.cloud_cancel_sync : R.string.cloud_sync_now_label;
            if (syncNowPreference.buttonLabel != buttonTextRes) {
                syncNowPreference.buttonLabel = buttonTextRes;
            }
            syncNowPreference.setVisible(hasDefaultAccount && DocumentSyncHelper.isAutoSyncEnabled());
        }

        /**
         * Asks for POST_NOTIFICATIONS only while resumed, with auto sync on, on API 33 or later,
         * and while the permission is not granted. It asks at most once while the stored
         * sync_notification_permission_asked flag stays set. The flag is written before launching,
         * so a denial or a later resume does not prompt again.
         */
        public final void requestNotificationPermission() {

            if (isResumed() && DocumentSyncHelper.isAutoSyncEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat
                    .checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {

                PreferenceStore prefHelper = ModuleAppConfig.instance.getPreferenceHelper();
                if (!prefHelper.prefs.getBoolean("sync_notification_permission_asked", false)) {

                    prefHelper.putBoolean("sync_notification_permission_asked", true);

                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
        }

        /**
         * Builds the sync row summary from LAST_SYNC_TIME_KEY, which holds epoch milliseconds as a
         * string. A parsed value is shown as the long date, a space and the time, after the
         * last-success label and " : ". A missing, empty or unparsable value gives the
         * never-synced text, and a parse error is logged, not thrown.
         */
        public final void updateLastSyncSummary() {
            if (syncNowPreference == null) {
                return;
            }
            String summary = "";
            if (!hasDefaultAccount) {
                summary = ModuleAppConfig.instance.getString(R.string.cloud_never_synced);
            } else {
                String successLabel = ModuleAppConfig.instance.getString(R.string.cloud_last_success);
                String formattedTime = null;
                try {
                    String lastSyncMillis = ModuleAppConfig.instance.getPreferenceHelper().getString(
                            "LAST_SYNC_TIME_KEY");
                    if (!TextUtils.isEmpty(lastSyncMillis)) {
                        long timeMillis = Long.parseLong(lastSyncMillis);
                        formattedTime = DateFormat.getLongDateFormat(ModuleAppConfig.instance)
                                .format(new Date(timeMillis)) + " " +
                                DateFormat.getTimeFormat(ModuleAppConfig.instance)
                                        .format(new Date(timeMillis));
                    }
                } catch (Exception exception) {
                    ErrorLogger.log(exception);
                }
                if (TextUtils.isEmpty(formattedTime)) {
                    summary = ModuleAppConfig.instance.getString(R.string.cloud_never_synced);
                } else {
                    summary = Utils2.concatThree(successLabel, " : ", formattedTime);
                }
            }
            syncNowPreference.setSummary(summary);
        }

        /**
         * Choices in order: no default account, then auto sync off, then the in-memory
         * statusMessage, then the saved SYNC_STATUS_MSG, and last the "Not Available" text when
         * nothing has been saved.
         */
        public final void updateSyncStatusSummary() {
            if (syncStatusPreference == null) {
                return;
            }
            String summary = "";
            if (!hasDefaultAccount) {
                summary = ModuleAppConfig.instance.getString(R.string.cloud_no_account);
            } else if (!DocumentSyncHelper.isAutoSyncEnabled()) {
                summary = ModuleAppConfig.instance.getString(R.string.cloud_sync_off);
            } else if (statusMessage != null) {
                summary = statusMessage;
            } else {
                String syncStatusTitle = ModuleAppConfig.instance.getString(R.string.sync_status);
                String savedMessage = ModuleAppConfig.instance.getPreferenceHelper().getString("SYNC_STATUS_MSG");
                if (TextUtils.isEmpty(savedMessage)) {
                    summary = Utils2.concatTwo(syncStatusTitle, " : Not Available");
                } else {
                    summary = Utils2.concatThree(syncStatusTitle, " : ", savedMessage);
                }
            }
            syncStatusPreference.setSummary(summary);
        }

        /**
         * The first refreshState makes hasDefaultAccount current before it is stored as auto_sync,
         * so the stored flag is false whenever there is no default account. The second
         * refreshState redraws the screen after that write.
         */
        public final void onSyncSettingChanged() {
            refreshState();
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("auto_sync", hasDefaultAccount);
            Log.i("CloudSync", "sync_settings enabled=" + hasDefaultAccount);
            refreshState();
            EventBus.getDefault().post(new UtilBusEvent.RefreshDrawerHeader());
            requestNotificationPermission();
        }

        /**
         * A progress event changes only the last-sync and status texts, so only those two
         * summaries are rebuilt.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(UtilBusEvent.EventSettingProgress event) {
            EventBus.getDefault().removeStickyEvent(event);
            updateLastSyncSummary();
            updateSyncStatusSummary();
        }

        /**
         * The default account may have changed, so the whole screen is rebuilt and the
         * notification prompt is checked again.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(UtilBusEvent.EventForDefaultCloud event) {
            EventBus.getDefault().removeStickyEvent(event);
            refreshState();
            requestNotificationPermission();
        }
    }

    /**
     * As the task root, going back would leave the app, so the main activity is started and this
     * one finished. Otherwise this screen's own callback is turned off while the dispatcher
     * handles the press, so that press goes past it; the finally block turns it back on even if
     * dispatch throws.
     */
    public final void goBack() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, ModuleAppConfig.appMainActivityClass));
            finish();
        } else {

            if (backPressedCallback != null) backPressedCallback.setEnabled(false);

            try {
                getOnBackPressedDispatcher().onBackPressed();
            } finally {

                if (backPressedCallback != null) backPressedCallback.setEnabled(true);
            }
        }
    }

    /**
     * The three extras are read and then removed at once, so a later onStart with the same intent
     * does not show the dialogs again.
     */
    public final void handleIntentErrors() {
        Intent intent = getIntent();
        if (intent != null) {
            String authErrorMessage = intent.getStringExtra("AUTH_ERROR");
            boolean syncConflict = intent.hasExtra("SYNC_CONFLICT_ERROR");
            String accountFingerprint = intent.getStringExtra("SYNC_ERROR_ACCOUNT_FINGERPRINT");

            intent.removeExtra("AUTH_ERROR");
            intent.removeExtra("SYNC_CONFLICT_ERROR");
            intent.removeExtra("SYNC_ERROR_ACCOUNT_FINGERPRINT");

            // A null fingerprint applies to any account. Otherwise the stored default is passed
            // through SyncStateStore.sha256Hex (the hash the sync worker sends) before comparing.
            if (accountFingerprint == null || accountFingerprint.equals(SyncStateStore.sha256Hex(ModuleAppConfig.instance.getPreferenceHelper()
                    .prefs.getString("DEFAULT_ACCOUNT", "")))) {

                // A login error comes first: when both extras are present, only the login dialog
                // is shown.
                if (authErrorMessage != null) {
                    SyncErrorDialogs.showLoginAgainDialog(this, authErrorMessage);
                    return;
                }

                if (syncConflict) {
                    SyncErrorDialogs.showConflictResolutionDialog(this);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_sync_settings_layout);

        // The null check means the callback is added at most once for this instance.
        if (backPressedCallback == null) {
            backPressedCallback = new BackPressHandler(this, 5);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }

        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_cloud_setting_frame), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.progress_bar_container), true, false, true, false);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);
        String title = ModuleAppConfig.instance.getString(R.string.cloud_sync_restore_title);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 13));
        syncProgressBar = findViewById(R.id.sync_progress_bar);
        // The progress bar starts hidden.
        syncProgressBar.setVisibility(View.GONE);
        Intent intent = getIntent();
        preferenceKey = intent.getStringExtra("PREFERENCE_KEY");
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away that fragment's state.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.content_cloud_setting_frame, new SyncSettingsFragment());
            fragmentTransaction.commit();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloudAccount event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so handleIntentErrors reads the new extras, for example an auth
        // error that arrives while the screen is open.
        setIntent(intent);
        handleIntentErrors();
    }

    @Override
    public final boolean onOptionsItemSelected(
            MenuItem menuItem
    ) {
        if (menuItem.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Intent errors are checked on every start, so extras present at launch are handled once
        // the activity is visible.
        handleIntentErrors();
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
