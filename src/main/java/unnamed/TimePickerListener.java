/*
 * A selection callback that ignores both of its arguments and only reads the static
 * TimePickerView.r field.
 */
package unnamed;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerListener implements SelectionListener {
    @Override
    public final void onSelected(int index, boolean selected) {
        int r = TimePickerView.r;
    }
}
