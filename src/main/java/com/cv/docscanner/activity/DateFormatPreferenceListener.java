/*
 * Handles a tap on the date-format preference by opening a single-choice dialog that lists every
 * NewDocumentDateFormatEnum value, with the stored format preselected. The dialog's choice goes to
 * ActionHandler2, which also receives the fragment and the same list, so a position in the dialog
 * maps back to an entry in that list.
 */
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

public final class DateFormatPreferenceListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment fragment;

    public DateFormatPreferenceListener(NewDocumentNameSettings.RenameSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        ArrayList formats = new ArrayList(Arrays.asList(NewDocumentDateFormatEnum.values()));
        int selectedIndex = 0;
        try {
            NewDocumentDateFormatEnum current = DocumentSyncHelper.getDateFormat();
            // indexOf returns -1 when the stored value is not in the list. If reading the setting
            // throws, the preselection stays at the first entry.
            selectedIndex = Arrays.asList(NewDocumentDateFormatEnum.values()).indexOf(current);
        } catch (Exception ignored) {
        }
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title(R.string.date_format);
        dialogBuilder.items(formats);
        dialogBuilder.itemsCallbackSingleChoice(selectedIndex, new ActionHandler2(20, fragment, formats));
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.show();
        // Returning false reports that this listener did not consume the click.
        return false;
    }
}
