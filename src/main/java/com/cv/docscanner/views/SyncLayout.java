/*
 * Shows a card inviting the user to set up cloud sync once the view has been attached often
 * enough. Each attach increases a stored counter. The card appears only when no other promotional
 * card is showing, the auto_sync preference is off, the never-remind flag is unset and the counter
 * exceeds 11. It then marks AppMainActivity.promoCardShown and wires its handlers in setupCard.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import bellafen.cloudsystem.CloudSyncSetting;
import bellafen.common.helper.BaseApplication;
import bellafen.common.helper.IconHelper;
import unnamed.PreferenceStore;

public class SyncLayout extends RelativeLayout {
    PreferenceStore prefs;
    TextView neverRemindText;
    /**
     * Kept from the constructor so the card's click handler can start the CloudSyncSetting
     * activity.
     */
    Context context;
    int closeCounter;
    ImageView closeIcon;
    CardView card;
    /**
     * Requires prefs, which onAttachedToWindow assigns. Tapping the card opens sync settings but
     * leaves the card visible and ADD_SYNC_COUNTER unchanged. Closing hides it, counts the close
     * and resets the attach counter to 1. Never-remind hides it without touching either counter.
     */
    void setupCard() {
        closeCounter = prefs.getInt("SYNC_CLOSE_COUNTER",1);
        closeIcon.setImageDrawable(IconHelper.getIcon(CommunityMaterial.Icon.cmd_close));
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CloudSyncSetting.class));
            }
        });
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                card.setVisibility(GONE);
                prefs.putInt("SYNC_CLOSE_COUNTER",  ++closeCounter);
                prefs.putInt("ADD_SYNC_COUNTER",1);
            }
        });
        neverRemindText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putBoolean("SYNC_NEVER_REMIND",true);
                card.setVisibility(GONE);
            }
        });
        // Successive closes store 2, 3 and then 4. After three closes the next setupCard reads 4
        // and shows the never-remind text.
        if (closeCounter>3){
            neverRemindText.setVisibility(VISIBLE);
        }
    }
    public SyncLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        prefs = BaseApplication.getInstance().getPreferences();
        // The counter is increased on every attach, before the checks. Counting from the default,
        // the k-th attach stores k+1, so the threshold below is first passed on the 11th attach,
        // when 12 is stored.
        int counter = prefs.getInt("ADD_SYNC_COUNTER",1);
        prefs.putInt("ADD_SYNC_COUNTER",counter+1);
        // only one promotional card is shown at a time
        if (AppMainActivity.promoCardShown) {
            return;
        }
        if (prefs.getBoolean("auto_sync",false)) {
            return;
        }
        if (prefs.getBoolean("SYNC_NEVER_REMIND",false)) {
            return;
        }
        if (prefs.getInt("ADD_SYNC_COUNTER",1) <= 11) {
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


    public SyncLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View v = inflate(context, R.layout.sync_layout, this);
        TextView autoSyncText = v.findViewById(R.id.autosync_widget);
        neverRemindText = v.findViewById(R.id.never_remind);
        closeIcon = v.findViewById(R.id.close_auto_sync);
        card = v.findViewById(R.id.auto_sync_card);
    }
}
