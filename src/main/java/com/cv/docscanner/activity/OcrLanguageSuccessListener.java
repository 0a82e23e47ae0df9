/*
 * Updates a preference's summary after an OCR language is chosen, formatted as the localized
 * selected-language label, " : ", then the language passed to onSuccess.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import unnamed.LanguageSelectedListener;

public final class OcrLanguageSuccessListener implements LanguageSelectedListener {
    public final Preference preference;

    public OcrLanguageSuccessListener(Preference preference) {
        this.preference = preference;
    }

    @Override // unnamed.LanguageSelectedListener
    public final void onSuccess(String language) {
        this.preference.setSummary(ModuleAppConfig.instance.getString(R.string.selected_langauge) + " : " + language);
    }
}
