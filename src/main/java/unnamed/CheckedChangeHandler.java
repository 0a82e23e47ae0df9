package unnamed;

import android.widget.CompoundButton;

/**
 * switching_field picks the field a toggle writes: 0 sets owner.ocrEnabled (the OCR text layer), any other value sets
 * createZipFile.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int switching_field;
    public final ShareBottomSheet this$0;

    public CheckedChangeHandler(ShareBottomSheet shareBottomSheet, int switching_field) {
        this.switching_field = switching_field;
        this.this$0 = shareBottomSheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.switching_field) {
            case 0:
                this.this$0.owner.ocrEnabled = isChecked;
                return;
            default:
                this.this$0.createZipFile = isChecked;
                return;
        }
    }
}
