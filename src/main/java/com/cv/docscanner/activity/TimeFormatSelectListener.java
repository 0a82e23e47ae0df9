/*
 * Stores the time format picked in a single-choice dialog as a preference, then relaunches the
 * hosting activity so the settings screen is rebuilt with the new value.
 */
package com.cv.docscanner.activity;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;

import java.util.ArrayList;


public final class TimeFormatSelectListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice {
    public final NewDocumentNameSettings.RenameSettingsFragment settingsFragment;

    public final ArrayList formats;

    public TimeFormatSelectListener(NewDocumentNameSettings.RenameSettingsFragment documentNameFragment, ArrayList arrayList) {
        this.settingsFragment = documentNameFragment;
        this.formats = arrayList;
    }

    @Override
    public final boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, android.view.View itemView, int index, CharSequence text) {
        // The dialog index is used directly to look up formats, so the list must follow the
        // dialog's item order; the enum constant's name is what is stored.
        ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_TIME_FORMAT", ((NewDocumentTimeFormatEnum) this.formats.get(index)).name());
        androidx.fragment.app.Fragment fragment = this.settingsFragment;
        // Starting the activity's own intent and then finishing it recreates the screen;
        // overridePendingTransition(0, 0) turns off the animation so the switch looks instant.
        fragment.startActivity(fragment.getActivity().getIntent());
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(0, 0);
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
