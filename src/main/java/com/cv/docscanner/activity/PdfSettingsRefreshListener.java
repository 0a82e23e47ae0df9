package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.bellafen.common.misc.UtilBusEvent.PDFSettingsChanged;

import unnamed.fu3;
import unnamed.k68;

/**
 * Also posts a PDF settings changed event so listeners can refresh.
 */
public final class PdfSettingsRefreshListener implements k68 {
    @Override
    public final boolean m(Preference preference) {
        fu3.b().i(new UtilBusEvent.PDFSettingsChanged());
        return false;
    }
}
