/*
 * Dialog dismiss listener that clears the owning CropSelection's secondary field, then passes the
 * dismiss on to a click listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final ClickActionListener2 clickListener;
    public final CropSelection owner;

    public DismissCallbackListener(CropSelection cropSelection, ClickActionListener2 clickListener) {
        this.owner = cropSelection;
        this.clickListener = clickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.secondary = null;
        // -1 is DialogInterface.BUTTON_POSITIVE, so every dismissal reaches the listener as a
        // positive click.
        this.clickListener.onClick(dialogInterface, -1);
    }
}
