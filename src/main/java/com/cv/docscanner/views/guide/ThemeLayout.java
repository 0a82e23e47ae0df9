/*
 * Displays a card pointing the user to the custom theme screen after the layout has been attached
 * several times. The constructor inflates it only while the theme guide is unshown and
 * Theme_NEVER_REMIND is false. onAttachedToWindow advances ADD_THEME_COUNTER and, past the
 * threshold, shows the card, marks the guide shown and binds the click handlers. Tapping the card
 * or its title opens CustomThemeActivity and sets the opt-out. The close icon only hides the card
 * and restarts the count.
 */
package com.cv.docscanner.views.guide;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.CustomThemeActivity;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppPreferences;

public class ThemeLayout extends RelativeLayout {

    IconicsImageView iconView;
    TextView titleView;
    TextView neverRemindView;
    MaterialCardView card;
    AppPreferences prefs;
    /**
     * The constructor's context is kept so dismissAndOpenThemes can start CustomThemeActivity.
     */
    Context context;

    public ThemeLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ThemeLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        prefs = AppContext.getInstance().getPreferences();
        if(GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.THEME_LAYOUT)) return;
        boolean neverRemoder = prefs.getBoolean("Theme_NEVER_REMIND" , false);
        if(neverRemoder) return;
        View view = inflate(context, R.layout.theme_picture_layout, this);
        iconView = view.findViewById(R.id.close_icon);
        titleView = view.findViewById(R.id.theme_text);
        neverRemindView = view.findViewById(R.id.theme_never_remind);
        card = view.findViewById(R.id.card_view);
    }

    /**
     * The card and title taps share this path. It hides the card and sets the opt-out before
     * opening the theme screen, so the card is not offered again.
     */
    private void dismissAndOpenThemes() {
        card.setVisibility(GONE);
        prefs.putBoolean("Theme_NEVER_REMIND", true);
        context.startActivity(new Intent(context, CustomThemeActivity.class));
    }

    private void bindClickListeners() {
        // Called only from onAttachedToWindow, after the card has been made visible.
        iconView.setOnClickListener(this::onLaterClicked);
        card.setOnClickListener(this::onPreviewClicked);
        titleView.setOnClickListener(this::onActionClicked);
        neverRemindView.setOnClickListener(this::onNeverRemindClicked);
    }

    public void onLaterClicked(View view) {
        card.setVisibility(GONE);
        // Unlike the never-remind option, this leaves the opt-out unset and only restarts the
        // attach count at 1.
        prefs.putInt("ADD_THEME_COUNTER" , 1);
    }

    public void onPreviewClicked(View view) {
        dismissAndOpenThemes();
    }

    public void onActionClicked(View view) {
        dismissAndOpenThemes();
    }

    public void onNeverRemindClicked(View view) {
        prefs.putBoolean("Theme_NEVER_REMIND" , true);
        card.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (AppContext.getInstance() == null) return;
        if(GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.THEME_LAYOUT)) return;

        try {
            prefs = AppContext.getInstance().getPreferences();
            boolean neverRemoder = prefs.getBoolean("Theme_NEVER_REMIND" , false);
            if(neverRemoder) return;
            // With no stored key the first attach stores 2, so attach n stores n+1.
            int counter = prefs.getInt("ADD_THEME_COUNTER", 1);
            prefs.putInt("ADD_THEME_COUNTER" , ++counter);
            // The card is shown only once the layout has been attached often enough
            int addcounter = prefs.getInt("ADD_THEME_COUNTER", 1);
            // A count above 7 is first reached on the seventh attach (8 stored). setGuideShown
            // then makes later constructions and attaches return early.
            if(addcounter > 7){
                card.setVisibility(VISIBLE);
                GuideLayoutHelper.setGuideShown(GuideLayoutHelper.GUIDE_TYPE.THEME_LAYOUT);
                bindClickListeners();
            }else{
                return;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
