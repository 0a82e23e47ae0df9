/*
 * A FastAdapter list item that previews a theme style as a small card. The constructor resolves
 * three colors from the style and keeps them as ints. The ViewHolder paints the toolbar with the
 * primary color, the inner list card with the secondary color and the outer card with the
 * background color. Only the name text uses a fixed palette color.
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

public class CustomThemeModel extends AbstractItem {

    int priColor;
    int secColor;
    int backColor;
    public int themeID;
    public String themeKey;
    int[] ThemeTemplateOverlayAttrs;
    Activity activity;

    /**
     * templateAttrs must hold at least three entries, read in order as the primary, secondary and
     * background colors. An absent attribute becomes 0, which is transparent. All three colors are
     * read before recycle, since the TypedArray is unusable afterwards.
     */
    public CustomThemeModel(Activity activity, int themeID, String themeStyle, int[] templateAttrs) {
    this.themeID=themeID;
    this.themeKey=themeStyle;
    this.activity = activity;
    this.ThemeTemplateOverlayAttrs = templateAttrs;
    TypedArray typedArray = activity.obtainStyledAttributes(themeID, templateAttrs);
    priColor = typedArray.getColor(0, 0);
    secColor = typedArray.getColor(1, 0);
    backColor = typedArray.getColor(2, 0);
    typedArray.recycle();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_custom_theme_layout;
    }

    @Override
    public int getType() {
        return R.id.parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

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
            bindView((CustomThemeModel) listItem, payloads);
        }

        @Override
        public void unbindView(IItem listItem) {
            unbindView((CustomThemeModel) listItem);
        }

        /**
         * Each bind sets the text and all three surfaces, so reused rows show only the current
         * theme. Unlike the paid card, the outer card takes the theme's own background color.
         */
        public void bindView(CustomThemeModel item, List<Object> payloads) {
            templateName.setText(item.themeKey);
            templateName.setTextColor(ThemeColors.resolve(R.color.grey_900));
            templateToolbar.setBackgroundColor(item.priColor);
            materialCardView.setCardBackgroundColor(item.secColor);
            parentView.setCardBackgroundColor(item.backColor);

        }

        /**
         * Nothing needs to be reset because bindView overwrites every property it sets.
         */
        public void unbindView(CustomThemeModel model) {

        }

    }

}
