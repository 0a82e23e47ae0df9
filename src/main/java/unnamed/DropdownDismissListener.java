/*
 * When the autocomplete dropdown closes, records on the delegate that it was dismissed and the
 * uptime of the dismissal, then marks it as not expanded.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener
        implements AutoCompleteTextView.OnDismissListener {
    public final DropdownIconDelegate dropdown;

    public DropdownDismissListener(DropdownIconDelegate dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onDismiss() {
        DropdownIconDelegate d = this.dropdown;
        d.dismissed = true;
        d.dismissTime = SystemClock.uptimeMillis();
        d.setExpanded(false);
    }
}
