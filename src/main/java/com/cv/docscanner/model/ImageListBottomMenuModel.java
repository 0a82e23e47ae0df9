/*
 * Renders one entry of a bottom menu over an image list, described by an ImageListMenuEnum, as a
 * FastAdapter item. Its type id comes from the constructor, so different menus can register
 * distinct item types. On bind, the root width is set by the enum's largeWidth flag, then the
 * label and icon are set. Three entries get extra treatment: OCR shows a premium badge when the
 * subscription lacks paid features, FAVORITE is tinted primary when viewMode is 1, and NOTE is
 * tinted primary when the item holds a non-empty note.
 */
package com.cv.docscanner.model;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;
import java.util.Locale;

import unnamed.DocUtils;
import unnamed.SubscriptionStatus;
import unnamed.ThemeColors;
import unnamed.FileUtils;
import unnamed.IconFactory;
import unnamed.IconDrawable;

public class ImageListBottomMenuModel extends AbstractItem {
    public ImageListMenuEnum imageListMenuEnum;
    public FastAdapter fastAdapter;
    /**
     * Returned from getType, so items built with different values are treated as different view
     * types by the adapter.
     */
    public int type;
    /**
     * Read only for FAVORITE, where 1 tints the icon primary; the two-argument constructor leaves
     * it 0, giving the surface color.
     */
    public int viewMode;
    /**
     * Assigned directly by callers; null or empty gives the untinted note icon.
     */
    public String noteStr;

    public ImageListMenuEnum getImageListMenuEnum() {
        return this.imageListMenuEnum;
    }

    public ImageListBottomMenuModel(int type, ImageListMenuEnum imageListMenuEnum) {
        this.type = type;
        this.imageListMenuEnum = imageListMenuEnum;
    }
    public ImageListBottomMenuModel(int type, ImageListMenuEnum imageListMenuEnum, int ViewMode) {
        this.type = type;
        this.imageListMenuEnum = imageListMenuEnum;
        this.viewMode = ViewMode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_list_menu_item;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder<ImageListBottomMenuModel> {
        RelativeLayout rootView;
        TextView name;
        LinearLayout linearLayout;
        ImageView imageSourceView;
        View premiumIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = (RelativeLayout) itemView.findViewById(R.id.root_layout);
            this.name = (TextView) itemView.findViewById(R.id.label);
            this.imageSourceView = (ImageView) itemView.findViewById(R.id.image);
            this.linearLayout = (LinearLayout) itemView.findViewById(R.id.contentHolder);
            this.premiumIcon = itemView.findViewById(R.id.premium_icon);
        }

        @Override
        public void bindView(ImageListBottomMenuModel item, List<Object> list) {
            try {
                // Mutates the existing layout params in place; any exception here, such as params
                // being null, is logged and binding goes on with the label and icon.
                ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
                if (item.imageListMenuEnum.largeWidth) {
                    // Entries flagged largeWidth get 68 dp instead of the usual 64 dp.
                    layoutParams.width = DocUtils.dpToPx(68, ModuleAppConfig.instance);
                } else {
                    layoutParams.width = DocUtils.dpToPx(64, ModuleAppConfig.instance);
                }

            } catch (Exception e) {
                Log.e("error", "bindView: error", e);
            }
            this.name.setText(item.imageListMenuEnum.getName());
            this.name.setTextColor(ThemeColors.onSurfaceColor);
            // Reset on every bind because holders are recycled; only the OCR branch may show the
            // badge again.
            premiumIcon.setVisibility(View.GONE);

            if (item.imageListMenuEnum == ImageListMenuEnum.OCR) {
                this.imageSourceView.setImageDrawable(IconFactory.create(item.imageListMenuEnum.getIcon()));
                if(premiumIcon != null) {
                    Locale currentLocale = ModuleAppConfig.currentLocale;
                    // Users with paid features never see the badge; everyone else sees it on the
                    // OCR entry.
                    if (SubscriptionStatus.hasPaidFeatures()) {
                        premiumIcon.setVisibility(View.GONE);
                    } else {
                        if (premiumIcon != null) {
                            premiumIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                this.imageSourceView.setImageDrawable(IconFactory.create(item.imageListMenuEnum.getIcon()));
            }
            // Replaces the icon set above with a freshly created drawable tinted by viewMode.
            if (item.imageListMenuEnum == ImageListMenuEnum.FAVORITE) {
                if (item.viewMode == 1) {
                    IconDrawable iconDrawable = IconFactory.create(item.imageListMenuEnum.getIcon());
                    iconDrawable.color(ThemeColors.primaryColor);
                    this.imageSourceView.setImageDrawable(iconDrawable);
                } else {
                    IconDrawable iconDrawable = IconFactory.create(item.imageListMenuEnum.getIcon());
                    iconDrawable.color(ThemeColors.onSurfaceColor);
                    this.imageSourceView.setImageDrawable(iconDrawable);
                }
            }
            // Same replacement for NOTE, tinted by whether a note is present rather than by
            // viewMode.
            if (item.imageListMenuEnum == ImageListMenuEnum.NOTE) {
                // Reads noteStr of the bound item.
                if (!TextUtils.isEmpty(item.noteStr)) {
                    IconDrawable iconDrawable = IconFactory.create(item.imageListMenuEnum.getIcon());
                    iconDrawable.color(ThemeColors.primaryColor);
                    this.imageSourceView.setImageDrawable(iconDrawable);
                } else {
                    IconDrawable iconDrawable = IconFactory.create(item.imageListMenuEnum.getIcon());
                    iconDrawable.color(ThemeColors.onSurfaceColor);
                    this.imageSourceView.setImageDrawable(iconDrawable);
                }
            }
        }

        @Override
        public void unbindView(ImageListBottomMenuModel item) {
            // Clears only the label; the icon, width and badge are all set again on the next bind.
            name.setText(null);
        }
    }
}
