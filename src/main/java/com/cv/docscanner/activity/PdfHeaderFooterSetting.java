/*
 * Builds the PDF header and footer settings screen, where each preference shows its stored value
 * and opens an editor when tapped. onCreate takes an optional per-document PdfHeaderFooterCreator
 * out of SessionCache and then installs the nested preference fragment. The fragment binds every
 * preference through the static set*Preference helpers, which read the current value from
 * PdfDefaults, show it as a summary, icon or checked state, and attach a click listener. The
 * master toggle is tied either to that creator's headerFooterEnabled flag or to a global
 * preference, and it enables or disables the margin, page number, header and footer categories.
 * Color picks come back through onColorSelected, which writes the color and posts a
 * PDFSettingsChanged event.
 */
package com.cv.docscanner.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;
import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;

import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.DialogCallback;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.InputDialogListener;
import unnamed.ItemClickListener;
import unnamed.MarginPreferenceListener;

import unnamed.PdfDefaults;
import unnamed.PdfHeaderFooterCreator;
import unnamed.PendingSetting;
import unnamed.PreferenceClickListener;
import unnamed.PreferenceIconRegistry;
import unnamed.PreferenceStore;
import unnamed.SelectionCallback;
import unnamed.SessionCache;
import unnamed.SettingsDialogHandler;
import unnamed.TaskRunner;

/**
 * This class is responsible for PDF setting screen
 */
public class PdfHeaderFooterSetting extends BaseActivity {

    /**
     * Key and preference that onColorSelected writes a picked color to; while it is null, a color
     * pick is ignored.
     */
    public PendingSetting pendingSetting;
    /**
     * Value parseIntText returns when the field is empty or is not a valid integer.
     */
    public static final int NO_VALUE = 0;
    public Toolbar toolbar;
    /**
     * Per-document creator taken from SessionCache in onCreate; null means the screen edits the
     * global settings.
     */
    public PdfHeaderFooterCreator localCreator;


    /**
     * Returns the field's text as an int, or NO_VALUE when there is nothing to parse. For example,
     * "12" gives 12, while "", "abc" and "99999999999" (too large for an int) all give 0, because
     * the catch swallows the NumberFormatException. A real 0 typed by the user can't be told apart
     * from an empty field.
     */
    public static int parseIntText(TextInputEditText textInputEditText) {
        try {
            if (textInputEditText.getText() != null && !TextUtils.isEmpty(textInputEditText.getText().toString())) {
                return Integer.parseInt(textInputEditText.getText().toString());
            }
        } catch (Exception ignore) {
        }

        return NO_VALUE;
    }

    /**
     * Shows the stored font family's enum name as the summary and opens a SettingsDialogHandler
     * for the same key on tap.
     */
    public static void setFontFamilyPreference(FragmentActivity activity, Preference fontFamilyPref, String key, IPDFFontFamily defaultVal, String prefName) {
        String fontFamily = PdfDefaults.getFontFamilyPref(key, defaultVal).name();
        fontFamilyPref.setSummary(fontFamily);
        fontFamilyPref.setOnPreferenceClickListener(new SettingsDialogHandler(activity, prefName, key, defaultVal, fontFamilyPref, 9));
    }

    /**
     * Shows a single-choice list that can't be dismissed by the back button or an outside touch,
     * with checkedCard pre-selected; only the Close button dismisses it.
     */
    public static void showSelectionDialog(Context context, String title, String key, int checkedCard, ArrayList dataList, SelectionCallback callback) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(title);

        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.items(dataList);
        // The pick is stored under key (an enum by its name), then handed to the callback.
        dialogBuilder.itemsCallbackSingleChoice(checkedCard, (dialog, itemView, which, text) -> {
            Object selected = dataList.get(which);
            ModuleAppConfig.instance.getPreferenceHelper().putString(key, selected instanceof Enum ? ((Enum) selected).name() : String.valueOf(selected));
            callback.onSelected(selected);
            // Returning true lets the dialog accept the tapped item as the selection.
            return true;
        });
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.negativeText(R.string.close);
        dialogBuilder.onNegative((dialog, which) -> dialog.dismiss());
        dialogBuilder.show();
    }

    /**
     * Tints a circle icon with the stored color, falling back to PdfDefaults.defaultColor, and
     * opens the color flow for this key on tap. The color object's hashCode is what is passed as
     * the icon color.
     */
    public static void setColorPreference(FragmentActivity activity, String key, Preference preference) {
        java.awt.Color colorValue = PdfDefaults.getColorPref(key, PdfDefaults.defaultColor);
        IconDrawable drawable = IconFactory.create(CommunityMaterial.Icon.cmd_circle);
        drawable.color(colorValue.hashCode());
        preference.setIcon(drawable);
        preference.setOnPreferenceClickListener(new PreferenceClickListener(activity, key, preference));
    }

    /**
     * The summary is the stored int as text, or defVal when nothing is stored. A tap opens an
     * input dialog titled by prefName that edits the same key.
     */
    public static void setIntPreference(FragmentActivity activity, Preference intPreference, String key, int defVal, String prefName) {
        String valueStr = String.valueOf(PdfDefaults.getIntPref(defVal, key));
        intPreference.setSummary(valueStr);
        intPreference.setOnPreferenceClickListener(new InputDialogListener(activity, prefName, key, defVal, intPreference));
    }

    /**
     * Builds a summary from the four stored page margins, each falling back to 24; with nothing
     * stored it reads "left: 24, right: 24, top: 24, bottom: 24". Note that getIntPref takes the
     * default first and the key second.
     */
    public static void setMarginSummary(Preference marginPreference) {
        int leftMargin = PdfDefaults.getIntPref(24, "PDF_SKEY_mLeft");
        int rightMargin = PdfDefaults.getIntPref(24, "PDF_SKEY_mRight");
        int topMargin = PdfDefaults.getIntPref(24, "PDF_SKEY_mTop");
        int bottomMargin = PdfDefaults.getIntPref(24, "PDF_SKEY_mBottom");
        String marginPreferenceSummary = "left: " + leftMargin + ", right: " + rightMargin + ", top: " + topMargin + ", bottom: " + bottomMargin;
        marginPreference.setSummary(marginPreferenceSummary);
    }

    /**
     * The summary is the stored text or defVal. A tap opens a SettingsDialogHandler for text entry
     * on the same key.
     */
    public static void setTextPreference(FragmentActivity activity, Preference textPreference, String key, String defVal, String prefName) {
        textPreference.setSummary(PdfDefaults.getStringPref(key, defVal));
        textPreference.setOnPreferenceClickListener(new SettingsDialogHandler(activity, prefName, key, defVal, textPreference, 7));
    }

    public static void setAlignmentPreference(FragmentActivity activity, String key, Preference alignmentPreference) {
        // A missing stored value reads as ALIGN_LEFT; the summary is the enum name.
        PageLayoutManager.PositionType positionType = PdfDefaults.getPositionPref(key, PageLayoutManager.PositionType.ALIGN_LEFT);
        alignmentPreference.setSummary(positionType.name());
        alignmentPreference.setOnPreferenceClickListener(new PreferenceClickListener(key, activity, alignmentPreference));
    }

    public static void setSwitchPreference(SwitchPreference switchPreference, String key, boolean defVal) {
        // The switch starts at the stored boolean, or defVal when nothing is stored, and its click
        // handler is bound to the same key.
        switchPreference.setChecked(PdfDefaults.getBoolPref(key, defVal));
        switchPreference.setOnPreferenceClickListener(new ActionHandler(6, key, switchPreference));
    }

    /**
     * Handles a picked color for the preference named in pendingSetting. It stores the color int
     * under that key, redraws the circle icon in the new color, and posts PDFSettingsChanged so
     * listeners rebuild. A failure is logged instead of being thrown.
     */
    @Override
    public final void onColorSelected(int dialogId, int color) {
        if (pendingSetting != null) {
            String key = pendingSetting.key;
            Preference preference = pendingSetting.preference;
            try {
                ModuleAppConfig.instance.getPreferenceHelper().putInt(color, key); //set the value
                IconDrawable colorIcon = IconFactory.create(CommunityMaterial.Icon.cmd_circle);
                colorIcon.color(color); //set the color
                preference.setIcon(colorIcon);
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Preference screen holding the master toggle and the four grouped categories; it relies on
     * its host being a PdfHeaderFooterSetting, because it casts getActivity() to read
     * localCreator.
     */
    public static class PdfHeaderFooterPreferenceFragment extends PreferenceFragmentCompat {
        /**
         * The four category fields are enabled or disabled together by
         * setMarginPreferencesEnabled.
         */
        public Preference marginCategory;
        public Preference pageNumberCategory;
        public Preference headerCategory;
        public Preference footerCategory;
        public String preferenceKey;
        public RecyclerView recyclerView;
        public SwitchPreference headerFooterToggle;

        /**
         * Returns early while headerFooterToggle is null, that is, before onCreatePreferences has
         * looked up the categories, so no null category is touched. The categories themselves are
         * not null-checked.
         */
        public final void setMarginPreferencesEnabled(boolean enabled) {
            if (headerFooterToggle == null) {
                return;
            }

            marginCategory.setEnabled(enabled);
            pageNumberCategory.setEnabled(enabled);
            headerCategory.setEnabled(enabled);
            footerCategory.setEnabled(enabled);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Preferences must be inflated before any findPreference call below, or every lookup
            // would return null.
            addPreferencesFromResource(R.xml.pdf_header_footer_preferences);

            marginCategory = findPreference("margin_category");
            pageNumberCategory = findPreference("page_number_category");
            headerCategory = findPreference("header_category");
            footerCategory = findPreference("footer_category");

            DocScannerUtils2.logFirebaseEvent("PDFHeaderFooter Settings Started");

            headerFooterToggle = findPreference("header_footer_temp_key");

            // Chooses the toggle's backing store: the per-document creator when one was handed
            // over, or else the global preference.
            if (((PdfHeaderFooterSetting) getActivity()).localCreator != null) {
                headerFooterToggle.setChecked(((PdfHeaderFooterSetting) getActivity()).localCreator.headerFooterEnabled);
                // A per-document creator exists: the toggle mirrors and edits its
                // headerFooterEnabled flag and leaves the global setting untouched; the screen that
                // handed it over compresses again.
                headerFooterToggle.setOnPreferenceChangeListener((p, v) -> { ((PdfHeaderFooterSetting) getActivity()).localCreator.headerFooterEnabled = (Boolean) v; setMarginPreferencesEnabled((Boolean) v); EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged()); return true; });
            } else {
                // Global branch: the toggle reads and writes "pdf_global_header_footer_key", with
                // the resource boolean as its default. Unlike the local branch, it posts no
                // settings-changed event.
                final PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
                boolean pdf_header_footer_visibilityOn = ResourceHelper.getBoolean(R.bool.pdf_header_footer_visibility_dv);
                headerFooterToggle.setChecked(preferenceHelper.prefs.getBoolean("pdf_global_header_footer_key", pdf_header_footer_visibilityOn));
                headerFooterToggle.setOnPreferenceChangeListener((p, v) -> { preferenceHelper.putBoolean("pdf_global_header_footer_key", (Boolean) v); setMarginPreferencesEnabled((Boolean) v); return true; });
            }

            // Runs after the toggle's state is set, so the categories start enabled or disabled to
            // match it.
            setMarginPreferencesEnabled(headerFooterToggle.isChecked());

            if (getArguments() != null) {
                // The key the caller passed in the intent, forwarded through the fragment's
                // arguments.
                preferenceKey = getArguments().getString("PREFERENCE_KEY");
            }

            final Preference pdfMarginPreference = findPreference("margin_all_sides");
            final FragmentActivity pdfHeaderFooterSettingActivity = getActivity();
            setMarginSummary(pdfMarginPreference);

            // Both the all-sides margin and the page number pattern use MarginPreferenceListener,
            // told apart by the last argument (0 here, 1 for the pattern).
            pdfMarginPreference.setOnPreferenceClickListener(new MarginPreferenceListener(pdfHeaderFooterSettingActivity, pdfMarginPreference, 0));

            SwitchPreference numberingPref = findPreference("numbering_key");
            setSwitchPreference(numberingPref, "PDF_SKEY_isPagingEnabled", false);

            // Page margins are edited on the PDF settings screen, opened at this entry through the
            // key sent as PREFERENCE_KEY.
            Preference pageMarginsPref = findPreference("pdf_margin");
            // The page margins are set on the PDF settings screen, opened at that entry.
            pageMarginsPref.setOnPreferenceClickListener(p -> { startActivity(new Intent(getActivity(), ModuleAppConfig.pdfSettingActivityClass).putExtra("PREFERENCE_KEY", p.getKey())); return true; });

            SwitchPreference numberOnFirstPagePref = findPreference("show_on_first_page_key");
            setSwitchPreference(numberOnFirstPagePref, "PDF_SKEY_pageNumberSOFP", PdfDefaults.showPageNumber);

            Preference startingNumber = findPreference("header_numbering_key");
            setIntPreference(getActivity(), startingNumber, "PDF_SKEY_pageStartNumber", PdfDefaults.pageStartNumber, ModuleAppConfig.instance.getString(R.string.numbering));

            Preference pattern = findPreference("pattern_key");
            FragmentActivity fragmentActivity = getActivity();
            // The pattern summary shows the stored page number title, or
            // PdfDefaults.pageNumberText when nothing is stored.
            String patternSummary = PdfDefaults.getStringPref("PDF_SKEY_pageNumberTitle", PdfDefaults.pageNumberText);
            pattern.setSummary(patternSummary);
            pattern.setOnPreferenceClickListener(new MarginPreferenceListener(fragmentActivity, pattern, 1));

            Preference textSize = findPreference("text_size_key");
            setIntPreference(getActivity(), textSize, "PDF_SKEY_pdfPageNumberTextSize", PdfDefaults.pageNumberSize, ModuleAppConfig.instance.getString(R.string.numbering_text_Size));

            Preference fontFamily = findPreference("font_style_key");
            setFontFamilyPreference(getActivity(), fontFamily, "PDF_SKEY_pageNumberFontFamily", PdfDefaults.pageNumberFont, ModuleAppConfig.instance.getString(R.string.select_font_family));

            Preference pageNumberPlace = findPreference("numbering_place");
            // The page number location defaults to HEADER; the summary shows the enum name.
            String pageNumberPlaceValue = PdfDefaults.getPositionPref("PDF_SKEY_pageNumberLocation", PageLayoutManager.PositionType.HEADER).name();

            pageNumberPlace.setSummary(pageNumberPlaceValue);

            // This listener gets the fragment itself instead of the activity, unlike the other
            // helpers.
            pageNumberPlace.setOnPreferenceClickListener(new ActionHandler(7, this, pageNumberPlace));

            Preference pageNumberColor = findPreference("numbering_text_color");
            setColorPreference(getActivity(), "PDF_SKEY_pageNumberColor", pageNumberColor);

            // The header block below follows one pattern: an enable switch, a show-on-first-page
            // switch, the title and subtitle with their sizes and alignments, a font family, and
            // two colors.
            SwitchPreference headerKey = findPreference("header_key");
            setSwitchPreference(headerKey, "PDF_SKEY_isHeaderTitleEnabled", false);

            SwitchPreference showHeaderFirstPage = findPreference("show_header_on_first_page_key");
            setSwitchPreference(showHeaderFirstPage, "PDF_SKEY_headerTitleSOFP", PdfDefaults.showTitle);

            Preference headerTitleTextKey = findPreference("header_title_key");
            setTextPreference(getActivity(), headerTitleTextKey, "PDF_SKEY_hTitle", PdfDefaults.sampleTitle, ModuleAppConfig.instance.getString(R.string.header_title));

            Preference headerTitleSize = findPreference("header_text_size");
            setIntPreference(getActivity(), headerTitleSize, "PDF_SKEY_hTitleSize", PdfDefaults.sampleTitleSize, ModuleAppConfig.instance.getString(R.string.header_text_size));

            Preference headerAlignment = findPreference("header_title_place_key");
            setAlignmentPreference(getActivity(), "PDF_SKEY_hTitleAlignment", headerAlignment);

            Preference headerSubTitleText = findPreference("header_sub_title_key");
            setTextPreference(getActivity(), headerSubTitleText, "PDF_SKEY_hSubtitle", PdfDefaults.sampleSubtitle, ModuleAppConfig.instance.getString(R.string.header_sub_title));

            Preference headerSubTitleSize = findPreference("header_sub_title_size");
            setIntPreference(getActivity(), headerSubTitleSize, "PDF_SKEY_hSubTitleSize", PdfDefaults.sampleSubtitleSize, ModuleAppConfig.instance.getString(R.string.header_sub_title_size));

            Preference headerSubTitleAlignment = findPreference("header_sub_title_alignment_key");
            setAlignmentPreference(getActivity(), "PDF_SKEY_hSubTitleAlignment", headerSubTitleAlignment);

            Preference headerFontFamilyPreference = findPreference("header_font_style_key");
            setFontFamilyPreference(getActivity(), headerFontFamilyPreference, "PDF_SKEY_hFontFamily", PdfDefaults.titleFont, ModuleAppConfig.instance.getString(R.string.select_header_font_family));

            Preference headerTitleColor = findPreference("header_title_text_color");
            setColorPreference(getActivity(), "PDF_SKEY_hTitleColor", headerTitleColor);

            Preference headerSubTitleColor = findPreference("header_sub_title_text_color");
            setColorPreference(getActivity(), "PDF_SKEY_hSubTitleColor", headerSubTitleColor);

            Preference marginBetweenBodyAndHF = findPreference("body_and_header_footer_margin_key");
            // The prefName argument is null here, so the input dialog gets no title string from
            // this call.
            setIntPreference(getActivity(), marginBetweenBodyAndHF, "PDF_SKEY_marginBTWBodyAndHF", PdfDefaults.marginBetweenBodyAndHeaderFooter, null);

            SwitchPreference headerOverLap = findPreference("header_overlap_on_document");
            setSwitchPreference(headerOverLap, "PDF_SKEY_headerOverlapOnDocument", false);

            // The footer block mirrors the header block but uses its own PDF_SKEY_f* keys and
            // defaults.
            SwitchPreference displayFooter = findPreference("footer_key");
            setSwitchPreference(displayFooter, "PDF_SKEY_isFooterTitleEnabled", false);

            SwitchPreference showFooterFirstPage = findPreference("show_footer_on_first_page_key");
            setSwitchPreference(showFooterFirstPage, "PDF_SKEY_footerTitleSOFP", PdfDefaults.showSubtitle);

            Preference footerTitleText = findPreference("footer_title");
            setTextPreference(getActivity(), footerTitleText, "PDF_SKEY_fTitle", PdfDefaults.defaultTitle, ModuleAppConfig.instance.getString(R.string.footer_title));

            Preference footerTitleSize = findPreference("footer_text_size");
            setIntPreference(getActivity(), footerTitleSize, "PDF_SKEY_fTitleSize", PdfDefaults.defaultTitleSize, ModuleAppConfig.instance.getString(R.string.footer_title_text_size));

            Preference footerAlignment = findPreference("footer_title_place_key");
            setAlignmentPreference(getActivity(), "PDF_SKEY_fTitleAlignment", footerAlignment);

            Preference footerSubTitle = findPreference("footer_sub_title_key");
            setTextPreference(getActivity(), footerSubTitle, "PDF_SKEY_fSubtitle", PdfDefaults.defaultSubtitle, ModuleAppConfig.instance.getString(R.string.footer_sub_title));

            Preference footerSubTitleSize = findPreference("footer_sub_title_size");
            setIntPreference(getActivity(), footerSubTitleSize, "PDF_SKEY_fSubTitleSize", PdfDefaults.defaultSubtitleSize, ModuleAppConfig.instance.getString(R.string.footer_sub_title_size));

            Preference footerSubTitleAlignment = findPreference("footer_sub_title_alignment_key");
            setAlignmentPreference(getActivity(), "PDF_SKEY_fSubTitleAlignment", footerSubTitleAlignment);

            Preference footerFontStyle = findPreference("footer_font_style_key");
            setFontFamilyPreference(getActivity(), footerFontStyle, "PDF_SKEY_fFontFamily", PdfDefaults.subtitleFont, ModuleAppConfig.instance.getString(R.string.select_font_family));

            Preference footerTitleColor = findPreference("footer_title_text_color");
            setColorPreference(getActivity(), "PDF_SKEY_fTitleColor", footerTitleColor);

            Preference footerSubTitleColor = findPreference("footer_sub_title_text_color");
            setColorPreference(getActivity(), "PDF_SKEY_fSubTitleColor", footerSubTitleColor);

            SwitchPreference footerOverLap = findPreference("footer_overlap_on_document");
            setSwitchPreference(footerOverLap, "PDF_SKEY_footerOverlapOnDocument", false);

            // Runs last, once every preference above has been looked up and bound.
            PreferenceIconRegistry.applyIcons(getPreferenceScreen());
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            recyclerView = getListView();
            if (recyclerView == null) {
                return;
            }

            // Posting defers the task until the list's current layout pass has finished.
            recyclerView.post(new TaskRunner(this, 1));
        }
    }

    /**
     * Pads the app bar and the settings frame, and sets margins on the banner wrapper, for the
     * system bars. Each view gets its own set of edge flags.
     */
    public final void applyInsets() {
        View appBarLayout = findViewById(R.id.app_bar_layout);
        applySystemBarInsetPadding(appBarLayout, true, true, true, false);

        View contentPdfSettingFrame = findViewById(R.id.content_pdf_setting_frame);
        applySystemBarInsetPadding(contentPdfSettingFrame, true, false, true, false);

        View bannerWrapper = findViewById(R.id.banner_view_wrapper);
        applySystemBarInsetMargin(bannerWrapper, true, false, true, true);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyInsets();
    }

    /**
     * Sets up the layout and toolbar, then takes the per-document creator from SessionCache, then
     * attaches the preference fragment. The creator must be taken before the fragment exists,
     * because the fragment reads localCreator in onCreatePreferences.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_header_footer);
        applyInsets();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String toolBarTitle = ModuleAppConfig.instance.getString(R.string.pdf_header_footer_setting);
        if (toolbar != null) {
            setTitle(toolBarTitle);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation clicks on the toolbar go to ActionClickListener with code 21.
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 21));

        synchronized (ModuleAppConfig.instance) {
        }

        // Take the creator handed over by the caller and drop it from the shared cache
        Object dataExchange;
        // The map is read and cleared under SessionCache.lock, so the creator is consumed by this
        // screen alone. Any exception from the removal is ignored.
        synchronized (SessionCache.lock) {
            HashMap dataMap = SessionCache.dataMap;
            dataExchange = dataMap.get("PDF_HF_CREATOR_SETTING");
            try {
                dataMap.remove("PDF_HF_CREATOR_SETTING");
            } catch (Exception ignore) {
            }
        }
        // Only a PdfHeaderFooterCreator is kept; any other object, or none, leaves localCreator
        // null.
        if (dataExchange instanceof PdfHeaderFooterCreator) {
            localCreator = (PdfHeaderFooterCreator) dataExchange;
        }
        // If the caller said a per-document creator was coming but none was found, the screen
        // closes instead of silently editing the global settings.
        if (getIntent().getBooleanExtra("PDF_LOCAL_CREATOR_SOURCE", false) && localCreator == null) {
            finish();
            return;
        }

        initGlobal("THEME_SETTING_OTHER");
        String preferenceKey = getIntent().getStringExtra("PREFERENCE_KEY");
        // A new fragment is built on every onCreate and swapped into the frame by replace, taking
        // the place of whatever fragment is already there.
        PdfHeaderFooterPreferenceFragment pdfHeaderFooterPreferenceFragment = new PdfHeaderFooterPreferenceFragment();

        Bundle bundle = new Bundle();
        bundle.putString("PREFERENCE_KEY", preferenceKey);
        pdfHeaderFooterPreferenceFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_pdf_setting_frame, pdfHeaderFooterPreferenceFragment)
                .commit();
    }
}
