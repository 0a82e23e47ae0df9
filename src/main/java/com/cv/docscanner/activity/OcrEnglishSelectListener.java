/*
 * Switches OCR to English when the preference is clicked: it writes the choice into shared
 * preferences, rebuilds the language preference's summary and shows a short done toast.
 */
package com.cv.docscanner.activity;

import android.widget.Toast;

import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import unnamed.PreferenceStore;
import unnamed.ToastHelper;

public final class OcrEnglishSelectListener implements Preference.OnPreferenceClickListener {
    public final OCRSetting.OcrSettingFragment settings;

    public OcrEnglishSelectListener(OCRSetting.OcrSettingFragment ocrSettingFragment) {
        this.settings = ocrSettingFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
        // The language is written before the summary is rebuilt, because the summary reads
        // CURRENT_OCR_LANGUAGE back from preferences.
        preferenceStore.putBoolean("OCR_CHOICE", true);
        preferenceStore.putString("CURRENT_OCR_LANGUAGE", "English");
        preferenceStore.putString("CURRENT_OCR_MODE", ModuleAppConfig.instance.getString(R.string.english));
        OCRSetting.OcrSettingFragment ocrSettingFragment = this.settings;
        Preference languagePreference = ocrSettingFragment.findPreference("ocr_language_key");
        // The summary is only updated when ocr_language_key exists on the current preference
        // screen.
        if (languagePreference != null) {
            StringBuilder builder = new StringBuilder();
            ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.selected_langauge, builder, " : ");
            // Summary reads as the selected-language label, then " : ", then the stored language,
            // falling back to English if the key is missing.
            languagePreference.setSummary(builder.append(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_LANGUAGE", "English")).toString());
        }
        // The toast uses the fragment's activity, which must still be attached at this point.
        Toast.makeText(ocrSettingFragment.getActivity(), "" + ModuleAppConfig.instance.getString(R.string.done_button), Toast.LENGTH_SHORT).show();
        return false;
    }
}
