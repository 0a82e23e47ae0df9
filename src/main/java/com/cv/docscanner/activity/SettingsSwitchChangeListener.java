/*
 * Reacts to a master switch preference changing. It resets a shared document filter, posts a
 * sticky full refresh of the main list, then enables or disables the history, favorites and
 * documents preferences together. It redraws their icons bright or dimmed to match, and accepts
 * the change.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import org.greenrobot.eventbus.EventBus;

import unnamed.DocumentFolderType;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.UsageValidator;

public final class SettingsSwitchChangeListener implements Preference.OnPreferenceChangeListener {
    public final SwitchPreference historyPref;

    public final SwitchPreference favoritePref;

    public final Preference documentsPref;

    public SettingsSwitchChangeListener(SettingsNativeActivity.SettingsFragment settingsFragment, SwitchPreference historyPref, SwitchPreference favoritePref, Preference documentsPref) {
        this.historyPref = historyPref;
        this.favoritePref = favoritePref;
        this.documentsPref = documentsPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        // Unboxing expects the switch to report a Boolean; a null value would throw.
        boolean enabled = (Boolean) newValue;
        // The shared limits field is set to ALL_DOCS before the refresh event goes out.
        UsageValidator.limits = DocumentFolderType.ALL_DOCS;
        // postSticky keeps the event available, so a subscriber that registers later still
        // receives the refresh.
        EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
        Preference historyPreference = this.historyPref;
        historyPreference.setEnabled(enabled);
        Preference favoritePreference = this.favoritePref;
        favoritePreference.setEnabled(enabled);
        Preference documentsPreference = this.documentsPref;
        documentsPreference.setEnabled(enabled);
        IconDrawable historyIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_history);
        // Alpha 160 of 255 when enabled and 80 when disabled, so disabled icons are half as
        // opaque; the same rule is repeated for all three icons.
        historyIcon.setAlpha(enabled ? 160 : 80);
        historyPreference.setIcon(historyIcon);
        IconDrawable favoriteIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_heart);
        favoriteIcon.setAlpha(enabled ? 160 : 80);
        favoritePreference.setIcon(favoriteIcon);
        IconDrawable documentsIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_file_document_multiple);
        documentsIcon.setAlpha(enabled ? 160 : 80);
        documentsPreference.setIcon(documentsIcon);
        // Returning true accepts the new value, so the switch keeps it.
        return true;
    }
}
