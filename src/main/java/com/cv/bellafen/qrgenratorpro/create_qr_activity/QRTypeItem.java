package com.cv.bellafen.qrgenratorpro.create_qr_activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgeneratorpro.util.QRTypes;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * List row for one QR type; the selection flag drives whether the highlight background is drawn.
 */
public class QRTypeItem extends AbstractItem {
    public QRTypes qrType;
    public Drawable icon;

    public QRTypeItem(QRTypes qrType, Drawable icon){
        this.qrType = qrType;
        this.icon = icon;
    }
    /** defines the type defining this item. must be unique. preferably an id */
    @Override
    public int getType() {
        // This id also serves as the item's view type, so every QRTypeItem shares one recycled
        // layout.
        return R.id.create_qr_type;
    }

    /** defines the layout which will be used for this item in the list */
    @Override
    public int getLayoutRes() {
        return R.layout.create_qr_type_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    //The viewHolder used for this item
    public static class ViewHolder extends FastAdapter.ViewHolder<QRTypeItem> {

        View view;
        ImageView imageView;
        TextView textView;
        FrameLayout frameLayout;

        /**
         * Views are looked up once here so bindView does no layout searching on each rebind.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            imageView = view.findViewById(R.id.qr_type_icon);
            textView = view.findViewById(R.id.qr_type_title);
            frameLayout = view.findViewById(R.id.create_qr_type);
        }

        /**
         * binds the data of this item onto the viewHolder
         */
        @Override
        public void bindView(QRTypeItem item, List<Object> payloads) {
            //bind our data
            imageView.setImageDrawable(item.icon);
            textView.setText(item.qrType.getDisplayName());
            // Both branches set the background because a recycled holder may still show a previous
            // item's highlight.
            boolean isSelected = item.isSelected();
            if (isSelected)
                frameLayout.setBackgroundResource(R.drawable.qr_type_item_background);
            else
                frameLayout.setBackgroundResource(0);
        }

        /**
         * unbinds the data of this item from the viewHolder
         *
         * @param item the item of this viewHolder to be unbinded
         */
        @Override
        public void unbindView(QRTypeItem item) {
            //Clear the views bound to this item
            imageView.setImageBitmap(null);
            // Clearing text and background keeps a reused holder from briefly showing the previous
            // item's data.
            textView.setText(null);
            frameLayout.setBackgroundResource(0);
        }
    }
}
