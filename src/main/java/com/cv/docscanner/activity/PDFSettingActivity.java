/*
 * Shows the PDF settings screen. The activity pads its views for the system bars on creation and
 * again on each configuration change it receives, sets up the toolbar, calls `initGlobal`, and
 * puts a `PdfSettingFragment` into the content frame. The fragment loads the PDF preference XML in
 * `onCreate`, wiring margin, page size, orientation, searchable text, watermark and header/footer
 * handlers. It also fills page-size choices from `PageSizes` and applies icons. The orientation
 * summary comes from the cached value, then the saved name, then portrait. After its list view
 * exists, the fragment posts a deferred action.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.CvUtility.ListPreferenceCompat;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.DeferredActionRunnable;
import unnamed.IconFactory;
import unnamed.OrientationPreferenceListener;
import unnamed.PageSizes;
import unnamed.PdfSettingsCache;
import unnamed.PreferenceIconRegistry;
import unnamed.SwitchPreferenceListener;

public class PDFSettingActivity extends BaseActivity {

    public String preferenceKey;
    public Toolbar toolbar;

    public static final int DEFAULT_VALUE = 0;

    /**
     * The app bar and content frame get padding, while the warning and banner wrapper get margins
     * instead. Only the banner wrapper passes true as the last flag.
     */
    public void applySystemBarInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetMargin(findViewById(R.id.global_setting_warning), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_auto_setting_frame), true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.banner_view_wrapper), true, false, true, true);
    }

    /**
     * Android calls this only for changes the activity handles without being recreated, so the
     * insets must be reapplied here because `onCreate` will not run again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applySystemBarInsets();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_setting_activity);
        applySystemBarInsets();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // set the toolbar title
        String title = ModuleAppConfig.instance.getString(R.string.pdf_settings);
        if (toolbar != null) {
            setTitle(title);
        }

        // enable go back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Navigation clicks go to an `ActionClickListener` built from this activity and the code
        // 18.
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 18));

        initGlobal("THEME_SETTING_OTHER");

        final Intent intent = getIntent();
        preferenceKey = intent.getStringExtra("PREFERENCE_KEY");

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // `replace` keeps a single settings fragment in the frame even when the activity is
        // recreated.
        fragmentTransaction.replace(R.id.content_auto_setting_frame, new PdfSettingFragment());
        fragmentTransaction.commit();
    }

    public static class PdfSettingFragment extends PreferenceFragmentCompat {

        public RecyclerView recyclerView;

        /**
         * This is left empty; `PreferenceFragmentCompat.onCreate` calls it first, and the XML is
         * added afterwards in `onCreate` below.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This must follow `super.onCreate`, which prepares the preference manager that
            // `addPreferencesFromResource` needs.
            addPreferencesFromResource(R.xml.pdf_setting_preferences);

            // PDF Margin
            Preference pdfMarginPref = findPreference("pdf_margin");
            // Margin and page size each get their own new `PdfSettingsChangedListener`.
            pdfMarginPref.setOnPreferenceClickListener(new PdfSettingsChangedListener());

            //PDF Page size:
            Preference pageSizePref = findPreference("pdf_page_size");
            pageSizePref.setIcon(IconFactory.createAccentIcon(CommunityMaterial.Icon2.cmd_format_page_break));

            // The choices are replaced only for a `ListPreferenceCompat`; any other preference
            // type keeps just the icon and listener.
            if (pageSizePref instanceof ListPreferenceCompat) {
                ListPreferenceCompat listPreferenceCompat = (ListPreferenceCompat) pageSizePref;
                // Entries and entry values pair by index, so the two `PageSizes` arrays must have
                // matching length and order.
                listPreferenceCompat.setEntries(PageSizes.getPageSizeNames());
                listPreferenceCompat.setEntryValues(PageSizes.getPageSizeValues());
            }

            pageSizePref.setOnPreferenceClickListener(new PdfSettingsChangedListener());

            //pdf Orientation type key:
            Preference pref = findPreference("pdf_orientation_key");
            // The summary shows the display name of the orientation resolved by
            // `getPDFOrientation`.
            pref.setSummary(getPDFOrientation().getDisplayName());
            pref.setOnPreferenceClickListener(new OrientationPreferenceListener(this, 25));


            //searchable text pdf
            SwitchPreference prefSearchableTextPdf = findPreference("pdf_searchable_text_key");

            // The state is read from `ENABLE_PDF_SEARCH_TEXT_KEY`, not the preference's own key,
            // and defaults to off.
            prefSearchableTextPdf.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("ENABLE_PDF_SEARCH_TEXT_KEY", false));
            prefSearchableTextPdf.setOnPreferenceClickListener(new SwitchPreferenceListener(prefSearchableTextPdf, 1));


            //set watermark for pdf
            final Preference watermarkPref = findPreference("pdf_global_watermark_key");
            // Watermark clicks go to an `ActionHandler` with code 0, this fragment and the
            // preference itself.
            watermarkPref.setOnPreferenceClickListener(new ActionHandler(0, this, watermarkPref));

            //header and footer settings
            findPreference("pdf_hf_setting").setOnPreferenceClickListener(new PdfHeaderFooterClickListener(this));


            // This runs after every preference above is set up, so all of them receive icons.
            PreferenceIconRegistry.applyIcons(getPreferenceScreen());

        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            recyclerView = getListView();
            // Posting is skipped when no list view is available.
            if (recyclerView == null) return;

            // The action with code 27 runs on a later pass of the view's message loop, after this
            // callback returns.
            recyclerView.post(new DeferredActionRunnable(this, 27));
        }

        /**
         * get current pdf page orientation: the cached one, else the last saved one,
         * falling back to portrait.
         * */
        private PDFPageOrientationEnum getPDFOrientation() {
            // A cached orientation wins over the saved one, and the value read from preferences is
            // not written back to the cache.
            PDFPageOrientationEnum pdfPageOrientationEnum = PdfSettingsCache.pageOrientation;
            if (pdfPageOrientationEnum == null) {
                try {
                    // `valueOf` throws for a name that matches no constant, so a stored
                    // "SIDEWAYS", for example, lands in the catch and becomes `PORTRAIT`.
                    pdfPageOrientationEnum = PDFPageOrientationEnum
                            .valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_PDF_ORIENTATION", "PORTRAIT"));

                } catch (Exception e) {

                    pdfPageOrientationEnum = PDFPageOrientationEnum.PORTRAIT;

                }
            }
            return pdfPageOrientationEnum;
        }

    }

}
