package unnamed;

import android.view.View;

import com.cv.bellafen.common.ViewTypeModels.ViewLayout;

/**
 * End step of the home list's pinch zoom (ZoomGestureListener.animateToLayout): once the list has
 * faded out, the new layout is stored for the home screen (its lists reload on the refresh events
 * saveFavoriteLayout posts), and the list fades back in from the given scale.
 */
public final class LayoutSwitchAction implements Runnable {
    public final View view;
    public final ViewLayout viewLayout;
    public final float startScale;

    public LayoutSwitchAction(View view, ViewLayout viewLayout, float startScale) {
        this.view = view;
        this.viewLayout = viewLayout;
        this.startScale = startScale;
    }

    @Override
    public void run() {
        try {
            ActivityUtils.saveFavoriteLayout(viewLayout, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            view.setScaleX(startScale);
            view.setScaleY(startScale);
            view.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(250L).start();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
