/*
 * Builds the app's settings screen: the activity applies system bar insets, registers a back-press
 * callback, sets up the toolbar and a search menu item, then puts a new SettingsFragment into the
 * content frame. The fragment inflates the preference XML, reads the current stored values to set
 * each entry's checked state, enablement and summary, and gives each entry a click or change
 * listener. The search collects every visible, titled, keyed entry depth first and scrolls the
 * fragment's list to the chosen one through PreferenceScroller. An intent extra can ask for the
 * same scroll at startup; it is held back until the fragment's list view exists. Each creation
 * also schedules a local change sync.
 */
package com.cv.docscanner.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.helper.VersionNameLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.Arrays;

import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.AppUtils;
import unnamed.BackPressHandler;
import unnamed.CameraCaptureHelper;
import unnamed.ConsentManager;
import unnamed.DialogActionHandler;
import unnamed.DialogCallback;

import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ImageSettings;
import unnamed.InputValidator;
import unnamed.OrientationMetadata;
import unnamed.PreferenceIconRegistry;
import unnamed.PreferenceScroller;
import unnamed.PreferenceSelectionClickListener;
import unnamed.PreferenceStore;
import unnamed.RsaSsaKeyHandler;
import unnamed.SettingsPreferenceClickListener;
import unnamed.SettingsSwitchListener;
import unnamed.StringBuilderHelper;
import unnamed.SwitchPreferenceClickListener;

public class SettingsNativeActivity extends BaseActivity {

    /**
     * Created once in onCreate and registered with the dispatcher against this activity's
     * lifecycle; the null check keeps the same callback from being added a second time.
     */
    public BackPressHandler backPressedCallback;


    public Toolbar toolbar;
    public SettingsFragment settingsFragment;

    /**
     * Fallback position that indexOfValue returns when the value is empty or not in the list.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns the first position of value in entryValues, or DEFAULT_INDEX (0) for a null, empty
     * or absent value. For example, "fr" in {"en","fr"} gives 1, while "de" gives -1 from indexOf,
     * which becomes 0. entryValues must be non-null whenever value is non-empty.
     */
    public static int indexOfValue(String value, String[] entryValues) {
        if (!TextUtils.isEmpty(value)) {
            int idx = Arrays.asList(entryValues).indexOf(value);
            return idx < 0 ? DEFAULT_INDEX : idx;
        }
        return DEFAULT_INDEX;
    }

    /**
     * The app bar and the settings frame get the system bar insets as padding, and the banner
     * wrapper gets them as margin, each with its own side flags; the method runs again on
     * configuration change so the spacing follows the new insets.
     */
    public void applyWindowInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_setting_frame),
                true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.banner_view_wrapper), true, false, true, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyWindowInsets();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_native_layout);

        // Guards against registering a second callback if onCreate runs again on the same
        // instance.
        if (backPressedCallback == null) {
            backPressedCallback = new BackPressHandler(this, 23);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }

        applyWindowInsets();

        //Default Fragment initialization
        settingsFragment = new SettingsFragment();
        // A fresh SettingsFragment replaces whatever the frame holds, including a fragment
        // restored after recreation, so settingsFragment always refers to the fragment just
        // committed.
        StringBuilderHelper.newTransaction(getSupportFragmentManager(), getSupportFragmentManager()).replace(R.id.content_setting_frame, settingsFragment).commit();

        this.toolbar = findViewById(R.id.toolbar);

        // The title is cleared before the toolbar becomes the support action bar and set to the
        // localized "settings" text afterwards.
        if (this.toolbar != null) {
            this.toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);

        String toolbarTitle = ModuleAppConfig.instance.getString(R.string.settings);
        if (this.toolbar != null) {
            this.toolbar.setTitle(toolbarTitle);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation clicks go to ActionClickListener with code 29; the android.R.id.home branch
        // in onOptionsItemSelected closes the screen with finish().
        this.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 29));

        ///Set sync on change happen
        com.cv.bellafen.cloudsystem.sync.SyncScheduler.scheduleLocalChangeSync();
        initGlobal("THEME_SETTING_OTHER");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search icon is tinted with the theme's iconColorSecondary, and its click opens
        // showSettingsSearch. The click returns true so it counts as consumed, which leaves
        // onOptionsItemSelected's search branch with nothing to do.
        getMenuInflater().inflate(R.menu.menu_native_setting, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final TypedValue typedValue = new TypedValue();
        // With resolveRefs true, typedValue.data holds the resolved colour int; SRC_IN keeps the
        // icon's shape and replaces its colour.
        this.getTheme().resolveAttribute(R.attr.iconColorSecondary, typedValue, true);
        int color = typedValue.data;
        Drawable svgDrawableMenu = ContextCompat.getDrawable(this, R.drawable.ic_search_icon);
        if (svgDrawableMenu != null) {
            svgDrawableMenu.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            searchItem.setIcon(svgDrawableMenu);
        }
        searchItem.setOnMenuItemClickListener(item -> {
            showSettingsSearch();
            return true;
        });
        return true;
    }

    /**
     * The settings search: a list of every entry of the settings screen by title; the chosen entry
     * is scrolled to (PreferenceScroller).
     */
    public final void showSettingsSearch() {
        // Nothing is shown until the fragment has built its preference screen.
        if (settingsFragment == null || settingsFragment.getPreferenceScreen() == null) {
            return;
        }
        java.util.ArrayList<androidx.preference.Preference> entries = new java.util.ArrayList<>();
        java.util.ArrayList<CharSequence> titles = new java.util.ArrayList<>();
        // entries and titles are filled in lockstep, so a dialog row's position is also the index
        // of its Preference in entries.
        collectPreferences(settingsFragment.getPreferenceScreen(), entries, titles);
        // Picking a row scrolls the fragment's list to that entry's key. The cancel button has no
        // listener and only dismisses the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.search)
                .setItems(titles.toArray(new CharSequence[0]), (dialog, position) -> PreferenceScroller.scrollTo(settingsFragment.getListView(), entries.get(position).getKey(), settingsFragment))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** The titled entries with a key under group, depth first. */
    public static void collectPreferences(androidx.preference.PreferenceGroup group, java.util.ArrayList<androidx.preference.Preference> entries, java.util.ArrayList<CharSequence> titles) {
        // Groups, such as categories and nested screens, are searched recursively but are not
        // listed themselves. A leaf is listed only if it has a key and a title and is visible.
        // Example: screen [Category[p1, p2 hidden], p3] yields entries [p1, p3]. Visibility is
        // checked only on leaves, so the children of a hidden group are still collected.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            androidx.preference.Preference preference = group.getPreference(i);
            if (preference instanceof androidx.preference.PreferenceGroup) {
                collectPreferences((androidx.preference.PreferenceGroup) preference, entries, titles);
            } else if (preference.getKey() != null && preference.getTitle() != null && preference.isVisible()) {
                entries.add(preference);
                titles.add(preference.getTitle());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen. The search item returns true because its own click listener has
        // already opened the search.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Preference fragment that builds every settings entry from R.xml.preferences. Each
     * findPreference result is used without a null check, so every key looked up here must exist
     * in that XML.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * The fragment's list view, cached in onViewCreated.
         */
        public RecyclerView recyclerView;

        //initial scroll position
        public int initialScrollPosition = 0;

        //scroll preference
        public String scrollPreferenceKey = null;
        /** The scroll to scrollPreferenceKey, kept until the list exists. */
        public Runnable pendingScrollRunnable;

        /**
         * Runs once per fragment creation: it inflates the XML, then wires the entries in the
         * order of the screen's sections. After that it applies icons, schedules any requested
         * scroll and sets up the consent-driven privacy entry.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.preferences);

            if (getActivity() != null && getActivity().getIntent() != null) {
                scrollPreferenceKey = getActivity().getIntent().getStringExtra("SETTING_SCROLL_PREFERENCES_KEY");
            }

            //get version name

            VersionNameLayout versionNameLayout = findPreference("version_name");
            // Each entry handled by SettingsPreferenceClickListener gets its own integer code, so
            // one listener class serves many entries.
            versionNameLayout.clickListener = new SettingsPreferenceClickListener(this, 0);


            //PDF setting option

            Preference pdfSettingPref = findPreference("pdf_setting_pref_key");
            pdfSettingPref.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 2));


            //OCR setting option

            Preference ocrSettingPref = findPreference("ocr_setting_key");
            ocrSettingPref.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 5));


            //Initialize the Home screen preference

            String RECENT_KEY = "recent_item_key";
            String FAV_KEY = "favourite_item_key";
            String TAG_ITEM_KEY = "tag_item_key";


            PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
            // The stored tag switch value, with a resource default. It controls whether the
            // recent, favourite and recent-number entries are enabled, and it sets the recent
            // icon's alpha to 0xA0 (160/255) when on and 0x50 (80/255) when off.
            boolean tabVisibility = preferenceStore.prefs.getBoolean(TAG_ITEM_KEY, ResourceHelper.getBoolean(R.bool.tab_visibility_dv));

            SwitchPreference homeScreenRecentNumberCheckbox = findPreference(RECENT_KEY);
            IconDrawable recentIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_history);
            recentIcon.setAlpha(tabVisibility ? 0xA0 : 0x50);
            homeScreenRecentNumberCheckbox.setIcon(recentIcon);
            homeScreenRecentNumberCheckbox.setEnabled(tabVisibility);
            homeScreenRecentNumberCheckbox.setOnPreferenceChangeListener(new RsaSsaKeyHandler(21));


            SwitchPreference homeScreenFavouriteCheckbox = findPreference(FAV_KEY);
            homeScreenFavouriteCheckbox.setEnabled(tabVisibility);
            homeScreenFavouriteCheckbox.setOnPreferenceChangeListener(new RsaSsaKeyHandler(22));


            Preference numberPrefHomeScreen = findPreference("recent_number");
            numberPrefHomeScreen.setEnabled(tabVisibility);
            // The summary shows the stored RECENT_NUMBER, or 50 if none is stored.
            numberPrefHomeScreen.setSummary(String.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("RECENT_NUMBER", 50)));
            numberPrefHomeScreen.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 6));


            //Initialize tag item key
            SwitchPreference tagPref = findPreference(TAG_ITEM_KEY);
            IconDrawable tagIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_tag_text_outline);
            tagPref.setIcon(tagIcon);
            // The change listener is handed the three entries whose enabled state depends on this
            // switch.
            tagPref.setOnPreferenceChangeListener(new SettingsSwitchChangeListener(this, homeScreenRecentNumberCheckbox, homeScreenFavouriteCheckbox, numberPrefHomeScreen));

            //Initialize preference tool shortcut
            String TOOL_SHORTCUT_KEY = "tool_shortcut_key";
            SwitchPreference toolsShortcutPref = findPreference(TOOL_SHORTCUT_KEY);
            toolsShortcutPref.setOnPreferenceChangeListener(new RsaSsaKeyHandler(23));


            //Initialize the Date and Time Pref
            Preference dateAndTime = findPreference("date_and_time_setting");
            dateAndTime.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 7));


            //initialize camera as start screen preference
            SwitchPreference start_screen = findPreference("start_screen");
            // The checked state is read from the key named by CameraSettingEnum.HOMESCREEN, not
            // from the preference's own key, with a resource default.
            start_screen.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraSettingEnum.HOMESCREEN.name(), ResourceHelper.getBoolean(R.bool.camera_as_home_screen_visibility_dv)));
            start_screen.setOnPreferenceClickListener(new HomeScreenCameraClickListener(start_screen));

            //Initialize camera option
            SwitchPreference cameraOption = findPreference("camera_option");
            cameraOption.setChecked(CameraCaptureHelper.isCameraOptionEnabled());
            cameraOption.setOnPreferenceClickListener(new SwitchPreferenceClickListener(cameraOption, 4));



            //Initialize Camera sound
            SwitchPreference cameraSound = findPreference("camera_sound");
            cameraSound.setChecked(CameraCaptureHelper.isCaptureSoundEnabled());
            cameraSound.setOnPreferenceClickListener(new CaptureSoundClickListener(cameraSound));



            //camerax setting
            SwitchPreference cameraxSetting = findPreference("CAMERAX_VOLUME_BUTTONS_CAPTURE");
            // Only an icon is set here; toggling is left to the preference's own persistence.
            IconDrawable icon = IconFactory.create(CommunityMaterial.Icon.cmd_camera_iris);
            cameraxSetting.setIcon(icon);



            //initialize PDF quality dropdown
            Preference pdf_quality = findPreference("pdf_quality");
            // The summary reads "<select_export_quality> : <mode name>" for the current export
            // mode.
            updateExportQualitySummary(pdf_quality);
            pdf_quality.setOnPreferenceClickListener(new PreferenceSelectionClickListener(this, pdf_quality, 1));

            //initialize SCANNING FILTER preference
            Preference change_filter_settings = findPreference("change_filter");

            // An unknown or missing stored filter gives null, and the default filter's name is
            // shown instead.
            ColorOptionEnum savedFilter = ColorOptionEnum.getEnumByStringSafely(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_COLOR_FILTER_V2", null));
            String filterName = (savedFilter != null ? savedFilter : ColorOptionEnum.getDefault()).toString();

            change_filter_settings.setSummary(filterName);

            change_filter_settings.setOnPreferenceClickListener(new PreferenceSelectionClickListener(this, change_filter_settings, 0));


            //Initialize the Feedback option
            Preference feedback_email = findPreference("feedback_via_email");

            feedback_email.setOnPreferenceClickListener(new FeedbackOptionsClickListener(this));


            //initialize the privacy policy
            Preference privacy_policy = findPreference("privacy_policy");
            // Opens the privacy policy and returns false.
            privacy_policy.setOnPreferenceClickListener(p -> { com.cv.docscanner.views.Help.openPrivacyPolicy(getActivity()); return false; });



            //Initialize the Send me option
            Preference sendToMe = findPreference("send_to_me");
            sendToMe.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 8));


            //Initialize language dropdown
            String[] entryValues = getResources().getStringArray(R.array.language_code);
            String[] labels = getResources().getStringArray(R.array.language_list);
            String names = "";
            String value;
            Activity activity = getActivity();
            // The stored language code may be null; it is passed to DialogCallback as is.
            value = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SELECTED_LANGUAGE_KEY", null);
            try {
                // Empty means automatic choice. Otherwise the label for the code is shown with the
                // code itself. Example: stored "fr" at position 1 with labels[1] "French" gives
                // "French--fr". An unknown code maps to position 0 through indexOfValue, so
                // labels[0] plus the code is shown if isValidIndex accepts 0. Any exception falls
                // back to the plain auto_select text.
                if (TextUtils.isEmpty(value)) {
                    names = ModuleAppConfig.instance.getString(R.string.auto_select);
                } else {
                    int pos = indexOfValue(value, entryValues);

                    String autoSelect = ModuleAppConfig.instance.getString(R.string.auto_select);
                    names = (DocScannerUtils2.isValidIndex(pos, labels) ? labels[pos] : autoSelect);
                    names = names + "--" + value;
                }
            } catch (Exception e) {
                names = ModuleAppConfig.instance.getString(R.string.auto_select);
            }

            Preference languages_settings = findPreference("language_settings");
            languages_settings.setSummary(names);
            languages_settings.setOnPreferenceClickListener(new DialogCallback(this, value, entryValues, 21));


            SwitchPreference analyticsPref = findPreference("analytics_setting");
            // Analytics counts as on when nothing is stored.
            analyticsPref.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("analytics_setting_key", true));

            analyticsPref.setOnPreferenceClickListener(new SettingsSwitchListener(this, analyticsPref));


            ///CREATE FILE NAME
            Preference createFileName = findPreference("create_filename");
            createFileName.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 9));


            //Check if we can support
            Preference supportDevelopmentLink = findPreference("support_development_setting_link_key");
            supportDevelopmentLink.setOnPreferenceClickListener(new DonateClickListener(this));


            Preference cloudStorageSetting = findPreference("cloud_storage");
            cloudStorageSetting.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 10));

            //backup setting
            Preference import_export_option = findPreference("import_export_option");
            import_export_option.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 11));


            //Internal BACKUP
            Preference internalBackupSettings = findPreference("dlp_backup_internal_option");

            internalBackupSettings.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 12));


            Preference customTheme = findPreference("custom_theme");
            customTheme.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 13));

            //Document Protection
            Preference protectDocument = findPreference("protect_document");
            protectDocument.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 1));


            //Document storage setting
            Preference documentStorageLocation = findPreference("document_storage_location");
            documentStorageLocation.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 3));


            //auto save into the gallery
            SwitchPreference autoSaveGallery = findPreference("auto_save_gallery");
            autoSaveGallery.setChecked(ImageSettings.isAutoSaveToGallery());
            // The " (Storage/Pictures)" suffix appears only while auto-save is on;
            // onAutoSaveGalleryChanged builds the same two summaries when the switch changes.
            if (ImageSettings.isAutoSaveToGallery()) {
                autoSaveGallery.setSummary(ModuleAppConfig.instance.getString(R.string.save_the_document_into_gallery_automatically) + " (Storage/Pictures)");
            } else {
                autoSaveGallery.setSummary(ModuleAppConfig.instance.getString(R.string.save_the_document_into_gallery_automatically));
            }
            autoSaveGallery.setOnPreferenceChangeListener(new SettingsSwitchListener(this, autoSaveGallery));


            ///initialize the start gallery screen prefs
            SwitchPreference startGalleryScreen = findPreference("start_gallery_screen");
            startGalleryScreen.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("start_gallery_screen", false));
            startGalleryScreen.setOnPreferenceClickListener(new SwitchPreferenceClickListener(startGalleryScreen, 2));

            ///initialize the bread crumb option

            SwitchPreference showBreadcrumb = findPreference("show_breadcrumb");
            showBreadcrumb.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("BREADCRUMB_IS_ENABLE_KEY", ResourceHelper.getBoolean(R.bool.show_breadcrumb_visibility_dv)));
            showBreadcrumb.setOnPreferenceClickListener(new SwitchPreferenceClickListener(showBreadcrumb, 3));


            //reset setting
            Preference resetSetting = findPreference("reset_setting");
            resetSetting.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, 4));

            //Initialize icons

            PreferenceScreen pref = getPreferenceScreen();

            // Runs after every entry is configured, over the whole screen.
            PreferenceIconRegistry.applyIcons(pref);

            //Initialize the scroll view

            try {
                // onCreatePreferences can run before the list view exists, so the scroll is stored
                // in pendingScrollRunnable when getListView() is null and posted from
                // onViewCreated.
                if (!TextUtils.isEmpty(scrollPreferenceKey)) {
                    Runnable scrollTask = () -> PreferenceScroller.scrollTo(getListView(), scrollPreferenceKey, this);
                    // run now if the list exists, otherwise once it has been created
                    if (getListView() == null) {
                        pendingScrollRunnable = scrollTask;
                    } else {
                        scrollTask.run();
                    }
                }

            } catch (Exception e) {
                // A failed scroll is only logged, so the rest of the setup still runs.
                ErrorLogger.log(e);
            }


            ///Privacy Setting Preference call
            Preference privacySettings = findPreference("privacy_settings");

            // Creates the shared ConsentManager on first use.
            if (ConsentManager.instance == null)
                ConsentManager.instance = new ConsentManager(ModuleAppConfig.instance);
            ConsentManager consentManager = ConsentManager.instance;

            if (privacySettings != null) {
                // Enables the entry from the current consent state now; the observer below updates
                // it on later changes.
                privacySettings.setEnabled(consentManager.getConsentSummary());

                /* Listener */
                consentManager.consentState.observe(this, required -> privacySettings.setEnabled(Boolean.TRUE.equals(required)));

                // The observer set just above keeps the entry's enabled state in step with
                // consentState for as long as this fragment's lifecycle is active.
                IconDrawable securityIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_security);
                privacySettings.setIcon(securityIcon);

                // Clicks go to ActionHandler with code 22 and the shared consent manager.
                privacySettings.setOnPreferenceClickListener(new ActionHandler(22, this, consentManager));
            }

        }

        /**
         * Caches the list view and posts any pending scroll, so it runs after the views already
         * queued on the list. The field is cleared so the scroll runs only once.
         */
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            this.recyclerView = getListView();
            if (pendingScrollRunnable != null && recyclerView != null) {
                recyclerView.post(pendingScrollRunnable);
                pendingScrollRunnable = null;
            }
        }

        /**
         * Shows a password dialog that cannot be cancelled, so back presses and outside taps don't
         * close it; only its buttons do. OK hands the validator, field and activity to
         * DialogActionHandler with code 14. Cancel hides the keyboard before dismissing. The
         * keyboard is requested after show() so the focused field receives it.
         */
        public void showPasswordDialog(Activity activity) {
            @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.password_input_layout, null);
            final EditText mPasswordEditText = view.findViewById(R.id.password_edittext);
            mPasswordEditText.requestFocus();
            final InputValidator inputValidator = new InputValidator();

            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);

            dialogBuilder.title(R.string.enter_password);
            dialogBuilder.customView(view, false);

            dialogBuilder.cancelable(false);
            dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
            dialogBuilder.onPositive(new DialogActionHandler(this, inputValidator, mPasswordEditText, activity, 14));

            dialogBuilder.negativeText(R.string.cancel);
            dialogBuilder.onNegative((dialog, which) -> { inputValidator.hideKeyboard(mPasswordEditText); dialog.dismiss(); });

            dialogBuilder.show();
            inputValidator.showKeyboard(mPasswordEditText);
        }


        /**
         * Sets the summary to the current export mode's name after the select_export_quality
         * label.
         */
        public void updateExportQualitySummary(Preference exportSetting) {
            ExportModeEnum eme = ExportHelper.getExportMode();
            exportSetting.setSummary(getString(R.string.select_export_quality) + " : " + eme.getName());
        }

        /**
         * Stores the switch's new value under AUTO_ADD_GALLERY_SAVE, then rebuilds the summary
         * from ImageSettings.isAutoSaveToGallery() rather than from newValue. newValue must be a
         * Boolean, or the cast throws ClassCastException.
         */
        public static void onAutoSaveGalleryChanged(final SwitchPreference autoSaveGallery, Object newValue) {
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_ADD_GALLERY_SAVE", (Boolean) newValue);

            if (ImageSettings.isAutoSaveToGallery()) {
                      /* Set sub summary */
                autoSaveGallery.setSummary(ModuleAppConfig.instance.getString(R.string.save_the_document_into_gallery_automatically) + " (Storage/Pictures)");
            } else {
                      /* Remove sub summary */
                autoSaveGallery.setSummary(ModuleAppConfig.instance.getString(R.string.save_the_document_into_gallery_automatically));
            }
        }


    }
}
