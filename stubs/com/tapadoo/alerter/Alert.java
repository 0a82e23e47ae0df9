package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Alerter library's banner view (see Alerter): a background holding the title and
 * the custom layout. It stays until Alerter.hide(); duration, dismissal and vibration settings are kept
 * and have no other effect here.
 */
public final class Alert extends FrameLayout {
    private final LinearLayout background;
    private final TextView title;
    private final View layoutContainer;
    public boolean infiniteDuration;
    public boolean dismissible = true;
    public boolean vibrationEnabled = true;

    public Alert(Context context, int layoutId) {
        super(context);
        background = new LinearLayout(context);
        background.setId(R.id.llAlertBackground);
        background.setOrientation(LinearLayout.VERTICAL);
        background.setBackgroundColor(Color.DKGRAY);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding / 2);
        background.addView(title);
        layoutContainer = LayoutInflater.from(context).inflate(layoutId, background, false);
        background.addView(layoutContainer);
        addView(background);
    }

    public void setEnableInfiniteDuration(boolean infiniteDuration) {
        this.infiniteDuration = infiniteDuration;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    public void setAlertBackgroundColor(int color) {
        background.setBackgroundColor(color);
    }

    /** A view of the banner by its id (the background is R.id.llAlertBackground). */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    /** The inflated custom layout. */
    public View getLayoutContainer() {
        return layoutContainer;
    }
}
