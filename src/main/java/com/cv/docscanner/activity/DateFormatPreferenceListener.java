package com.cv.docscanner.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActionHandler2;
import unnamed.DocumentSyncHelper;

/**
 * Opens a single-choice dialog listing every date format, with the current one preselected.
 */
public final class DateFormatPreferenceListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment this$0;

    public DateFormatPreferenceListener(NewDocumentNameSettings.RenameSettingsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        Fragment fragment = this.this$0;
        FragmentActivity activity = fragment.getActivity();
        ArrayList arrayList = new ArrayList(Arrays.asList(NewDocumentDateFormatEnum.values()));
        fragment.getActivity();
        // Stays 0 when reading the current format throws, so the first entry is preselected.
        int i = 0;
        try {
            NewDocumentDateFormatEnum current = DocumentSyncHelper.getDateFormat();
            // Gives -1 if the current format is not in the enum list.
            i = Arrays.asList(NewDocumentDateFormatEnum.values()).indexOf(current);
        } catch (Exception unused) {
        }
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title(R.string.date_format);
        dialogBuilder.items(arrayList);
        // The handler receives the same list the dialog shows, so a selected index maps to the
        // same enum value.
        dialogBuilder.itemsCallbackSingleChoice(i, new ActionHandler2(20, fragment, arrayList));
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.show();
        // Returning false lets the default click handling continue.
        return false;
    }
}
