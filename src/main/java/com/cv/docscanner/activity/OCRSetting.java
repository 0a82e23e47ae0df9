/*
 * Shows the OCR settings screen. The activity registers a back-press callback, pads its views for
 * the system bars, sets up the toolbar with an up button, stores the `PREFERENCE_KEY` extra, and
 * then puts an `OcrSettingFragment` into the content frame. The fragment loads the `ocr_setting`
 * preference XML. It wires click handlers for the OCR choice, the OCR language and fast OCR, and
 * builds the language summary from the stored language. After its list view exists, it posts a
 * deferred action.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.ResourceHelper;

import unnamed.ActionHandler2;
import unnamed.BackPressHandler;
import unnamed.ClickDispatcher;
import unnamed.DeferredActionRunnable;
import unnamed.PreferenceIconRegistry;
import unnamed.SwitchPreferenceListener;

public class OCRSetting extends BaseActivity {

    public String preferenceKey;
    public Toolbar toolbar;
    public static final int DEFAULT_VALUE = 0;
    // for back pressed dispatcher
    public BackPressHandler backCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_setting);

        // The callback is created and added only while the field is null, so this instance never
        // registers it twice.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 20);
            getOnBackPressedDispatcher().addCallback(this, backCallback);       }
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_ocr_setting_frame), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.adRenameSettingView), true, false, true, true);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // set the toolbar title
        String title = ModuleAppConfig.instance.getString(R.string.ocr_setting);
        if (toolbar != null) {
            setTitle(title);
        }

        // enable go back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Navigation clicks go to a `ClickDispatcher` built from this activity and the code 18.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 18));

        final Intent intent = getIntent();
        // This is null when the launching intent carries no such extra.
        preferenceKey = intent.getStringExtra("PREFERENCE_KEY");

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // `replace` clears whatever fragment the frame already holds, so a recreated activity
        // shows one fresh fragment rather than a stacked copy.
        fragmentTransaction.replace(R.id.content_ocr_setting_frame, new OcrSettingFragment());
        fragmentTransaction.commit();
    }

    public static class OcrSettingFragment extends PreferenceFragmentCompat {

        public RecyclerView recyclerView;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.ocr_setting);

            // `findPreference` returns null for a key that is not in the XML, so each key used
            // here must exist in `R.xml.ocr_setting`.
            final Preference ocrPref = findPreference("ocr_choice");
            ocrPref.setOnPreferenceClickListener(new OcrEnglishSelectListener(this));

            final Preference languagePreference = findPreference("ocr_language_key");
            // The summary reads "<selected language label> : <language>", for example ending in "
            // : English" when no language has been stored yet.
            StringBuilder languageSummary = new StringBuilder();
            languageSummary.append(ModuleAppConfig.instance.getString(R.string.selected_langauge)).append(" : ");
            String ocrLanguage = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_LANGUAGE", "English");
            languageSummary.append(ocrLanguage);
            languagePreference.setSummary(languageSummary.toString());
            languagePreference.setOnPreferenceClickListener(new ActionHandler2(22, this, languagePreference));

            SwitchPreference prefFastOCR = findPreference("fast_ocr_key");

            // The checked state is read from shared preferences under the preference's own key,
            // falling back to the boolean resource default.
            prefFastOCR.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("fast_ocr_key", ResourceHelper.getBoolean(R.bool.auto_ocr_recognize_text_visibility_dv)));
            prefFastOCR.setOnPreferenceClickListener(new SwitchPreferenceListener(prefFastOCR, 0));

            // Icons are applied last so that every preference added above gets one.
            PreferenceIconRegistry.applyIcons(getPreferenceScreen());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            recyclerView = getListView();
            // Posting is skipped when no list view is available.
            if (recyclerView == null) return;

            // `post` queues the action on the view's message loop, so it runs after this callback
            // has returned.
            recyclerView.post(new DeferredActionRunnable(this, 21));
        }
    }
}
