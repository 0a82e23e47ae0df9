package com.cv.docscanner.activity;

import android.content.Intent;

import androidx.preference.Preference;

import unnamed.k68;

/**
 * Opens the PDF header and footer settings screen.
 */
public final class PdfHeaderFooterClickListener implements k68 {
    public final PDFSettingActivity.PdfSettingFragment fragment;

    public PdfHeaderFooterClickListener(PDFSettingActivity.PdfSettingFragment pdfSettingFragment) {
        this.fragment = pdfSettingFragment;
    }

    @Override
    public final boolean m(Preference preference) {
        androidx.fragment.app.o hostFragment = this.fragment;
        Intent intent = new Intent(hostFragment.getActivity(), PdfHeaderFooterSetting.class);
        hostFragment.startActivity(intent);
        // Returning false leaves default click handling in place.
        return false;
    }
}
