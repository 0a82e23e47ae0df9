/*
 * Shows a card that promotes the premium purchase screen once the view has been attached often
 * enough. Each attach increases a stored counter. The card is shown only if no other promotional
 * card is showing, the user is not premium, the never-remind flag is unset and the counter has
 * reached 15. Showing it sets the static AppMainActivity.promoCardShown, which SyncLayout also
 * checks, and setupCard then installs the click handlers.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.proApp.InAppActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import bellafen.common.helper.AppUtils;
import bellafen.common.helper.BaseApplication;
import unnamed.PreferenceStore;

public class Primium extends RelativeLayout {


    PreferenceStore prefs;
    /**
     * Counts how many times the card was dismissed with the close icon, starting from 1. The
     * never-remind text depends on this value.
     */
    int closeCounter;
    public CardView card;
    IconicsImageView closeIcon;
    TextView neverRemindText;

    /**
     * Must run after onAttachedToWindow has assigned prefs. Opening the purchase screen and
     * closing the card both reset ADD_PRIMIUM_COUNTER to 1, so 14 more attaches pass before the
     * card returns.
     */
    void setupCard() {
        closeCounter = prefs.getInt("PRIMIUM_CLOSE_COUNTER", 1);
        closeIcon.setIcon(new c.d.b.b_2(BaseApplication.getInstance()).a(CommunityMaterial.Icon.cmd_close).j(R.color.black_color).p(8).v(32));
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), InAppActivity.class);
                getContext().startActivity(intent);
                prefs.putInt("ADD_PRIMIUM_COUNTER", 1);
                card.setVisibility(GONE);
            }
        });
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                card.setVisibility(GONE);
                prefs.putInt("ADD_PRIMIUM_COUNTER", 1);
                prefs.putInt("PRIMIUM_CLOSE_COUNTER", ++closeCounter);
            }
        });
        neverRemindText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putBoolean("PRIMIUM_NEVER_REMIND", true);
                card.setVisibility(GONE);
            }
        });
        // Successive closes store 2, 3 and 4. After three closes the next setupCard reads 4 and
        // offers the text.
        if (closeCounter > 3){
            neverRemindText.setVisibility(VISIBLE);
        }
    }
    public Primium(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        prefs = BaseApplication.getInstance().getPreferences();
        // The counter rises on every attach, before any early return, so it keeps counting while
        // another promotion or premium status suppresses the card. From the default 1, the first
        // attach stores 2 and the k-th stores k+1, so the check below first passes on the 14th
        // attach.
        int counter = prefs.getInt("ADD_PRIMIUM_COUNTER", 1);
        prefs.putInt("ADD_PRIMIUM_COUNTER", counter + 1);
        // only one promotional card is shown at a time
        if (AppMainActivity.promoCardShown) {
            return;
        }
       
            if (AppUtils.isPremiumUser(getContext())){
                return;
            }
        if(prefs.getBoolean("PRIMIUM_NEVER_REMIND",false)){
            return;
        }
        if(prefs.getInt("ADD_PRIMIUM_COUNTER",1) < 15){
            return;
        }
            card.setVisibility(VISIBLE);
            AppMainActivity.promoCardShown = true;
            setupCard();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public Primium(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views are looked up once here. The card is made visible only in
     * onAttachedToWindow.
     */
    public Primium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = inflate(context, R.layout.primium_layout, this);
        TextView autoSyncText = v.findViewById(R.id.addPrimiumText);
        closeIcon = v.findViewById(R.id.close_add_primium);
        card = v.findViewById(R.id.primium_card);
        neverRemindText = v.findViewById(R.id.never_remind_primium);
    }
}
