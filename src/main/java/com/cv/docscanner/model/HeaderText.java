package com.cv.docscanner.model;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * List item that renders a section header showing a title and a size text.
 */
public class HeaderText extends AbstractItem<HeaderText, HeaderText.ViewHolder> {
    public String titleHeader;
    public String titleSize;

    //The unique ID for this type of item
    @Override
    public int getType() {
        // The view-type ID must differ from every other item type in the same adapter, or the
        // adapter may reuse the wrong holder for it.
        return R.id.header_id;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.pes_layout_header;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    /**
     * our ViewHolder
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<HeaderText> {
        protected View view;
        TextView headerTitle;
        TextView photoSize;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            //get the views
            headerTitle = (TextView) view.findViewById(R.id.header_title);
            photoSize = (TextView) view.findViewById(R.id.photo_size);
        }

        //bind the header texts and keep the header itself non-interactive
        @Override
        public void bindView(HeaderText item, List<Object> payloads) {
            headerTitle.setText(item.titleHeader);
            photoSize.setText(item.titleSize);
            // Both flags are set on every bind, so a header never stays selectable or enabled
            // after being shown.
            item.withSelectable(false);
            item.withEnabled(false);
        }

        @Override
        public void unbindView(HeaderText item) {
        }
    }
}
