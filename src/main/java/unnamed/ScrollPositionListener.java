/*
 * Repositions a floating window whenever the view tree scrolls. It takes the frame's on-screen
 * visible rectangle, sets the shared layout's y from that rectangle minus the offset, and launches
 * a coroutine in the holder's scope that applies the layout through the WindowManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout frameLayout;
    public final ads_mobile_sdk.AdContainerView targetView;
    public final String positionMode;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final ads_mobile_sdk.AdScopeHolder scope;
    public final WindowManager windowManager;

    public ScrollPositionListener(FrameLayout frameLayout, ads_mobile_sdk.AdContainerView targetView,
                                  String positionMode, WindowManager.LayoutParams layoutParams,
                                  int offset, ads_mobile_sdk.AdScopeHolder scope, WindowManager windowManager) {
        this.frameLayout = frameLayout;
        this.targetView = targetView;
        this.positionMode = positionMode;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.scope = scope;
        this.windowManager = windowManager;
    }

    @Override
    public void onScrollChanged() {
        Rect rect = new Rect();
        // Nothing is moved while the frame is off screen or the target view is not attached to a
        // window.
        if (!frameLayout.getGlobalVisibleRect(rect) || targetView.getWindowToken() == null) return;
        boolean equals = "1".equals(positionMode);
        WindowManager.LayoutParams params = layoutParams;
        int offset = this.offset;
        // Modes "1" and "2" anchor to the frame's bottom edge and any other mode to its top. For
        // example, bottom 800 with offset 50 gives y 750.
        if (equals || "2".equals(positionMode)) {
            params.y = rect.bottom - offset;
        } else {
            params.y = rect.top - offset;
        }
        ads_mobile_sdk.AdContainerView view = targetView;
        ads_mobile_sdk.AdScopeHolder holder = scope;
        // The same layoutParams object is mutated on every scroll and handed to the launched
        // update.
        CoroutineLauncher.launch(holder.coroutineScope,
                null, null,
                new ads_mobile_sdk.WindowPositionUpdate(windowManager, view, params, null, 1), 3);
    }
}
