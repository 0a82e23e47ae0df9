package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import unnamed.la7;

/**
 * Shows the selected OCR language in the preference summary when loading succeeds.
 */
public final class OcrLanguageSuccessListener implements la7 {
    public final Preference preference;

    public OcrLanguageSuccessListener(Preference preference) {
        this.preference = preference;
    }

    @Override // unnamed.la7
    public final void onSuccess(String str) {
        this.preference.setSummary(ModuleAppConfig.instance.getString(R.string.selected_langauge) + " : " + str);
    }
}
