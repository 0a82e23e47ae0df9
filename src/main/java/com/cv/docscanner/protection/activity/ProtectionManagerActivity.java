/*
 * Hosts the document protection settings. The activity pads the app bar and content frame for
 * system bars, sets a toolbar whose back arrow finishes, stores the PREFERENCE_KEY extra and
 * places a new ProtectionSettingsFragment in the frame. The fragment inflates its preferences and
 * checks the protection switch exactly when SecurityUtils returns a profile. It then attaches
 * click handlers to that switch, the password entry and the biometric switch, and applies icons.
 * While started, the fragment is registered on EventBus, so a RefreshSecurityInfo event re-reads
 * the profile and resets the switch.
 */
package com.cv.docscanner.protection.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.misc.UtilBusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionHandler;
import unnamed.PreferenceIconRegistry;
import unnamed.ProtectionPreferenceListener;
import unnamed.SecurityProfile;
import unnamed.SecurityUtils;
import unnamed.TaskRunner;

public class ProtectionManagerActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public Toolbar toolbar;

    /**
     * Null when the launching intent has no PREFERENCE_KEY extra.
     */
    public String preferenceKey;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protection_manager);

        // The bar takes the top inset and the frame below it the bottom one, while both take the
        // side insets, so each edge is padded once.
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true,
                false);
        applySystemBarInsetPadding(findViewById(R.id.protection_manager_frame), true, //left
                false,                                                                                                                                                              //top
                true,                                                                                                                                                              //right
                true);    //bottom

        //set toolbar for the current screen
        toolbar = findViewById(R.id.toolbar);
        // The getSupportActionBar calls below rely on this toolbar having been installed as the
        // action bar.
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.protect_document);
        //back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //set the action bar title
        getSupportActionBar().setTitle(R.string.protect_document);
        //navigation click listener
        toolbar.setNavigationOnClickListener(v -> finish());

        //updating text for the toolbar
        toolbar.setTitle(R.string.protect_document);

        // get the preference key
        preferenceKey = getIntent().getStringExtra("PREFERENCE_KEY");
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        ProtectionSettingsFragment protectionSettingsFragment = new ProtectionSettingsFragment();
        // replace drops any fragment already in the frame, so a recreated activity shows one new
        // fragment instead of stacking a second.
        transaction.replace(R.id.protection_manager_frame, protectionSettingsFragment);
        //commit the transaction
        transaction.commit();
    }

    /**
     * Static so the fragment manager can recreate it without an enclosing activity instance.
     */
    public static class ProtectionSettingsFragment extends PreferenceFragmentCompat {

        public RecyclerView listView;
        public SwitchPreference protectionSwitch;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.protection_manager_preferences);
            // Lookups by key only find preferences after the XML above has been inflated into the
            // screen.
            protectionSwitch = findPreference("enable_disable_protection");
            SecurityProfile securityProfile = SecurityUtils.getSecurityProfile();
            if (securityProfile == null) {
                protectionSwitch.setChecked(false);
            } else {
                protectionSwitch.setChecked(true);
            }

            // The switch follows the security profile (RefreshSecurityInfo), not the tap itself.
            protectionSwitch.setOnPreferenceChangeListener((preference, newValue) -> false);
            // The change listener above vetoes every toggle, so a tap still reaches this click
            // listener while the checked state changes only through setChecked.
            protectionSwitch.setOnPreferenceClickListener(new ProtectionPreferenceListener(this, 0));

            findPreference("update_doc_password").setOnPreferenceClickListener(new ProtectionPreferenceListener(this, 1));
            {
                SwitchPreference isPasswordEnabled = findPreference("enable_biometric_protection");
                int def = DEFAULT_INT;
                // Read from shared preferences; it stays unchecked when the IS_BIOMETRIC_ENABLE
                // key is absent.
                isPasswordEnabled.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("IS_BIOMETRIC_ENABLE", false));
                isPasswordEnabled.setEnabled(true);
                isPasswordEnabled.setOnPreferenceClickListener(new ActionHandler(10, this, isPasswordEnabled));
            }

            // Runs last, after every preference above has been set up.
            PreferenceIconRegistry.applyIcons(getPreferenceScreen());
        }

        /**
         * Refreshes the protection switch when the security info changes
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(UtilBusEvent.RefreshSecurityInfo event) {
            // Removing the sticky copy stops EventBus from delivering this same event again at the
            // next register in onStart.
            EventBus.getDefault().removeStickyEvent(event);
            SecurityProfile securityProfile = SecurityUtils.getSecurityProfile();
            if (securityProfile == null) {
                protectionSwitch.setChecked(false);
            } else {
                protectionSwitch.setChecked(true);
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Registration spans onStart to onStop, so events arrive only while started, and a
            // sticky event posted in between is delivered on the next register.
            EventBus.getDefault().register(this);
        }

        @Override
        public final void onStop() {
            super.onStop();
            EventBus.getDefault().unregister(this);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            this.listView = getListView();
            if (listView != null) {
                // post queues the task to run later on the UI thread, not during view creation,
                // and only when the list exists.
                listView.post(
                        new TaskRunner(this, 5));
            }
        }
    }
}
