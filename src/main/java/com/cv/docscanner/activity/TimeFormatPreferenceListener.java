package com.cv.docscanner.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;

import java.util.ArrayList;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.DocNameHolder;
import unnamed.PreferenceClickListener;

/**
 * Opens a dialog with the three time formats in a fixed order; the preselected index has to match
 * that order.
 */
public final class TimeFormatPreferenceListener implements PreferenceClickListener {
    public final NewDocumentNameSettings.DocumentNameFragment this$0;

    public TimeFormatPreferenceListener(NewDocumentNameSettings.DocumentNameFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        NewDocumentNameSettings.DocumentNameFragment fragment = this.this$0;
        FragmentActivity activity = fragment.getActivity();
        ArrayList<NewDocumentTimeFormatEnum> arrayList = new ArrayList<>();
        arrayList.add(NewDocumentTimeFormatEnum.DEFAULT);
        arrayList.add(NewDocumentTimeFormatEnum.HH_MM_SS);
        arrayList.add(NewDocumentTimeFormatEnum.MM_HH_SS);
        fragment.getActivity();
        // If the stored format is none of the three listed, the first entry is preselected.
        int i = 0;
        if (DocNameHolder.getTimeFormat() == NewDocumentTimeFormatEnum.DEFAULT) {
            i = 0;
        } else if (DocNameHolder.getTimeFormat() == NewDocumentTimeFormatEnum.HH_MM_SS) {
            i = 1;
        } else if (DocNameHolder.getTimeFormat() == NewDocumentTimeFormatEnum.MM_HH_SS) {
            i = 2;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.setTitle(R.string.time_format);
        dialogBuilder.setItems(arrayList);
        // The listener receives the same list, so a selected index maps to the enum shown.
        dialogBuilder.setSelection(i, new TimeFormatSelectListener(fragment, arrayList));
        dialogBuilder.setPositiveButton(R.string.select);
        dialogBuilder.show();
        // Returning false lets the default click handling continue.
        return false;
    }
}
