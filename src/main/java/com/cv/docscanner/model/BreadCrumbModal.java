/*
 * A FastAdapter row for one step of a folder breadcrumb path. It shows the bucket name with a
 * chevron after it. The crumb flagged as the currently open bucket hides its chevron and uses the
 * highlight color.
 */
package com.cv.docscanner.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.ErrorLogger;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ThemeColors;

public class BreadCrumbModal extends AbstractItem {
    /**
     * Also returned as the FastAdapter identifier, so two crumbs with the same bucketId count as
     * the same item.
     */
    public long bucketId;
    public String bucketName;
    /**
     * Set by the caller on the crumb for the folder being viewed. It defaults to false.
     */
    public boolean currentOpenBucket = false;

    public BreadCrumbModal(long bucketId, String bucketName) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    @Override
    public long getIdentifier() {
        return bucketId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_breadcrumb_layout;
    }

    @Override
    public int getType() {
        return R.id.parent_layout;
    }

    @Override
    public Viewholder getViewHolder(View v) {
        return new Viewholder(v);
    }

    public static class Viewholder extends FastAdapter.ViewHolder<BreadCrumbModal> {
        TextView colorPickerTextview;
        IconicsImageView iconView;
        TextView titleTxt;

        public Viewholder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.title_txt);
            // Used only to read the layout's default text color, which is applied to crumbs that
            // are not the open one.
            colorPickerTextview = (TextView) view.findViewById(R.id.color_picker_textview);
            iconView = (IconicsImageView) view.findViewById(R.id.icon_view);
            // The chevron is built once per holder and tinted with the theme's primary icon color.
            IconDrawable iconDrawable = IconFactory.create(CommunityMaterial.Icon.cmd_chevron_right);
            iconDrawable.color(ThemeColors.iconPrimaryColor);
            iconView.setIcon(iconDrawable);
        }

        public void bindView(BreadCrumbModal item, List payloads) {
            // A null or empty name clears the text, so a recycled holder does not keep showing
            // another crumb's name.
            if (!TextUtils.isEmpty(item.bucketName)) {
                titleTxt.setText(item.bucketName);
            } else {
                titleTxt.setText("");
            }
            try {
                // Both branches set visibility and color, so a recycled holder does not carry over
                // the highlighted state from another crumb.
                if (item.currentOpenBucket) {
                    iconView.setVisibility(View.GONE);
                    titleTxt.setTextColor(ThemeColors.highlightColor);
                } else {
                    iconView.setVisibility(View.VISIBLE);
                    //we change the text color to the default theme color of the textview
                    titleTxt.setTextColor(colorPickerTextview.getTextColors());
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        public void unbindView(BreadCrumbModal item) {

        }
    }
}
