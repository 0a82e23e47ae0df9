/*
 * Displays a card promoting the in-app purchase screen once the layout has been attached to
 * windows enough times. The constructor inflates the card unless the user opted out or the premium
 * guide was already marked shown. onAttachedToWindow counts attaches in AppPreferences. Once the
 * threshold is met for a non-premium user, it shows the card, marks the guide shown and calls
 * bindCloseControls to wire the card, close icon and never-remind text.
 */
package com.cv.docscanner.views.guide;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.proApp.InAppActivity;
import com.bellafen.globalappsmodule.theme.ThemeColors;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppPreferences;
import bellafen.common.helper.AppUtils;

public class Primium extends RelativeLayout {
    public CardView card;
    AppPreferences prefs;
    /**
     * Holds a copy of PRIMIUM_CLOSE_COUNTER, loaded in bindCloseControls and advanced on each
     * close tap.
     */
    int closeCounter;
    IconicsImageView closeIcon;
    TextView titleView;
    TextView neverRemindView;

    public Primium(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Primium(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prefs = AppContext.getInstance().getPreferences();
        // When the user opted out or the guide was already shown, nothing is inflated and the view
        // fields stay null.
        boolean neverRemoder = prefs.getBoolean("PRIMIUM_NEVER_REMIND", false);
        if (neverRemoder) return;
        if (GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.PREMIUM_LAYOUT)) {
            return;
        }
        View view = inflate(context, R.layout.activity_primium, this);

        titleView = view.findViewById(R.id.auto_sync_text);
        closeIcon = view.findViewById(R.id.close_button);
        card = view.findViewById(R.id.premium_card_view);
        neverRemindView = view.findViewById(R.id.third_optionn);

    }

    void bindCloseControls() {
        // The stored close count defaults to 1, so the never-remind option below needs three
        // recorded closes to appear (1 + 3 = 4 > 3).
        closeCounter = prefs.getInt("PRIMIUM_CLOSE_COUNTER", 1);
        IconicsImageView neverRemindIconImage = closeIcon;
        g.d.b.b iconWhite = new g.d.b.b(AppContext.getInstance());
        iconWhite.q(CommunityMaterial.Icon.cmd_close);
        iconWhite.h(ThemeColors.ICON_COLOR);
        iconWhite.y(8);
        iconWhite.H(32);
        neverRemindIconImage.setIcon(iconWhite);

        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Primium.this.getContext(), InAppActivity.class);
                getContext().startActivity(intent);
                // Opening the purchase screen restarts the attach count at 1.
                prefs.putInt("ADD_PRIMIUM_COUNTER", 1);
                card.setVisibility(GONE);
            }
        });
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                card.setVisibility(GONE);
                prefs.putInt("ADD_PRIMIUM_COUNTER", 1);
                // The pre-increment stores the new value; for example, 1 becomes 2 after the first
                // close.
                prefs.putInt("PRIMIUM_CLOSE_COUNTER", ++closeCounter);
            }
        });
        neverRemindView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putBoolean("PRIMIUM_NEVER_REMIND", true);
                card.setVisibility(GONE);
            }
        });

        if (closeCounter > 3) {
            neverRemindView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (AppContext.getInstance() == null) {
            return;
        }
        if (GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.PREMIUM_LAYOUT)) {
            return;
        }
        try {
            prefs = AppContext.getInstance().getPreferences();
            // Attaches are counted even for premium users, because the premium check comes after
            // the increment. With no stored key the first attach stores 2, so attach n stores n+1.
            int counter = prefs.getInt("ADD_PRIMIUM_COUNTER", 1);
            prefs.putInt("ADD_PRIMIUM_COUNTER", ++counter);
            if (AppUtils.isPremiumUser(getContext())) {
                return;
            }
            boolean neverRemoder = prefs.getBoolean("PRIMIUM_NEVER_REMIND", false);
            if (neverRemoder) return;
            // The card is shown only once the layout has been attached often enough
            int addcounter = prefs.getInt("ADD_PRIMIUM_COUNTER", 1);
            // Since attach n stores n+1, the card first shows on the ninth attach. setGuideShown
            // then makes later constructions and attaches return early.
            if (addcounter >= 10) {
                card.setVisibility(VISIBLE);
                GuideLayoutHelper.setGuideShown(GuideLayoutHelper.GUIDE_TYPE.PREMIUM_LAYOUT);
                bindCloseControls();
            } else {
                return;
            }
        } catch (Exception e) {
            // Failures while reading preferences or updating the card are logged, and the card is
            // left as it was.
            ExceptionLogger.log(e);

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
