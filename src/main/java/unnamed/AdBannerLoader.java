package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.LinearLayout;

import com.cv.bellafen.common.activity.BaseActivity;

/**
 * Stand-in for the screens' ad banner loader (BaseActivity.initGlobal). The ads SDK is not served
 * here, so no banner is requested: every load ends as "no fill", hiding the ad area and telling the
 * listener that no banner loaded. No layout or network listener is registered.
 */
public final class AdBannerLoader {
    public Activity activity;
    public final View containerView;
    public final ConnectivityManager connectivityManager;
    public AdBannerLoadedListener adBannerLoadedListener;
    public String screenType;
    public boolean paused;
    public View bannerView;
    public View.OnLayoutChangeListener layoutChangeListener;
    public ConnectivityManager.NetworkCallback networkCallback;
    public NetworkCapabilities networkState;

    public AdBannerLoader(Activity activity, View containerView) {
        this.activity = activity;
        this.containerView = containerView;
        this.connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Records the screen and reports no fill: the ad area is hidden and the listener gets false. */
    public void loadBanner(LinearLayout adView, String screenType) {
        this.screenType = screenType;
        BaseActivity.hideAdLayout(containerView, activity);
        if (adBannerLoadedListener != null) {
            adBannerLoadedListener.onLoaded(false);
        }
    }

    public void resume() {
        paused = false;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void releaseAdView() {
        bannerView = null;
    }
}
