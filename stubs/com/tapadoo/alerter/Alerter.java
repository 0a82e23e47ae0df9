package com.tapadoo.alerter;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Alerter library (com.tapadoo.alerter, which no registry serves): a plain banner
 * over the activity's content with a title and a custom layout, shown until it is hidden.
 */
public final class Alerter {
    private static WeakReference<Alert> current;

    public Alert alert;
    private final Activity activity;

    private Alerter(Activity activity, Alert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    /** A banner whose body is the layout layoutId. */
    public static Alerter create(Activity activity, int layoutId) {
        return new Alerter(activity, new Alert(activity, layoutId));
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setAlertBackgroundColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        return this;
    }

    /** Replaces the banner shown (if any) with this one. */
    public Alert show() {
        hide();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(alert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        current = new WeakReference<>(alert);
        return alert;
    }

    /** Removes the banner shown, if any. */
    public static void hide() {
        Alert shown = current != null ? current.get() : null;
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        current = null;
    }
}
