/*
 * Hosts a settings screen where the user sets the parts of generated folder names: a prefix, an
 * optional current date with its format, an optional current time with its format, and a postfix.
 * onCreate inflates the layout, applies system-bar insets, puts a RenameSettingsFragment in the
 * content frame and sets up the toolbar. The fragment loads its preferences from XML and fills in
 * each one's icon, summary or checked state from the shared preferences store and
 * DocumentSyncHelper. It then attaches click listeners that are given the fragment itself. The
 * static helpers prepareInput and commitEdit work on a text-input view that is built lazily and
 * kept in the fragment's public fields.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.InflateFolderNamePreview;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.ActionClickListener;
import unnamed.DialogFlag;
import unnamed.DocumentSyncHelper;
import unnamed.ErrorLogger;
import unnamed.IconFactory;

public class NewDocumentNameSettings extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate from R.id.toolbar and used as the support action bar.
     */
    public Toolbar toolbar;

    /**
     * Preference screen for the document name settings.
     */
    public static class RenameSettingsFragment extends PreferenceFragmentCompat {
        /**
         * The input field inside dialogView; prepareInput assigns it in the same step as
         * dialogView, so both stay null until prepareInput first runs.
         */
        public EditText editText;
        /**
         * Inflated once by prepareInput and reused on later calls, so the same view and EditText
         * serve every edit on this fragment.
         */
        public View dialogView;
        /**
         * Created lazily by prepareInput; commitEdit only detaches through it when both it and
         * editText exist.
         */
        public DialogFlag inputHelper;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The XML must be added before any findPreference call below, including the one inside
            // updatePreviewFolderName, or those lookups return null.
            addPreferencesFromResource(R.xml.file_rename_preferences);
            updatePreviewFolderName();

            // Each key looked up here must exist in file_rename_preferences, because the result is
            // dereferenced straight away with no null check.
            Preference prefixNamePref = findPreference("prefix_name");
            prefixNamePref.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_alpha_p_box));
            // The summary shows the current prefix as DocumentSyncHelper reports it.
            prefixNamePref.setSummary(DocumentSyncHelper.getPrefixFolderName());
            prefixNamePref.setOnPreferenceClickListener(new PrefixPreferenceClickListener(this, prefixNamePref));

            SwitchPreference currentDate = findPreference("current_date");
            currentDate.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_calendar));

            // A stored "CURRENT_DATE" value wins; the resource default is used only when the key
            // has never been written.
            boolean currentDateFormat = ModuleAppConfig.instance.getPreferenceHelper().prefs.
                    getBoolean("CURRENT_DATE",
                    ResourceHelper.getBoolean(R.bool.current_date_visibility_dv));
            currentDate.setChecked(currentDateFormat);
            currentDate.setOnPreferenceClickListener(new DateSwitchPreferenceListener(this,currentDate));

            Preference dateFormat = findPreference("date_format");
            dateFormat.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_calendar_edit));
            // The summary is replaced only when a non-empty format is stored; otherwise the
            // summary from the XML stays.
            if (!TextUtils.isEmpty(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_DATE_FORMAT", ""))) {
                dateFormat.setSummary(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_DATE_FORMAT", ""));
            }
            dateFormat.setOnPreferenceClickListener(new DateFormatPreferenceListener(this));

            Preference timeFormat = findPreference("time_format");
            timeFormat.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_camera_timer));
            if (!TextUtils.isEmpty(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_TIME_FORMAT", ""))) {
                timeFormat.setSummary(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_TIME_FORMAT", ""));
            }
            timeFormat.setOnPreferenceClickListener(new TimeFormatPreferenceListener(this));

            SwitchPreference currentTime = findPreference("current_time");
            currentTime.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_clock));

            // Same rule as the date switch: a stored "CURRENT_TIME" wins over the resource
            // default.
            boolean currentTimeFormat = ModuleAppConfig.instance.getPreferenceHelper().prefs.
                    getBoolean("CURRENT_TIME",
                    ResourceHelper.getBoolean(R.bool.current_time_visibility_dv));
            currentTime.setChecked(currentTimeFormat);
            currentTime.setOnPreferenceClickListener(new TimeSwitchPreferenceListener(this,currentTime));

            Preference postfixNamePref = findPreference("postfix_name");
            postfixNamePref.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_alpha_p_box));
            postfixNamePref.setSummary(DocumentSyncHelper.getPostfixFolderName());
            postfixNamePref.setOnPreferenceClickListener(new PostfixPreferenceClickListener(this, postfixNamePref));
        }

        /**
         * Update PreviewName
         */
        public final void updatePreviewFolderName() {
            // Fills the preview with the title that DocumentSyncHelper builds from the current
            // settings. If that title is the empty string, the app's doc_scanner string is shown
            // instead.
            InflateFolderNamePreview previewFolderName = findPreference("preview_folder_name");
            String folderTitle = DocumentSyncHelper.buildFolderTitle();
            if (!folderTitle.equals("")) {
                previewFolderName.setText(folderTitle);
            } else
                previewFolderName.setText(ModuleAppConfig.instance.getString(R.string.doc_scanner));
        }

        /**
         * Because the view is built only once, the same EditText is reused on every call, so its
         * text is always reset. A null or empty name leaves the field blank; any other name
         * replaces the previous text. Then the keyboard is shown for the field.
         */
        public static void prepareInput(RenameSettingsFragment fragment,String name) {
            if (fragment.dialogView == null) {
                fragment.dialogView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.inflate_simple_input_dialog, null);
                fragment.editText = fragment.dialogView.findViewById(R.id.simple_edittext);
                fragment.editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            if (!TextUtils.isEmpty(name)) {
                fragment.editText.setText("");
                fragment.editText.setText(name);
            }else {
                fragment.editText.setText("");
            }
            // Created once and kept, so commitEdit can later detach the field through the same
            // helper.
            if (fragment.inputHelper == null) {
                fragment.inputHelper = new DialogFlag();
            }
            DialogFlag.showKeyboard(fragment.editText);
        }
        /**
         * Does nothing until prepareInput has run, because both fields are still null before that.
         * Any exception from detach is logged and swallowed, so the caller carries on.
         */
        public static void commitEdit(RenameSettingsFragment fragment) {
            try {
                if (fragment.inputHelper != null && fragment.editText != null) {
                    fragment.inputHelper.detach(fragment.editText);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_name_provider);

        applyWindowInsets();

        // Display the fragment as the main content.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the frame, including one restored after
        // recreation, so each onCreate installs a fresh fragment.
        transaction.replace(R.id.content_rename_setting_frame, new RenameSettingsFragment());
        transaction.commit();
        //Set up Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is only set when the layout contains a toolbar.
        String text = ModuleAppConfig.instance.getString(R.string.rename_setting);
        if (toolbar != null)
            setTitle(text);
        //Setting Home Button
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 12));
    }


    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        //Handle the home button and up button
        int id = item.getItemId();
        // The Up arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onCreate and again on every configuration change, so the inset padding of the
     * app bar, the content frame and the view below is worked out again after rotation or
     * resizing.
     */
    public final void applyWindowInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_rename_setting_frame), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.adRenameSettingView),true,false,true,true);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyWindowInsets();
    }
}
