package com.cv.docscanner.activity;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;

import java.util.ArrayList;

import unnamed.si6;

/**
 * Saves the chosen time format by enum name, then restarts the activity to apply it.
 */
public final class TimeFormatSelectListener implements si6 {
    public final NewDocumentNameSettings.DocumentNameFragment settingsFragment;

    public final ArrayList formats;

    public TimeFormatSelectListener(NewDocumentNameSettings.DocumentNameFragment documentNameFragment, ArrayList arrayList) {
        this.settingsFragment = documentNameFragment;
        this.formats = arrayList;
    }

    @Override // unnamed.si6
    public final boolean l(com.afollestad.materialdialogs.MaterialDialog dialog, int index) {
        ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_TIME_FORMAT", ((NewDocumentTimeFormatEnum) this.formats.get(index)).name());
        androidx.fragment.app.o fragment = this.settingsFragment;
        // The activity restarts with its own intent, and the transition is suppressed so the
        // reload looks instant.
        fragment.startActivity(fragment.getActivity().getIntent());
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(0, 0);
        return true;
    }
}
