package unnamed;

import android.widget.CompoundButton;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.Locale;

/**
 * Handles the switches in the share format list. The position chosen at bind time picks which
 * option the switch controls.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SaveOptions settings;
    public final ShareFormatViewHolder owner;
    public final int position;

    public CheckChangeListener(ShareFormatViewHolder owner, SaveOptions data, int position) {
        this.position = position;
        this.owner = owner;
        settings = data;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean check) {

        int position = this.position;
        SaveOptions data = this.settings;
        ShareFormatViewHolder owner = this.owner;
        switch (position) {
            case 0:
                // Turning this option on opens a picker. Turning it off clears the selected value.
                if (check) {
                    PreferenceKeys.launch(owner.adapter.context, new BottomMenuHost(10, owner, data));
                } else {
                    data.password = null;
                }
                data.notifyChanged();
                return;

            default:
                // When the feature is locked, the change is refused and the switch is flipped back
                // off. setChecked triggers this listener again with false.
                if (SubscriptionStatus.hasPaidFeatures()) {
                    data.combinePages = check;
                } else {
                    if (owner.adapter.context instanceof android.app.Activity) {
                        com.cv.bellafen.common.helper.DialogHelper.showPremiumDialog((android.app.Activity) owner.adapter.context, null);
                    }
                    if (check) {
                        owner.longImageSwitch.setChecked(false);
                    }
                }
                // The callback is notified whether or not the change was accepted.
                data.notifyChanged();
                return;
        }
    }
}
