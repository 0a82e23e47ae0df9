/*
 * Displays a card suggesting cloud sync that opens CloudSyncSetting when tapped. It is inflated
 * only while the sync guide is unshown and the user has not opted out. onAttachedToWindow counts
 * attaches in ADD_SYNC_COUNTER. When auto_sync is off and the count passes 15, it shows the card,
 * marks the guide shown and binds the handlers. The close and never-remind handlers hide the card
 * and update the same preferences.
 */
package com.cv.docscanner.views.guide;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import bellafen.cloudsystem.CloudSyncSetting;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppPreferences;
import bellafen.common.helper.IconHelper;
import unnamed.ThemeColors;

public class SyncLayout extends RelativeLayout {

    ImageView iconView;
    TextView titleView;
    TextView neverRemindView;
    CardView card;
    AppPreferences prefs;
    /**
     * The constructor's context is kept so the card tap can start CloudSyncSetting.
     */
    Context context;

    /**
     * Stays 0 until bindCloseControls loads SYNC_CLOSE_COUNTER. The handlers that change it are
     * attached only after that load.
     */
    int closeCounter;

    public SyncLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        prefs = AppContext.getInstance().getPreferences();
        if (GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.SYNC_LAYOUT)) return;
        boolean neverRemoder = prefs.getBoolean("SYNC_NEVER_REMIND", false);
        if (neverRemoder) return;
        View view = inflate(context, R.layout.sync_layout, this);

        titleView = view.findViewById(R.id.sync_text);
        neverRemindView = view.findViewById(R.id.sync_never_remind);
        iconView = view.findViewById(R.id.close_icon);
        card = view.findViewById(R.id.sync_card_view);
    }

    public void openSyncSettings(View view) {
        context.startActivity(new Intent(context, CloudSyncSetting.class));
    }

    public void onCloseClicked(View view) {
        card.setVisibility(GONE);
        // Records one more close and restarts the attach count at 1.
        prefs.putInt("SYNC_CLOSE_COUNTER", ++closeCounter);
        prefs.putInt("ADD_SYNC_COUNTER", 1);
    }

    public void onNeverRemindClicked(View view) {
        prefs.putBoolean("SYNC_NEVER_REMIND", true);
        card.setVisibility(GONE);
    }

    void bindCloseControls() {
        // The count defaults to 1, so "more than 3" below means three recorded closes.
        closeCounter = prefs.getInt("SYNC_CLOSE_COUNTER", 1);
        ImageView neverRemindIconImage = iconView;
        g.d.b.b iconWhite = IconHelper.createIcon(CommunityMaterial.Icon.cmd_close);
        iconWhite.h(ThemeColors.iconPrimaryColor);
        neverRemindIconImage.setImageDrawable(iconWhite);

        // Method references route the card, close icon and never-remind text to the public
        // handlers above.
        card.setOnClickListener(this::openSyncSettings);
        iconView.setOnClickListener(this::onCloseClicked);
        neverRemindView.setOnClickListener(this::onNeverRemindClicked);

        if (closeCounter > 3) {
            neverRemindView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (AppContext.getInstance() == null) return;
        if (GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.SYNC_LAYOUT)) {
            return;
        }
        try {
            prefs = AppContext.getInstance().getPreferences();
            // The opt-out is checked before the counter, so an opted-out user no longer advances
            // it.
            boolean neverRemoder = prefs.getBoolean("SYNC_NEVER_REMIND", false);
            if (neverRemoder) return;
            int counter = prefs.getInt("ADD_SYNC_COUNTER", 1);
            prefs.putInt("ADD_SYNC_COUNTER", ++counter);
            // With auto_sync already on, the attach is still counted but the card is not shown.
            if (prefs.getBoolean("auto_sync", false)) {
                return;
            }
            // The card is shown only once the layout has been attached often enough
            int addcounter = prefs.getInt("ADD_SYNC_COUNTER", 1);
            // The first attach stores 2 (the default 1 plus one), so attach n stores n+1. The card
            // appears on the fifteenth attach, when 16 > 15.
            if (addcounter > 15) {
                card.setVisibility(VISIBLE);
                GuideLayoutHelper.setGuideShown(GuideLayoutHelper.GUIDE_TYPE.SYNC_LAYOUT);
                bindCloseControls();
            } else {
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
