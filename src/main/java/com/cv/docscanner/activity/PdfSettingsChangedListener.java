/*
 * Posts a new PDFSettingsChanged event on the default EventBus each time the preference is
 * clicked, and returns false so the click is not reported as consumed.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.bellafen.common.misc.UtilBusEvent;

import org.greenrobot.eventbus.EventBus;

public final class PdfSettingsChangedListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
        return false;
    }
}
