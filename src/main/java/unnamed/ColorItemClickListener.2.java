// ColorItemClickListener's QR kinds (0 solid, 1 gradient): duplicates of EditColorForegroundQrCodeLayout's own inline
// lambdas (its onSolid/GradientColorClick are private); nothing constructs this form; not compiled.
// MainScreenController (tag colour) and WatermarkMenuClickListener (watermark colour) construct other ColorItemClickListener kinds: their owners write them.
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr.ColorItem;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr.EditColorForegroundQrCodeLayout;
import com.mikepenz.fastadapter.IItem;

/**
 * One listener class serves two click handlers. The int passed at construction selects which one
 * runs.
 */
public final class ColorItemClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener {
    public final int lastConsumedDay;

    public final EditColorForegroundQrCodeLayout node;

    public ColorItemClickListener(EditColorForegroundQrCodeLayout editColorForegroundQrCodeLayout, int i) {
        this.lastConsumedDay = i;
        this.node = editColorForegroundQrCodeLayout;
    }

    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter fastAdapter, IItem item, int i) {
        // 0 selects the solid-color handler and any other value selects the gradient handler. Both
        // cast the item to ColorItem.
        switch (this.lastConsumedDay) {
            case 0:
                return EditColorForegroundQrCodeLayout.onSolidColorClick(this.node, view, fastAdapter, (ColorItem) item, i);
            default:
                return EditColorForegroundQrCodeLayout.onGradientColorClick(this.node, view, fastAdapter, (ColorItem) item, i);
        }
    }
}
