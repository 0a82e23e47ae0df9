/*
 * Handles clicks in a color palette list. Kind 0 passes the clicked ColorItem's color to the
 * host's applyColor. Any other kind treats the item as a ColorOption and either sets one of four
 * fixed signature colors on the host's color target or opens a color picker that writes the chosen
 * color back to that target.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.cv.bellafen.editor.activity.PESEditActivity;
import com.mikepenz.fastadapter.IItem;

public final class ColorPickerListener implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem> {
    public final int kind;
    public final ColorPaletteHost owner;

    public ColorPickerListener(ColorPaletteHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> adapter, IItem item, int position) {
        // kind is fixed at construction, so one instance serves only one list type. Both branches
        // return true, so the click counts as handled.
        switch (this.kind) {
            case 0:
                ColorPaletteHost owner = this.owner;
                owner.applyColor(((ColorItem) item).color);
                return true;
            default:
                // An item that is not a ColorOption here throws ClassCastException, which nothing
                // in this method catches.
                ColorOption option = (ColorOption) item;
                int signaturePalette = ColorPaletteHost.signaturePalette;
                ColorPaletteHost owner2 = this.owner;
                switch (option.type) {
                    case LIGHT_BLUE_SIGNATURE:
                        owner2.colorTarget.setColor(Color.parseColor("#2196F3"));
                        break;
                    case DARK_BLUE_SIGNATURE:
                        owner2.colorTarget.setColor(Color.parseColor("#101956"));
                        break;
                    case LIGHT_BLACK_SIGNATURE:
                        owner2.colorTarget.setColor(Color.parseColor("#666666"));
                        break;
                    case DARK_BLACK_SIGNATURE:
                        owner2.colorTarget.setColor(Color.BLACK);
                        break;
                    // Picker failures, including the cast of the host activity to PESEditActivity,
                    // are caught and logged rather than thrown.
                    case ADD_NEW_COLOR_SIGNATURE:
                        try {
                            ColorInfo info = owner2.colorTarget.getColorInfo();
                            int initialColor = info != null ? info.color : Color.WHITE;
                            // A missing color info falls back to white, and white or transparent
                            // is then replaced by blue, so the picker never opens on a blank
                            // color.
                            if (initialColor == Color.TRANSPARENT || initialColor == Color.WHITE) {
                                initialColor = Color.BLUE;
                            }
                            PESEditActivity activity = (PESEditActivity) owner2.activity;
                            ServiceLocator.showColorPicker(initialColor, activity.getSupportFragmentManager(), color -> owner2.colorTarget.setColor(color));
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        break;
                }
                return true;
        }
    }
}
