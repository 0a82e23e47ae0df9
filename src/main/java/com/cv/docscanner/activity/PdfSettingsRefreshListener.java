package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.bellafen.common.misc.UtilBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Also posts a PDF settings changed event so listeners can refresh.
 */
public final class PdfSettingsRefreshListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
        return false;
    }
}
