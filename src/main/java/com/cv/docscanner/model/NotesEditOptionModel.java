/*
 * Wraps one note editor option as a FastAdapter item that draws its label and icon. The icon is
 * copied from the option when the item is built, and bindView colors both label and icon from the
 * item's selection state.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ThemeColors;

public class NotesEditOptionModel extends AbstractItem<NotesEditOptionModel, NotesEditOptionModel.ViewHolder> {

    public NotesEditOptionEnum notesEditOptionEnum;

    public MaterialIcon iIcon;

    public NotesEditOptionModel(NotesEditOptionEnum notesEditOptionEnum) {
        this.notesEditOptionEnum = notesEditOptionEnum;
        // Copied once here; bindView draws from this field, so reassigning it changes the icon
        // shown on the next bind.
        iIcon = notesEditOptionEnum.getIcon();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notes_menu_icon_item;
    }

    @Override
    public int getType() {
        return R.id.notes_bottom_list_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder<NotesEditOptionModel>{
        ImageView icon;
        TextView text;
        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.note_bottom_list_image);
            text = view.findViewById(R.id.note_bottom_list_text);
        }

        @Override
        public void bindView(NotesEditOptionModel modal, List<Object> payloads) {

            text.setText(modal.notesEditOptionEnum.getDisplayName());
            // The label color set here is always replaced by one of the two branches below.
            text.setTextColor(ThemeColors.iconPrimaryColor);
            IconDrawable iconDrawable = new IconDrawable(text.getContext(), modal.iIcon);
            iconDrawable.color(ThemeColors.iconPrimaryColor);
            icon.setImageDrawable(iconDrawable);
            // isSelected comes from the adapter's selection state; a selected option shows label
            // and icon in secondaryColor, otherwise the icon stays in iconPrimaryColor and the
            // label uses onSurfaceColor.
            if (modal.isSelected()) {
                text.setTextColor(ThemeColors.secondaryColor);
                IconDrawable regular = new IconDrawable(text.getContext(), modal.iIcon);
                regular.color(ThemeColors.secondaryColor);
                icon.setImageDrawable(regular);
            }else {
               text.setTextColor(ThemeColors.onSurfaceColor);
            }
        }

        @Override
        public void unbindView(NotesEditOptionModel item) {

        }
    }
}
