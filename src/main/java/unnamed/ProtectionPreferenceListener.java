/*
 * Handles preference clicks and password results on the protection settings screen, switching on
 * action. A click with action 0 either opens password setup, when no security profile exists, or
 * asks for the password with a follow-up listener of action 2, which deletes the profile. Any
 * other click action needs an existing profile and asks for the password with action 3, which
 * opens the password screen in update mode.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.docscanner.protection.activity.SetSecurityPasswordActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.misc.UtilBusEvent;
import org.greenrobot.eventbus.EventBus;

public final class ProtectionPreferenceListener implements Preference.OnPreferenceClickListener, PasswordCallback {
    public final int action;
    public final ProtectionManagerActivity.ProtectionSettingsFragment activity;

    public ProtectionPreferenceListener(ProtectionManagerActivity.ProtectionSettingsFragment fragment, int action) {
        this.action = action;
        this.activity = fragment;
    }

    @Override
    public void onResult(boolean p) {
        switch (action) {
            // The row delete and the refresh event are both issued inside a lock on the shared
            // database instance.
            case 2: synchronized (LocalDatabase.getInstance()) {
                LocalDatabase.getInstance().getWritableDatabase().delete("security_profile_table", "security_id=123456789", null);
                EventBus.getDefault().post(new UtilBusEvent.RefreshSecurityInfo());
            }
                LockStateHelper.shownIds.clear();
                // Clearing the cached profile makes the next getSecurityProfile read fresh state,
                // so the switch reflects whether a profile remains after the delete.
                SecurityUtils.securityProfileSet = null;
                SecurityProfile h = SecurityUtils.getSecurityProfile();
                if (h == null) {
                    this.activity.protectionSwitch.setChecked(false);
                }
                else this.activity.protectionSwitch.setChecked(true);
            // refresh the main view
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
            break;
            // Reached with action 3; neither branch reads the boolean argument.
            default: Intent intent = new Intent(this.activity.getActivity(), SetSecurityPasswordActivity.class);
                intent.putExtra("UPDATE_PASSWORD_KEY", true);
                this.activity.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        switch (action) {
            // Without a profile only a toast is shown, since there is no password to change.
            default: if (SecurityUtils.getSecurityProfile() == null) {
                Toast.makeText(this.activity.getActivity(), ModuleAppConfig.instance.getString(R.string.setup_password_first), Toast.LENGTH_SHORT).show();
            } else {
                SecurityUtils.showPasswordPrompt(this.activity.getActivity(), null, new ProtectionPreferenceListener(this.activity, 3));
            }
            return false;

            case 0: if (SecurityUtils.getSecurityProfile() == null) {
                this.activity.startActivity(new Intent(this.activity.getActivity(), SetSecurityPasswordActivity.class));
            } else {
                SecurityUtils.showPasswordPrompt(this.activity.getActivity(), null, new ProtectionPreferenceListener(this.activity, 2));
            }
            return false;

        }
    }
}
