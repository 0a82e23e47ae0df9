/*
 * Forwards a checked-state change from a CompoundButton to one of three two-state preference
 * types. The variant picks the type: 0 for a checkbox, 1 for a switch, and any other value for the
 * compat switch.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final TwoStatePreference preference;

    public PreferenceCheckListener(TwoStatePreference preference, int variant) {
        this.variant = variant;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.variant;
        TwoStatePreference twoStatePreference = this.preference;
        switch (i) {
            case 0:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) twoStatePreference;
                // If a accepts the new value, F is called with it. Otherwise the button is set
                // back to the opposite state, undoing the toggle: checking the box with z = true
                // and a rejecting it calls setChecked(false).
                if (checkBoxPreference.a(z)) {
                    checkBoxPreference.F(z);
                    break;
                } else {
                    compoundButton.setChecked(!z);
                    break;
                }
            case 1:
                // The cast must match the preference passed in, so a mismatched variant throws
                // ClassCastException.
                SwitchPreference switchPreference = (SwitchPreference) twoStatePreference;
                if (switchPreference.a(z)) {
                    switchPreference.F(z);
                    break;
                } else {
                    compoundButton.setChecked(!z);
                    break;
                }
            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) twoStatePreference;
                if (switchPreferenceCompat.a(z)) {
                    switchPreferenceCompat.F(z);
                    break;
                } else {
                    compoundButton.setChecked(!z);
                    break;
                }
        }
    }
}
