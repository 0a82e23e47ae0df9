/*
 * Binds a ThemeItem into a theme preview card. bindView resolves the item's style through a
 * ContextThemeWrapper and paints the card, background, title and toolbar from four theme
 * attributes. The card gets a heavier outline when the item matches the current theme name. A
 * crown icon shows for premium items and is swapped for an open-lock icon when the hosting
 * activity reports the theme unlocked. The constructor caches the views and the context that
 * bindView uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

public final class ThemeViewHolder extends BaseBindableViewHolder {
    public MaterialCardView cardView;
    public IconicsImageView premiumIcon;
    public MaterialCardView strokeCardView;
    public TextView titleView;
    public RelativeLayout toolbarView;
    public RelativeLayout backgroundView;

    /**
     * Taken from the item view in the constructor and used to build the themed wrapper for each
     * item.
     */
    public Context context;

    @Override
    public final void bindView(com.mikepenz.fastadapter.IItem abstractItem, List list) {
        ThemeItem themeItem = (ThemeItem) abstractItem;
        MaterialCardView materialCardView = this.strokeCardView;
        IconicsImageView iconicsImageView = this.premiumIcon;
        TextView textView = this.titleView;
        textView.setText(themeItem.name);
        // The name is set but the title stays hidden; it still receives the theme's text color
        // below.
        textView.setVisibility(View.GONE);
        try {
            // Any failure from here, such as an unresolvable style, is printed and skips the rest
            // of the coloring and stroke work; the icon logic below still runs.
            TypedArray obtainStyledAttributes = new androidx.appcompat.view.ContextThemeWrapper(this.context, themeItem.styleResId).obtainStyledAttributes(R.styleable.ThemeTemplateOverlay);
            // Each attribute falls back to a fixed color when the style does not define it; the
            // array is recycled before the colors are applied.
            int color = obtainStyledAttributes.getColor(R.styleable.ThemeTemplateOverlay_android_colorBackground, -16776961);
            int color2 = obtainStyledAttributes.getColor(R.styleable.ThemeTemplateOverlay_colorSecondary, -16711936);
            int color3 = obtainStyledAttributes.getColor(R.styleable.ThemeTemplateOverlay_colorOnBackground, -16777216);
            int color4 = obtainStyledAttributes.getColor(R.styleable.ThemeTemplateOverlay_mainToolbarColor, -65536);
            obtainStyledAttributes.recycle();
            this.cardView.setCardBackgroundColor(color2);
            this.backgroundView.setBackgroundColor(color);
            textView.setTextColor(color3);
            this.toolbarView.setBackgroundColor(color4);
            String selectedThemeId = ExportHelper.getCurrentThemeName();
            // With no current theme name the stroke is left as it is, so a reused holder keeps its
            // previous outline.
            if (!TextUtils.isEmpty(selectedThemeId)) {
                if (TextUtils.equals(themeItem.templateKey, selectedThemeId)) {
                    materialCardView.setStrokeColor(-256);
                    materialCardView.setStrokeWidth(4);
                } else {
                    materialCardView.setStrokeColor(ThemeColors.dividerColor);
                    materialCardView.setStrokeWidth(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (themeItem.isPremium) {
            iconicsImageView.setVisibility(View.VISIBLE);
        } else {
            iconicsImageView.setVisibility(View.GONE);
        }
        // The crown is set even when the icon is hidden, and the open-lock icon below may replace
        // it.
        IconDrawable crownIcon = IconFactory.create(CommunityMaterial.Icon.cmd_crown);
        crownIcon.color(-256);
        iconicsImageView.setIcon(crownIcon);
        Context context = iconicsImageView.getContext();
        // Walks down ContextWrapper base contexts until it finds an Activity; reaching a
        // non-wrapper leaves context null, so the unlock check fails.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            } else if (context instanceof Activity) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if ((context instanceof AbstractCustomThemeActivity) && ((AbstractCustomThemeActivity) context).isThemeUnlocked(themeItem)) {
            IconDrawable unlockedIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_lock_open);
            unlockedIcon.color(-7829368);
            iconicsImageView.setIcon(unlockedIcon);
        }
    }

    @Override
    public final void unbindView(com.mikepenz.fastadapter.IItem abstractItem) {
        // Only casts the item; the colors, stroke and icon stay until the next bindView.
        ThemeItem themeItem = (ThemeItem) abstractItem;
    }

    public ThemeViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.strokeCardView = view.findViewById(R.id.stroke_card_view);
        this.cardView = view.findViewById(R.id.card_view);
        this.backgroundView = view.findViewById(R.id.background_view);
        this.toolbarView = view.findViewById(R.id.toolbar_view);
        this.titleView = view.findViewById(R.id.title_view);
        this.premiumIcon = view.findViewById(R.id.premium_icon);
    }
}
