/*
 * A FastAdapter row for one sort choice. The model holds a SortByEnum, and its holder caches an
 * icon view and a title view, then on bind fills them with the enum's icon, built through
 * IconFactory, and its name. Nothing is reset on unbind, so each bind must set both views.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.SortByEnum;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.IconFactory;

public class SortByListModel extends AbstractItem {

    public SortByEnum sortByEnum;

    public SortByListModel(SortByEnum sortByEnum) {
        this.sortByEnum = sortByEnum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_sort_by_list_layout;
    }

    @Override
    public int getType() {
        // The view type is a layout id, and the adapter uses it to keep sort rows apart from other
        // row kinds.
        return R.id.parent_sort_by_layout;
    }

    @Override
    public SortByListModel.ViewHolder getViewHolder(View v) {
        return new SortByListModel.ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder {

        IconicsImageView iconImg;
        TextView titleTxt;

        public ViewHolder(View parentView) {
            super(parentView);

            //cache views
            iconImg = parentView.findViewById(R.id.sort_icon_img);
            titleTxt = parentView.findViewById(R.id.sort_title);
        }

        public void bindView(SortByListModel sModel, List<Object> payloads) {

            //bind data to views
            iconImg.setImageDrawable(IconFactory.create(sModel.sortByEnum.getIcon()));
            titleTxt.setText(sModel.sortByEnum.getName());

        }

        @Override
        public void unbindView(IItem item) {
            unbindView((SortByListModel) item);
        }

        public void unbindView(SortByListModel sModel) {

        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The generic callback casts to SortByListModel, so this holder only accepts that item
            // type.
            bindView((SortByListModel) item, payloads);
        }

    }
}
