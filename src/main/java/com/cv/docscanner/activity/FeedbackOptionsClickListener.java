package com.cv.docscanner.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.cv.docscanner.R;

import unnamed.CaseDispatcher;
import unnamed.SettingsResetListener;
import unnamed.k68;
import unnamed.qi6;

/**
 * Shows the feedback and support options as a single-choice list.
 */
public final class FeedbackOptionsClickListener implements k68 {
    public final SettingsNativeActivity.SettingsFragment settings;

    public FeedbackOptionsClickListener(SettingsNativeActivity.SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final boolean m(Preference preference) {
        FragmentActivity activity = this.settings.getActivity();
        qi6 dialogBuilder = new qi6(activity);
        dialogBuilder.m(R.string.feedback_support_options);
        dialogBuilder.f(dialogBuilder.a.getResources().getTextArray(R.array.feedback_support_options));
        dialogBuilder.b(R.string.feedback_reply_msg);
        // The list starts with the first option selected.
        dialogBuilder.g(0, new CaseDispatcher(12));
        dialogBuilder.j(R.string.select);
        dialogBuilder.v = new SettingsResetListener(activity, 0);
        dialogBuilder.h(R.string.close);
        dialogBuilder.w = new CaseDispatcher(13);
        dialogBuilder.l();
        return false;
    }
}
