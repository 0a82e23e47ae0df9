package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.bellafen.common.misc.UtilBusEvent.PDFSettingsChanged;

import unnamed.fu3;
import unnamed.k68;

/**
 * Posts a PDF settings changed event on each click.
 */
public final class PdfSettingsChangedListener implements k68 {
    @Override // unnamed.k68
    public final boolean m(Preference preference) {
        fu3.b().i(new UtilBusEvent.PDFSettingsChanged());
        return false;
    }
}
