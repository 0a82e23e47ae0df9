package com.cv.docscanner.conversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.IconFactory;

/**
 * A row of the conversion screens: built with a ConversionEnum and
 * an image it is a tile of PDFConversionActivity's grid (the image and the conversion's name; a
 * tap picks that conversion); built with a file's path and name it is a converted file of
 * ConversionListActivity (its type icon, its name and an options button, containerView, that
 * opens the file's menu).
 */
public class ConversionItem extends AbstractItem<ConversionItem, ConversionItem.ConversionViewHolder> {
    /** The ConversionEnum of a tile; null for a converted file. */
    public Object type;
    public int imageRes;
    /** The converted file; null for a tile. */
    public String filePath;
    public String fileName;

    public ConversionItem(ConversionEnum type, int imageRes) {
        this.type = type;
        this.imageRes = imageRes;
    }

    public ConversionItem(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public int getType() {
        return filePath == null ? R.id.conversion_type_item : R.id.conversion_file_item;
    }

    @Override
    public int getLayoutRes() {
        return filePath == null ? R.layout.conversion_type_item : R.layout.conversion_file_item;
    }

    @Override
    public ConversionViewHolder getViewHolder(View v) {
        return new ConversionViewHolder(v);
    }

    public static class ConversionViewHolder extends FastAdapter.ViewHolder<ConversionItem> {
        ImageView imageView;
        TextView nameView;
        /** The options button of a converted file's row. */
        public View containerView;

        public ConversionViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.conversion_image);
            nameView = view.findViewById(R.id.conversion_name);
            containerView = view.findViewById(R.id.conversion_options);
        }

        /** The header icon of a converted file's menu: its file type's icon, a plain file icon for other types. */
        public static IconDrawable createHeaderView(String fileName) {
            IconDrawable icon = IconFactory.getFileTypeIcon(fileName);
            return icon != null ? icon : IconFactory.create(CommunityMaterial.Icon2.cmd_file_document);
        }

        @Override
        public void bindView(ConversionItem item, List<Object> payloads) {
            if (item.filePath == null) {
                imageView.setImageResource(item.imageRes);
                nameView.setText(item.type.toString());
            } else {
                imageView.setImageDrawable(createHeaderView(item.fileName));
                nameView.setText(item.fileName);
            }
        }

        @Override
        public void unbindView(ConversionItem item) {
            nameView.setText(null);
        }
    }
}
