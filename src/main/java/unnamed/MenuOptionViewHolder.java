/*
 * Binds one of three kinds of editor menu item to a single icon view, picking the kind from
 * viewType given at construction. Type 0 draws a color option, type 1 draws a redo or undo button
 * tinted by selection, and any other type draws a round color swatch. iconView is not assigned
 * here, so it must be set before bindView runs.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * Extends FastAdapter's ViewHolder, which calls bindView and unbindView as items come and go.
 */
public final class MenuOptionViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem>{
    public ImageView iconView;
    /**
     * Fixed per holder, so every item bound to it must match the class expected for this type.
     */
    public final int viewType;
public MenuOptionViewHolder(View v, int viewType) {
        super(v);
        this.viewType = viewType;
    }

    @Override
    public final void bindView(IItem item, List payloads) {
switch(viewType){
case 0:
    ColorOptionItem colorOptionItem = (ColorOptionItem) item;
    ColorSubMenuOptionEnum menu = colorOptionItem.option;
    // A color of 0 draws a plain selectable icon; any other value draws an outlined icon in that
    // color.
    if(menu.color == 0) {
        iconView.setImageDrawable(IconFactory.createSelectableIcon(menu.getIcon()));
    } else {
        MaterialIcon icon = menu.getIcon();
        iconView.setImageDrawable(IconFactory.createOutlinedIcon(menu.color, icon));
    }
    break;
case 1:
    RedoUndoOptionItem redoUndoOptionItem = (RedoUndoOptionItem) item;
    IconDrawable redoUndoIcon = IconFactory.createSelectableIcon(redoUndoOptionItem.redoUndoType.getIcon());
    // Selected items are tinted white and unselected ones use the app's gray color.
    if (redoUndoOptionItem.selected) {
        redoUndoIcon.setTint(Color.WHITE);
    } else {
        redoUndoIcon.setTint(androidx.core.content.ContextCompat.getColor(ModuleAppConfig.instance, R.color.gray_color));
    }
    iconView.setImageDrawable(redoUndoIcon);
    break;
default:
    ColorMarkerItem markerItem = (ColorMarkerItem) item;
                // The swatch is built from the item's colorValue with padding and a one-dp gray
                // outline.
                IconDrawable pallet = new IconDrawable(ModuleAppConfig.instance);
                pallet.sizeDp(50);
                pallet.color(markerItem.colorValue);
                pallet.paddingDp(6);
                pallet.contourColor(Color.GRAY);
                pallet.contourWidthDp(1);
                pallet.sizeDp(24);
                iconView.setImageDrawable(pallet);
break;
}
    }

    @Override
    public final void unbindView(IItem item) {
// Only casts the item, so an item of the wrong class for this viewType throws ClassCastException.
switch(viewType){
case 0:
    ColorOptionItem colorOptionItem = (ColorOptionItem) item;
    break;
case 1:
    RedoUndoOptionItem redoUndoOptionItem = (RedoUndoOptionItem) item;
    break;
default:
    ColorMarkerItem markerItem = (ColorMarkerItem) item;
    break;
}
    }
}
