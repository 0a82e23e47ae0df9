/*
 * Bottom-menu entry for the text-recognition screen, wrapping a RecognizeMenuEnum and an id chosen
 * by the caller. The holder shows the enum's string resource as the label and a selectable icon
 * built from its MaterialIcon. Unbinding clears the label.
 */
package com.cv.docscanner.model;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.IconFactory;

public class RecognizeBottomMenuModel extends AbstractItem {

    public RecognizeMenuEnum recognizeMenuEnum;
    public int menuId;

    public RecognizeBottomMenuModel(int id, RecognizeMenuEnum recognizeMenuEnum) {
        this.menuId = id;
        this.recognizeMenuEnum = recognizeMenuEnum;
    }

    public RecognizeMenuEnum getRecognizeMenuEnum() {
        return recognizeMenuEnum;
    }


    @Override
    public int getType() {
        // The caller's id doubles as the FastAdapter view type, so entries with different ids
        // never share recycled holders even though they use the same layout.
        return menuId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recognize_menu_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<RecognizeBottomMenuModel> {

        TextView name;
        ImageView imageSourceView;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.label);
            imageSourceView = view.findViewById(R.id.image);
        }

        @Override
        public void bindView(RecognizeBottomMenuModel item, List<Object> list) {
            // getName returns a string resource id, so the int form of setText is used and the
            // text is resolved from the view's resources.
            name.setText(item.recognizeMenuEnum.getName());

            // A new drawable is built on every bind rather than kept per holder.
            Drawable imageDrawable = IconFactory.createSelectableIcon(item.recognizeMenuEnum.getIcon());

            imageSourceView.setImageDrawable(imageDrawable);

        }

        @Override
        public void unbindView(RecognizeBottomMenuModel item) {
            name.setText(null);
        }


    }
}
