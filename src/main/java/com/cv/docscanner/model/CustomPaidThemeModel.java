/*
 * A FastAdapter list item that previews a theme style as a small card. The constructor resolves
 * two colors from the style with obtainStyledAttributes and keeps them as ints. The ViewHolder
 * then paints them on each bind: the primary color on the toolbar and the background color on the
 * inner card, with fixed grey text and a white outer card.
 */
package com.cv.docscanner.model;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.ThemeColors;

public class CustomPaidThemeModel extends AbstractItem {

    int priColor;
    int backColor;
    public int themeID;
    public String themeKey;
    int[] ThemeTemplateOverlayAttrs;
    Activity activity;

    /**
     * templateAttrs must have at least two entries: index 0 is read as the primary color and index
     * 1 as the background color. An attribute missing from the style yields 0, which is fully
     * transparent. The colors are copied out before recycle, because a TypedArray must not be read
     * after it is recycled.
     */
    public CustomPaidThemeModel(Activity activity, int themeID, String themeStyle, int[] templateAttrs) {
    this.themeID=themeID;
    this.themeKey=themeStyle;
    this.activity = activity;
    this.ThemeTemplateOverlayAttrs = templateAttrs;
    TypedArray typedArray = activity.obtainStyledAttributes(themeID, templateAttrs);
    priColor = typedArray.getColor(0, 0);
    backColor = typedArray.getColor(1, 0);
    typedArray.recycle();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_paid_custom_theme_layout;
    }

    @Override
    public int getType() {
        return R.id.parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Views are looked up once per holder, and bindView reuses them for every item shown in that
     * row.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder {
        MaterialCardView materialCardView; //list card view
        MaterialCardView parentView;
        TextView templateName;
        Toolbar templateToolbar;

        public ViewHolder(View view) {
            super(view);
            materialCardView=itemView.findViewById(R.id.list_Card);
            parentView = itemView.findViewById(R.id.parent);
            this.templateName=itemView.findViewById(R.id.template_name);
            this.templateToolbar=itemView.findViewById(R.id.template_toolbar);
        }

        @Override
        public void bindView(IItem listItem, List payloads) {
            bindView((CustomPaidThemeModel) listItem, payloads);
        }

        @Override
        public void unbindView(IItem listItem) {
            unbindView((CustomPaidThemeModel) listItem);
        }

        /**
         * Every bind sets all four views, so a recycled row never keeps the colors of an earlier
         * theme. The name text and the outer card use fixed palette colors and not the previewed
         * theme.
         */
        public void bindView(CustomPaidThemeModel item, List<Object> payloads) {
            templateName.setText(item.themeKey);
            templateName.setTextColor(ThemeColors.resolve(R.color.grey_900));
            templateToolbar.setBackgroundColor(item.priColor);
            materialCardView.setCardBackgroundColor(item.backColor);
            parentView.setCardBackgroundColor(ThemeColors.resolve(R.color.white));

        }

        /**
         * Nothing needs to be reset because bindView overwrites every property it sets.
         */
        public void unbindView(CustomPaidThemeModel model) {

        }

    }

}
