package com.cv.docscanner.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;

import java.util.ArrayList;

import unnamed.DocumentSyncHelper;

/**
 * Opens a dialog with the three time formats in a fixed order; the preselected index has to match
 * that order.
 */
public final class TimeFormatPreferenceListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment this$0;

    public TimeFormatPreferenceListener(NewDocumentNameSettings.RenameSettingsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        NewDocumentNameSettings.RenameSettingsFragment fragment = this.this$0;
        FragmentActivity activity = fragment.getActivity();
        ArrayList<NewDocumentTimeFormatEnum> arrayList = new ArrayList<>();
        arrayList.add(NewDocumentTimeFormatEnum.DEFAULT);
        arrayList.add(NewDocumentTimeFormatEnum.HH_MM_SS);
        arrayList.add(NewDocumentTimeFormatEnum.MM_HH_SS);
        fragment.getActivity();
        // If the stored format is none of the three listed, the first entry is preselected.
        int i = 0;
        if (DocumentSyncHelper.getTimeFormat() == NewDocumentTimeFormatEnum.DEFAULT) {
            i = 0;
        } else if (DocumentSyncHelper.getTimeFormat() == NewDocumentTimeFormatEnum.HH_MM_SS) {
            i = 1;
        } else if (DocumentSyncHelper.getTimeFormat() == NewDocumentTimeFormatEnum.MM_HH_SS) {
            i = 2;
        }
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title(R.string.time_format);
        dialogBuilder.items(arrayList);
        // The listener receives the same list, so a selected index maps to the enum shown.
        dialogBuilder.itemsCallbackSingleChoice(i, new TimeFormatSelectListener(fragment, arrayList));
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.show();
        // Returning false lets the default click handling continue.
        return false;
    }
}
