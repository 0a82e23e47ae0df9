/*
 * Reacts to touch-exploration changes, but only when the owner's text view exists and has input
 * type 0. It then makes the owner's icon unimportant for accessibility while exploration is on,
 * and important while it is off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationHandler implements AccessibilityManager.TouchExplorationStateChangeListener
{
    public final InputFieldController owner;
    
    public TouchExplorationHandler(final InputFieldController owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        final InputFieldController owner = this.owner;
        final TextView h = owner.textView;
        if (h == null) {
            return;
        }
        if (h.getInputType() != 0) {
            return;
        }
        // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and
        // View.IMPORTANT_FOR_ACCESSIBILITY_YES.
        owner.iconView.setImportantForAccessibility(b ? 2 : 1);
    }
}
