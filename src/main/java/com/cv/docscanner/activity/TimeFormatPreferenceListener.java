/*
 * Handles a tap on the time-format preference by opening a single-choice dialog of three time
 * formats, with the stored one preselected. The choice goes to TimeFormatSelectListener, along
 * with the fragment and the same list.
 */
package com.cv.docscanner.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;

import java.util.ArrayList;

import unnamed.DocumentSyncHelper;

public final class TimeFormatPreferenceListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment fragment;

    public TimeFormatPreferenceListener(NewDocumentNameSettings.RenameSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        NewDocumentNameSettings.RenameSettingsFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // The list order fixes the dialog positions: DEFAULT is 0, HH_MM_SS is 1 and MM_HH_SS is
        // 2.
        ArrayList<NewDocumentTimeFormatEnum> formats = new ArrayList<>();
        formats.add(NewDocumentTimeFormatEnum.DEFAULT);
        formats.add(NewDocumentTimeFormatEnum.HH_MM_SS);
        formats.add(NewDocumentTimeFormatEnum.MM_HH_SS);
        int selectedIndex = 0;
        // getTimeFormat is read up to three times. A value outside these three leaves the first
        // entry selected.
        if (DocumentSyncHelper.getTimeFormat() == NewDocumentTimeFormatEnum.DEFAULT) {
            selectedIndex = 0;
        } else if (DocumentSyncHelper.getTimeFormat() == NewDocumentTimeFormatEnum.HH_MM_SS) {
            selectedIndex = 1;
        } else if (DocumentSyncHelper.getTimeFormat() == NewDocumentTimeFormatEnum.MM_HH_SS) {
            selectedIndex = 2;
        }
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title(R.string.time_format);
        dialogBuilder.items(formats);
        // The selection listener gets the same list, so it can map the chosen position back to an
        // entry.
        dialogBuilder.itemsCallbackSingleChoice(selectedIndex, new TimeFormatSelectListener(fragment, formats));
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.show();
        // Returning false reports that this listener did not consume the click.
        return false;
    }
}
