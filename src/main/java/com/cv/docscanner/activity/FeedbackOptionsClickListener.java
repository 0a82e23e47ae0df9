/*
 * Opens a single-choice dialog of feedback and support options when the settings preference is
 * clicked, with a title, a reply message and Select and Close buttons.
 */
package com.cv.docscanner.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;

import com.cv.docscanner.R;

import unnamed.CaseDispatcher;
import unnamed.SettingsResetListener;

public final class FeedbackOptionsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsNativeActivity.SettingsFragment settings;

    public FeedbackOptionsClickListener(SettingsNativeActivity.SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // getActivity may return null if the fragment is detached, and the builder receives it as
        // is.
        FragmentActivity activity = this.settings.getActivity();
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title(R.string.feedback_support_options);
        dialogBuilder.items(dialogBuilder.getContext().getResources().getTextArray(R.array.feedback_support_options));
        dialogBuilder.content(R.string.feedback_reply_msg);
        // Item 0 is preselected, and the selection callback is a CaseDispatcher constructed with
        // 12.
        dialogBuilder.itemsCallbackSingleChoice(0, new CaseDispatcher(12));
        dialogBuilder.positiveText(R.string.select);
        // The Select button's work runs in a SettingsResetListener built from the host activity
        // and 0; Close uses a CaseDispatcher constructed with 13.
        dialogBuilder.onPositive(new SettingsResetListener(activity, 0));
        dialogBuilder.negativeText(R.string.close);
        dialogBuilder.onNegative(new CaseDispatcher(13));
        dialogBuilder.show();
        // Returning false leaves the click unconsumed for the preference framework.
        return false;
    }
}
