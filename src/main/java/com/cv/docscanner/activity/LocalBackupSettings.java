/*
 * Local backup and restore screen. onCreate builds the LocalBackupManager first and then inserts
 * the fragment, whose preferences hand that manager to their click listeners. runBackup checks for
 * an existing backup, then either asks for confirmation or starts a user-started backup with a
 * progress callback. The fragment shows the backup mode from DLP_BACKUP_TYPE. It also shows a
 * status line from the stored last-backup time, verified document count and byte total, rebuilt on
 * creation and on every resume. Every activity result goes to the manager.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.activity.BaseActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.text.DateFormat;
import java.util.Date;

import unnamed.ActionClickListener;
import unnamed.BackPressHandler;
import unnamed.BackgroundTask;
import unnamed.BackupModePreference;
import unnamed.BillingUtils;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.IconFactory;
import unnamed.LocalBackupClearListener;
import unnamed.MultiCallback;
import unnamed.PreferenceIconRegistry;
import unnamed.PreferenceScroller;
import unnamed.ProgressCallback;
import unnamed.RestoreClickHandler;
import unnamed.RestoreConfirmListener;

public class LocalBackupSettings extends BaseActivity {
    public Toolbar toolbar;
    public LocalBackupManager backupManager;
    /**
     * Null when the intent has no PREFERENCE_KEY extra; the fragment hands it to
     * PreferenceScroller after layout.
     */
    public String preferenceKey;
    public BackPressHandler backPressCallback;

    /**
     * Called at creation and on each configuration change, so insets follow rotation.
     */
    public final void applyInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_import_and_export), true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.banner_view_wrapper), true, false, true, true);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyInsets();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_and_export);
        if (this.backPressCallback == null) {
            this.backPressCallback = new BackPressHandler(this, 13);
            this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        }
        this.applyInsets();

        // Must exist before the fragment builds its preferences, because onCreatePreferences reads
        // activity.backupManager and hands it to the click listeners.
        backupManager = new LocalBackupManager(this);
        preferenceKey = getIntent().getStringExtra("PREFERENCE_KEY");
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_import_and_export, new LocalBackupPreferenceFragment());
        // commit is asynchronous: the fragment's onCreatePreferences runs after this onCreate
        // returns, once the toolbar below is already set up.
        transaction.commit();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
        }
        // Makes the layout's toolbar the action bar; the title set just after replaces the empty
        // one.
        setSupportActionBar(toolbar);

        String title = ModuleAppConfig.instance.getString(R.string.backup_and_restore);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 6));

        initGlobal("THEME_SETTING_OTHER");
    }

    /**
     * Any exception, whether in checking for a backup or in starting one, is logged and shown
     * through FileUtils.showMessage. The screen stays open.
     */
    public final void runBackup() {
        boolean isBackupFileExist;
        try {
            isBackupFileExist = backupManager.hasBackup();
        } catch (Exception e) {
            // If the existence check fails, no backup is attempted at all.
            FileUtils.showMessage(this, null, ErrorLogger.log(e));
            return;
        }

        try {
            // An existing backup needs confirmation; otherwise the backup runs in the background.
            if (isBackupFileExist) {
                // The confirm dialog's outcome is left to RestoreConfirmListener; nothing more
                // runs here.
                backupManager.showConfirmDialog(
                        ModuleAppConfig.instance.getString(R.string.restore_existing_backups_file_msg),
                        new RestoreConfirmListener(this)
                );
                return;
            }
            // The callback is created per run, typed BACKUP, with no extra argument.
            ProgressCallback backupTask = backupManager.createCallback(DLPCallbackType.BACKUP, null);
            // runBackup(true, ..) is the user-started run, reporting to the callback.
            backupManager.runBackup(true, backupTask);
            return;
        } catch (Exception e) {
            FileUtils.showMessage(this, null, ErrorLogger.log(e));
        }
    }

    /** After a backup mode other than Disabled is chosen: back up now under the new mode. */
    public final void applyBackupSettings() {
        runBackup();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to backupManager, whatever its request or result code.
        // ImportExportSettings filters first.
        backupManager.onFolderPicked(requestCode, data);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    public static class LocalBackupPreferenceFragment extends PreferenceFragmentCompat {
        public RecyclerView recyclerView;

        /**
         * Three cases from the stored mode. "Disabled" gives the off summary and "Enabled" the
         * full one. Any other value gives the limited one, including the "" default when the key
         * was never written.
         */
        public static void setBackupModeSummary(Preference backupTypePreference) {
            String backupType = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DLP_BACKUP_TYPE", "");
            if (TextUtils.equals(backupType, "Disabled")) {
                backupTypePreference.setSummary(R.string.local_backup_mode_off);
            } else if (TextUtils.equals(backupType, "Enabled")) {
                backupTypePreference.setSummary(R.string.local_backup_mode_full);
            } else {
                backupTypePreference.setSummary(R.string.local_backup_mode_limited);
            }
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.local_backup_preferences);
            // This fragment is added only by LocalBackupSettings, whose onCreate has already
            // created backupManager.
            LocalBackupSettings activity = (LocalBackupSettings) getActivity();
            // The same manager instance the activity created; the backup, restore and clear
            // listeners below all share it.
            LocalBackupManager backupSync = activity.backupManager;

            // This result, like the backup, restore and clear keys, is used without a null check,
            // so those keys must exist in local_backup_preferences. Only dlp_backup_info is
            // checked.
            Preference localBackupTypePreference = findPreference("local_backup_type");
            setBackupModeSummary(localBackupTypePreference);
            localBackupTypePreference.setOnPreferenceClickListener(
                    new BackupModePreference(this, localBackupTypePreference)
            );
            // Fills the status line at creation as well, before the first onResume.
            refreshBackupStatus();
            findPreference("backup_local_data").setOnPreferenceClickListener(new MultiCallback(this, backupSync, localBackupTypePreference, 26));
            findPreference("restore_local_backup_data").setOnPreferenceClickListener(new RestoreClickHandler(backupSync, 2));
            findPreference("clear_local_backup_data").setOnPreferenceClickListener(new LocalBackupClearListener(this, backupSync));
            Preference infoPreference = findPreference("dlp_backup_info");
            if (infoPreference != null) {
                infoPreference.setSummary(R.string.local_backup_info);
            }

            PreferenceIconRegistry.applyIcons(getPreferenceScreen());
            Preference preference = findPreference("local_backup_status");
            // Set after applyIcons, so this icon is the one left on the status row.
            preference.setIcon(IconFactory.create(CommunityMaterial.Icon2.cmd_information_outline));
        }

        @Override
        public final void onResume() {
            super.onResume();
            refreshBackupStatus();
        }

        /**
         * Returns early if the status row is absent or the fragment has no context, for example
         * when detached.
         */
        public final void refreshBackupStatus() {
            Preference preference = findPreference("local_backup_status");
            if (preference == null || getContext() == null) {
                return;
            }
            String summary = getString(R.string.local_backup_no_verified_copy);
            SharedPreferences sharedPreferences = ModuleAppConfig.instance.getPreferenceHelper()
                    .prefs;
            long lastBackupTime = sharedPreferences.getLong(
                    "DLP_LAST_BACKUP_TIME",
                    0L
            );
            long verifiedDocuments = sharedPreferences.getLong(
                    "DLP_VERIFIED_DOCUMENTS",
                    0L
            );
            // Both values must be positive. A stored time with zero verified documents still shows
            // the no-verified-copy message.
            if (lastBackupTime > 0L && verifiedDocuments > 0L) {
                // Medium date and short time in the default locale, from the epoch milliseconds
                // stored in DLP_LAST_BACKUP_TIME.
                String formattedDate = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT
                ).format(new Date(lastBackupTime));
                // A missing DLP_VERIFIED_BYTES counts as 0, which Formatter shows as a zero size
                // rather than skipping the field.
                String formattedSize = Formatter.formatFileSize(
                        requireContext(),
                        sharedPreferences.getLong("DLP_VERIFIED_BYTES", 0L)
                );
                summary = getString(
                        R.string.local_backup_last_saved,
                        formattedDate,
                        verifiedDocuments,
                        formattedSize
                );
            }
            preference.setSummary(summary);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            recyclerView = getListView();
            if (recyclerView == null) return;
            // Posted so that the scroll to the requested key runs after the list has laid out.
            recyclerView.post(() -> PreferenceScroller.scrollTo(recyclerView, ((LocalBackupSettings) getActivity()).preferenceKey, this));
        }
    }
}
