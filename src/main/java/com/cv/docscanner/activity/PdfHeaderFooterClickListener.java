/*
 * Opens the PDF header and footer settings screen when its preference is clicked, and returns
 * false so the click is not reported as consumed.
 */
package com.cv.docscanner.activity;

import android.content.Intent;

import androidx.preference.Preference;


public final class PdfHeaderFooterClickListener implements Preference.OnPreferenceClickListener {
    public final PDFSettingActivity.PdfSettingFragment fragment;

    public PdfHeaderFooterClickListener(PDFSettingActivity.PdfSettingFragment pdfSettingFragment) {
        this.fragment = pdfSettingFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        // The intent is built on the fragment's activity context but launched through the fragment
        // itself.
        Intent intent = new Intent(hostFragment.getActivity(), PdfHeaderFooterSetting.class);
        hostFragment.startActivity(intent);
        return false;
    }
}
