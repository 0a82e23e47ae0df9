/*
 * Opens the activity class held in ModuleAppConfig.donateActivityClass, using the host activity of
 * the settings fragment, when its preference is tapped.
 */
package com.cv.bellafen.common.activity;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.Preference.OnPreferenceClickListener;

import com.cv.docscanner.helper.ModuleAppConfig;

public final class StartSupportDevelopmentListener implements OnPreferenceClickListener {
    public final InternalSettingsActivity.SettingsFragment fragment;

    public StartSupportDevelopmentListener(InternalSettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), ModuleAppConfig.donateActivityClass));
        // Returning false reports the click as unhandled, so the preference still runs its own
        // click handling, such as an attached intent.
        return false;
    }
}
