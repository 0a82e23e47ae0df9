package unnamed;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer of a Compose screen's own banner loader (the success screen's banner): it
 * pauses and resumes the banner with the screen, as BaseActivity does for its global banner.
 * The screen builds it as new LifecycleBridge(loader, 1); kind 1 is that banner loader role,
 * the only one the app builds.
 */
public final class LifecycleBridge implements DefaultLifecycleObserver {
    public final AdBannerLoader loader;
    public final int kind;

    public LifecycleBridge(AdBannerLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (loader != null) {
            loader.resume();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (loader != null) {
            loader.paused = true;
            if (loader.bannerView != null) {
                // INVISIBLE keeps the banner's layout space while paused.
                loader.bannerView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
