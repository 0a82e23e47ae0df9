/*
 * Settings screen for automatic cloud upload. The activity sets up the toolbar and insets and
 * hosts a preference fragment that binds each entry to the shared preference helper. The main
 * switch writes AUTO_FOLDER_DATA_CLOUD_SYNC, and the format entry opens a picker that stores
 * LAST_SELECTED_AUTO_UPLOAD_TYPE. refreshPreferenceState runs on resume and after each switch
 * change. It recomputes, from the signed-in account and the stored flag, which entries are shown
 * or enabled, and rewrites the format summary.
 */
package com.cv.bellafen.cloudsystem;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.ActionClickListener;
import unnamed.DocScannerUtils2;
import unnamed.DocumentSyncHelper;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.IconFactory;

public class AutoUploadSetting extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_upload_setting);
        // The two calls use different flag sets, so the app bar and the content frame split the
        // system-bar padding between them.
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_auto_setting_frame), true, false, true, true);

        // This is skipped on recreation, because the FragmentManager restores the earlier fragment
        // itself and another replace would swap it for a fresh instance.
        if (savedInstanceState == null) {
            // Display the fragment as the main content.
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.content_auto_setting_frame, new AutoUploadPreferenceFragment());
            transaction.commit();
        }


        //Set the toolbar
        toolbar = findViewById(R.id.toolbar);

        //Set the toolbar as Action bar
        setSupportActionBar(toolbar);

        //Set the title for toolbar
        String title = ModuleAppConfig.instance.getString(R.string.cloud_exports_title);

        //If the toolbar is initialised
        if (toolbar != null) {
            //Set the title
            toolbar.setTitle(title);
        }

        //If there is support action bar
        if (getSupportActionBar() != null) {
            //Show the back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //Set the setOnClickListener for toolbar
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 6));

    }


    /**
     * Preferences are inflated in onCreate with addPreferencesFromResource, which is why
     * onCreatePreferences is left empty.
     */
    public static class AutoUploadPreferenceFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.auto_upload_preferences);

            SwitchPreference autoUpload = findPreference("enable_auto_upload_document");
            autoUpload.setIcon(IconFactory.create(CommunityMaterial.Icon2.cmd_folder_upload));
            // The switch is synced to the helper's AUTO_FOLDER_DATA_CLOUD_SYNC flag, which
            // defaults to off when unset.
            autoUpload.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("AUTO_FOLDER_DATA_CLOUD_SYNC", false));
            autoUpload.setOnPreferenceChangeListener((preference, newValue) -> {
                // The new value is stored before the refresh runs. Otherwise
                // refreshPreferenceState would read the old flag and undo the toggle through
                // setChecked.
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_FOLDER_DATA_CLOUD_SYNC", (Boolean) newValue);
                refreshPreferenceState();
                return true;
            });

            Preference cloudAutoFormat = findPreference("auto_upload_type");
            cloudAutoFormat.setIcon(IconFactory.create(CommunityMaterial.Icon2.cmd_file_upload));
            updateFormatSummary(cloudAutoFormat);
            cloudAutoFormat.setOnPreferenceClickListener(preference -> {
                // The picked format is stored where DocScannerUtils2.lastAutoUploadFormat reads it.
                int selected = DocScannerUtils2.lastAutoUploadFormat() == UploadFormatEnum.JPG ? 1 : 0;
                // The picker opens with row 1 preselected when the last format is JPG, and row 0
                // for any other format. The callback stores the chosen enum's name and updates the
                // summary at once.
                DocumentSyncHelper.showUploadFormatDialog(getActivity(), selected, format -> {
                    ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SELECTED_AUTO_UPLOAD_TYPE", format.name());
                    updateFormatSummary(cloudAutoFormat);
                });
                return true;
            });

            // These two entries only get icons here; refreshPreferenceState controls whether they
            // are enabled.
            findPreference("AUTO_ALL_TYPE_FOLDER_DATA_CLOUD_SYNC").setIcon(IconFactory.create(CommunityMaterial.Icon2.cmd_folder_upload));
            findPreference("AUTO_FOLDER_DATA_CLOUD_SYNC_ON_RENAME").setIcon(IconFactory.create(CommunityMaterial.Icon2.cmd_fountain_pen_tip));
        }

        @Override
        public void onResume() {
            super.onResume();
            // The state is rechecked on every resume, so a sign-in or sign-out made elsewhere
            // shows on return.
            refreshPreferenceState();
        }

        public void refreshPreferenceState() {
            boolean isSignedIn = false;
            try {
                // The user counts as signed in when selectAccount returns non-null. An exception
                // counts as signed out and is logged.
                isSignedIn = CloudSyncWorker.selectAccount() != null;
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            boolean cloudExportEnabled = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("AUTO_FOLDER_DATA_CLOUD_SYNC", false);


            SwitchPreference enableCloudExport = findPreference("enable_auto_upload_document");
            enableCloudExport.setChecked(cloudExportEnabled);
            enableCloudExport.setSummary(getString(isSignedIn
                    ? R.string.cloud_exports_summary
                    : R.string.cloud_exports_account_missing));
            // The switch stays visible while the flag is on even without an account, so it can
            // still be turned off. With neither an account nor the flag, it is hidden.
            enableCloudExport.setVisible(isSignedIn || cloudExportEnabled);

            String[] dependentPrefKeys = {
                    "auto_upload_type",
                    "AUTO_ALL_TYPE_FOLDER_DATA_CLOUD_SYNC",
                    "AUTO_FOLDER_DATA_CLOUD_SYNC_ON_RENAME"
            };
            for (String key : dependentPrefKeys) {
                // All three dependent entries are usable only with both an account and the flag
                // on. For example, signed in with the switch off gives three disabled entries.
                findPreference(key).setEnabled(isSignedIn && cloudExportEnabled);
            }
            updateFormatSummary(findPreference("auto_upload_type"));
        }

        public void updateFormatSummary(Preference cloudAutoFormat) {
            // The stored format's display name is placed into the summary template. This runs
            // after creation, after a pick and on every refresh.
            cloudAutoFormat.setSummary(getString(R.string.cloud_exports_format_summary, getString(DocScannerUtils2.lastAutoUploadFormat().getDisplayName())));
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            //nothing
        }
    }

}
