/*
 * Binds one AppInfoBannerItem onto a card layout in which every view is optional. The constructor
 * looks up each view by id once. bindView then shows or hides each part, styles the texts through
 * bindStyledText, sets the background through applyBackground and loadCardImage, loads the feature
 * image and the icon with Glide, and wires the taps through setClickListeners. Text, colours and
 * image URLs come from the item's dismissListener (CardContent), while button, style and icon
 * settings come from its clickListener (AdCardData). Glide and font assets use the context of the
 * item that was passed to the constructor, not the one being bound.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

public final class BannerCardViewHolder extends BaseBindableViewHolder {
    /**
     * Item given at construction; only its context is read, for Glide requests, dp conversion and
     * font assets. Bound data always comes from the item passed to each method.
     */
    public final AppInfoBannerItem holder;
    public final View itemView;
    /**
     * Each of these views may be null when the inflated layout lacks its id, and the bind code
     * tests them before touching them.
     */
    public final ImageView appIcon;
    public final IconicsImageView closeIcon;
    public final ImageView featureImage;
    public final LinearLayout featureArea;
    public final MaterialCardView learnMoreButton;
    public final TextView featureTitle;
    public final TextView infoText;
    public final TextView infoTextTwo;
    public final TextView learnMoreText;
    public final TextView closeText;
    public final TextView shareText;
    public final TextView infoActionButton;
    public final ImageView cardBackground;
    public final RelativeLayout bannerContent;
    public final ProgressBar loadingBar;
    public final ProgressBar loadingBarCenter;
    public final LinearLayout errorImage;
    /**
     * Holds the view from banner_card_view, or from cardview when the first id is absent, so both
     * layout variants get their corners rounded.
     */
    public final MaterialCardView bannerCardView;
    public final RelativeLayout bgTransparentImage;
    public final LinearLayout reloadImage;

    public BannerCardViewHolder(AppInfoBannerItem appInfoBannerItem, View view) {
        super(view);
        this.holder = appInfoBannerItem;
        this.itemView = view;
        this.appIcon = view.findViewById(R.id.app_icon);
        this.closeIcon = view.findViewById(R.id.close_icon);
        this.featureImage = view.findViewById(R.id.feature_image);
        this.featureArea = view.findViewById(R.id.feature_area);
        this.learnMoreButton = view.findViewById(R.id.learn_more_btn);
        this.featureTitle = view.findViewById(R.id.feature_title_text);
        this.infoText = view.findViewById(R.id.app_feature_info_txt);
        this.infoTextTwo = view.findViewById(R.id.app_feature_info_txt_two);
        this.learnMoreText = view.findViewById(R.id.learn_more_txt);
        this.closeText = view.findViewById(R.id.close_text);
        this.shareText = view.findViewById(R.id.share_text);
        this.infoActionButton = view.findViewById(R.id.info_action_button);
        this.cardBackground = view.findViewById(R.id.card_background_images);
        this.bannerContent = view.findViewById(R.id.banner_content);
        this.loadingBar = view.findViewById(R.id.loading_bar);
        this.loadingBarCenter = view.findViewById(R.id.loading_bar_center);
        this.errorImage = view.findViewById(R.id.errorImg);
        MaterialCardView mdCard = view.findViewById(R.id.banner_card_view);
        if (mdCard == null) {
            mdCard = view.findViewById(R.id.cardview);
        }
        this.bannerCardView = mdCard;
        this.bgTransparentImage = view.findViewById(R.id.bg_transparent_img);
        this.reloadImage = view.findViewById(R.id.reload_image);
    }

    /**
     * Shows the learn-more button only when AdCardData has a buttonConfig with non-empty text, and
     * otherwise removes it from layout with GONE.
     */
    public final void bindLearnMore(AppInfoBannerItem holder) {
        AdCardData adData = holder.clickListener;
        boolean hasLearnMoreButton = adData != null
                && adData.buttonConfig != null
                && !TextUtils.isEmpty(adData.buttonConfig.text);

        if (hasLearnMoreButton) {
            learnMoreButton.setVisibility(View.VISIBLE);

            try {
                // The configured height is in dp and only positive values count. For example, 40
                // becomes 40 × density pixels through DocUtils.dpToPx and is written into the
                // existing layout params.
                int alignment = adData.buttonConfig.height;
                if (alignment > 0) {
                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        DocScannerUtils2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                        int heightPx = DocUtils.dpToPx(alignment, holder.context);
                        // A result of 0 would collapse the button, so the layout params are left
                        // unchanged in that case.
                        if (heightPx != 0) {
                            ViewGroup.LayoutParams lp = learnMoreButton.getLayoutParams();
                            lp.height = heightPx;
                            learnMoreButton.setLayoutParams(lp);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }

                int radius = adData.buttonConfig.radius;
                if (radius > 0) {
                    learnMoreButton.setRadius(radius);
                }

                if (!TextUtils.isEmpty(adData.buttonConfig.backgroundColor)) {
                    learnMoreButton.getBackground().setTint(
                            AppBannerView.parseColor(Color.WHITE, adData.buttonConfig.backgroundColor));
                }
            } catch (Exception ignored) {
            }

            if (learnMoreText != null) {
                learnMoreText.setText(adData.buttonConfig.text);
            }
        } else {
            learnMoreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the background image load: the centre spinner is shown and the error view hidden
     * until the Callbacks listener reports back.
     */
    public final void loadCardImage(AppInfoBannerItem appInfoBanner) {
        if (loadingBarCenter != null) {
            loadingBarCenter.setVisibility(View.VISIBLE);
        }
        if (errorImage != null) {
            errorImage.setVisibility(View.GONE);
        }

            CardContent cardData = appInfoBanner.dismissListener;
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(holder.context).load(cardData.backgroundImageUrl);

        // Only "centerCrop" and "fitCenter" change the request; any other value keeps Glide's
        // default scaling.
        if (!TextUtils.isEmpty(cardData.scaleType)) {
            try {
                if (TextUtils.equals(cardData.scaleType, "centerCrop")) {
                    request = request.centerCrop();
                } else if (TextUtils.equals(cardData.scaleType, "fitCenter")) {
                    request = request.fitCenter();
                }
            } catch (Exception ignored) {
            }
        }

        // With disk caching off, the image is fetched again on every bind instead of being read
        // from Glide's disk cache.
        request = request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        // Kind 1 marks this as the background request for Callbacks; loadFeatureImage passes 0.
        request.listener(new Callbacks(this, appInfoBanner, 1)).into(cardBackground);



    }

    @Override
    public final void bindView(com.mikepenz.fastadapter.IItem item, List payloads) {
        AppInfoBannerItem appInfoBanner = (AppInfoBannerItem) item;
        CardContent cardData = appInfoBanner.dismissListener;
        AdCardData adData = appInfoBanner.clickListener;

        try {
            // Share is never offered on this card, so it is hidden on each bind, which also resets
            // recycled rows.
            if (shareText != null) {
                shareText.setVisibility(View.GONE);
            }

            if (learnMoreButton != null) {
                bindLearnMore(appInfoBanner);
            }

            if (infoActionButton != null) {

                // Uses the same rule as bindLearnMore: the button appears only with non-empty
                // buttonConfig text.
                if (adData != null && adData.buttonConfig != null && !TextUtils.isEmpty(adData.buttonConfig.text)) {
                    infoActionButton.setVisibility(View.VISIBLE);
                    infoActionButton.setText(adData.buttonConfig.text);
                } else {
                    infoActionButton.setVisibility(View.GONE);
                }
            }

            if (closeIcon != null) {
                closeIcon.setVisibility(View.GONE);
            }

            // bannerContent is both the coloured target and, for gradients, the view that receives
            // the drawable.
            applyBackground(bannerContent, appInfoBanner, cardBackground);
         if (closeText != null) {
                closeText.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on each bind, so a recycled row acts on the current item and
            // not on the item it showed before.
            setClickListeners(appInfoBanner);

             if (bgTransparentImage != null) {
                // The translucent backing stays only while there is a title or an info text for it
                // to sit under.
                if (TextUtils.isEmpty(cardData.title) && TextUtils.isEmpty(cardData.infoText)) {
                    bgTransparentImage.setVisibility(View.GONE);
                } else {
                    bgTransparentImage.setVisibility(View.VISIBLE);
                }
            }

             if (infoText != null) {
                // adData is not checked for null here. A null adData therefore ends in the catch
                // at the end of this method instead of reaching bindStyledText.
                bindStyledText(infoText, adData.infoStyle, cardData.infoText);
            }
            if (infoTextTwo != null) {
                bindStyledText(infoTextTwo, adData.infoTwoStyle, cardData.infoTextTwo);
            }
            if (featureTitle != null) {
                bindStyledText(featureTitle, adData.titleStyle, cardData.title);
            }

             if (featureImage != null) {
                loadFeatureImage(appInfoBanner);
            }

            if (appIcon != null) {
                // The icon is shown only for a non-empty iconUrl and is hidden if the Glide setup
                // throws.
                if (adData != null && !TextUtils.isEmpty(adData.iconUrl)) {
                    try {
                        appIcon.setVisibility(View.VISIBLE);
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> iconReq = com.bumptech.glide.Glide.with(holder.context)
                                .load(adData.iconUrl)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                        iconReq.into(appIcon);
                    } catch (Exception ignored) {
                        appIcon.setVisibility(View.GONE);
                    }
                } else {
                    appIcon.setVisibility(View.GONE);
                }
            }


            if (bannerCardView != null && adData != null) {
                // Card corners are given in dp. A value of 8 becomes 8 × density pixels, and 0 or
                // less keeps the layout's own radius.
                int cardRadius = adData.cardRadius;
                if (cardRadius > 0) {
                    int radiusPx = DocUtils.dpToPx(cardRadius, holder.context);
                    bannerCardView.setRadius(radiusPx);
                }
            }

        } catch (Exception e) {
            // Hide the whole banner when binding fails
            ErrorLogger.log(e);
            if (itemView != null) {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the target first and then decides on the background image. An empty backgroundColors
     * array leaves the target's background untouched.
     */
    public final void applyBackground(View target, AppInfoBannerItem appInfoBanner, ImageView bgImageView) {
         CardContent cardData = appInfoBanner.dismissListener;


        if (target != null) {
            target.setVisibility(View.VISIBLE);
            // A single colour gives a flat background. Two or more give a gradient: ["#FF0000",
            // "#0000FF"] with gradientOrientation "TOP_BOTTOM" blends red into blue from top to
            // bottom.
            if (cardData.backgroundColors.length == 1) {
                target.setBackgroundColor(AppBannerView.parseColor(Color.WHITE, cardData.backgroundColors[0]));
            } else if (cardData.backgroundColors.length > 1) {
                try {
                    int[] parsedColors = new int[cardData.backgroundColors.length];
                    for (int i = 0; i < cardData.backgroundColors.length; i++) {
                        // Each string is parsed through AppBannerView.parseColor, with Color.WHITE
                        // passed alongside it.
                        parsedColors[i] = AppBannerView.parseColor(Color.WHITE, cardData.backgroundColors[i]);
                    }

                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    try {
                        // valueOf needs the exact enum name, such as "TL_BR". A null or unknown
                        // value throws, and the LEFT_RIGHT set above stays in place.
                        orientation = GradientDrawable.Orientation.valueOf(cardData.gradientOrientation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, parsedColors);
                    // The gradient drawable gets square corners; any rounding comes from the
                    // enclosing card.
                    gradientDrawable.setCornerRadius(0f);
                    bannerContent.setBackground(gradientDrawable);
                } catch (Exception ignored) {
                }
            }
        }

        if (bgImageView != null) {
            // An empty background URL hides the image view, so only the colours show. Otherwise
            // loadCardImage is started.
            if (TextUtils.isEmpty(cardData.backgroundImageUrl)) {
                bgImageView.setVisibility(View.GONE);
            } else {
                bgImageView.setVisibility(View.VISIBLE);
                loadCardImage(appInfoBanner);
            }
        }
    }

    /**
     * Hides both the image and its enclosing area when featureImageUrl is empty. Otherwise it
     * shows them, starts the small loading bar, hides the reload view and loads the URL with the
     * same scale rules as loadCardImage.
     */
    public final void loadFeatureImage(AppInfoBannerItem appInfoBanner) {

 CardContent cardData = appInfoBanner.dismissListener;
        if (TextUtils.isEmpty(cardData.featureImageUrl)) {
            featureImage.setVisibility(View.GONE);
            if (featureArea != null) featureArea.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(cardData.featureImageUrl)) {
                featureImage.setVisibility(View.VISIBLE);
                if (featureArea != null) featureArea.setVisibility(View.VISIBLE);
            }

            if (loadingBar != null) {
                loadingBar.setVisibility(View.VISIBLE);
            }
            if (reloadImage != null) {
                reloadImage.setVisibility(View.GONE);
            }

            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> reqBuilder = com.bumptech.glide.Glide.with(holder.context).load(cardData.featureImageUrl);
            if (!TextUtils.isEmpty(cardData.scaleType)) {
                try {
                    if (TextUtils.equals(cardData.scaleType, "centerCrop")) {
                        reqBuilder = reqBuilder.centerCrop();
                    } else if (TextUtils.equals(cardData.scaleType, "fitCenter")) {
                        reqBuilder = reqBuilder.fitCenter();
                    }
                } catch (Exception ignored) {
                }
            }

            reqBuilder = reqBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            // Kind 0 marks this as the feature-image request for Callbacks.
            reqBuilder.listener(new Callbacks(this, appInfoBanner, 0)).into(featureImage);
        }


    }

    /**
     * The close icon and the close text close the banner (AppBannerView.handleClose); learn more
     * runs the banner's action (handleClick).
     */
    public final void setClickListeners(AppInfoBannerItem item) {
        if (closeIcon != null) {
            closeIcon.setOnClickListener(
                    v -> item.model.handleClose(item.clickListener)
            );
        }

        if (learnMoreButton != null) {
            learnMoreButton.setOnClickListener(v -> item.model.handleClick(item.clickListener));
        }

        if (closeText != null) {
            closeText.setOnClickListener(
                    v -> item.model.handleClose(item.clickListener)
            );
        }

        if (infoActionButton != null) {
            // The info action button is routed through ClickDispatcher with kind 25 instead of
            // calling the model directly.
            infoActionButton.setOnClickListener(new ClickDispatcher(item, 25));
        }
    }

    /**
     * An empty value hides the view and skips all styling. Otherwise the style is applied step by
     * step, and a failure at any step, including a null styleData, skips the remaining style steps
     * but still sets and shows the text.
     */
    public final void bindStyledText(TextView textView, BannerTextStyle styleData, String defaultValue) {
        if (TextUtils.isEmpty(defaultValue)) {
            textView.setVisibility(View.GONE);
            return;
        }

        try {
            int gravityStart;
            // Only "LEFT" and "RIGHT" are recognised. Null or any other value centres the text
            // horizontally.
            switch (styleData.gravity == null ? "" : styleData.gravity) {
                case "LEFT":
                    gravityStart = Gravity.LEFT;
                    break;
                case "RIGHT":
                    gravityStart = Gravity.RIGHT;
                    break;
                default:
                    gravityStart = Gravity.CENTER_HORIZONTAL;
                    break;
            }
            textView.setGravity(gravityStart);

            int textSize = styleData.textSize;
            if (textSize > 0) {
                // TextView.setTextSize(float) reads the number as sp, so 14 means 14sp. Zero or
                // negative keeps the layout size.
                textView.setTextSize(textSize);
            }

            try {
                if (!TextUtils.isEmpty(styleData.fontName)) {
                    // A name ending in ".ttf" is loaded as a file from the app's assets. Any other
                    // name is treated as a system family name, such as "sans-serif-medium".
                    if (styleData.fontName.endsWith(".ttf")) {
                        Typeface typeface = Typeface.createFromAsset(
                                holder.context.getAssets(),
                                styleData.fontName
                        );
                        textView.setTypeface(typeface);
                    } else {
                        textView.setTypeface(Typeface.create(styleData.fontName, Typeface.NORMAL));
                    }
                }
            } catch (Exception ignored) {
            }

            if (!TextUtils.isEmpty(styleData.fontStyle)) {
                int fontStyle = Typeface.NORMAL;
                // Accepts "bold", "italic" and "bold_italic". Any other value applies NORMAL to
                // the typeface chosen above.
                switch (styleData.fontStyle) {
                    case "bold":
                        fontStyle = Typeface.BOLD;
                        break;
                    case "italic":
                        fontStyle = Typeface.ITALIC;
                        break;
                    case "bold_italic":
                        fontStyle = Typeface.BOLD_ITALIC;
                        break;
                }
                textView.setTypeface(textView.getTypeface(), fontStyle);
            }

            if (!TextUtils.isEmpty(styleData.textColor)) {
                int textColor = AppBannerView.parseColor(Color.BLACK, styleData.textColor);
                textView.setTextColor(textColor);
            }

            // Runs last, so any extra styling can override the settings above.
            BannerTextStyle.applyExtraStyle(textView, styleData.extraStyle);
        } catch (Exception ignored) {
        }

        textView.setText(defaultValue);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void unbindView(com.mikepenz.fastadapter.IItem item) {
        // Nothing is released on unbind; the cast result is not used.
        AppInfoBannerItem appInfoBanner = (AppInfoBannerItem) item;
    }
}
