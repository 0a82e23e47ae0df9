/*
 * Starts the success-screen ad banner inside the given container and returns a BannerDisposer that
 * undoes the setup. A loader is built, wired to a BannerVisibilityChecker, loaded under the
 * SUCCESS_SCREEN key and tied to the activity lifecycle through LifecycleBridge. If any step
 * fails, the shared bannerActive flag is cleared and the caller is told the banner is UNAVAILABLE.
 */
package com.cv.docscanner.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import unnamed.BannerDisposer;
import unnamed.LifecycleBridge;
import unnamed.ObjectUtils;
import unnamed.AdBannerLoader;

public final class SuccessBannerLauncher implements Function1 {
    public final Function1 onBannerStateChanged;
    public final SuccessActivity activity;
    public final LinearLayout bannerContainer;

    public SuccessBannerLauncher(Function1 onBannerStateChanged, SuccessActivity activity, LinearLayout bannerContainer) {
        this.onBannerStateChanged = onBannerStateChanged;
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        SuccessActivity successActivity = this.activity;
        LinearLayout linearLayout = this.bannerContainer;
        // This flag is shared with the visibility checker and the disposer, so clearing it here is
        // seen by both.
        Ref.BooleanRef bannerActive = new Ref.BooleanRef();
        bannerActive.element = true;
        Boolean attached = null;
        AdBannerLoader bannerHelper = null;
        try {
            bannerHelper = new AdBannerLoader(successActivity, linearLayout);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
        }
        // The observer is built even when bannerHelper is null, so the disposer always receives
        // one.
        LifecycleBridge lifecycleObserver = new LifecycleBridge(bannerHelper, 1);
        Function1 actionFunction = this.onBannerStateChanged;
        if (bannerHelper != null) {
            try {
                bannerHelper.adBannerLoadedListener = new BannerVisibilityChecker(bannerActive, successActivity, actionFunction, linearLayout);
                bannerHelper.loadBanner(linearLayout, "SUCCESS_SCREEN");
                successActivity.getLifecycle().addObserver(lifecycleObserver);
                // Keep the banner hidden while the screen is not yet resumed.
                if (!successActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    bannerHelper.paused = true;
                    View bannerView = bannerHelper.bannerView;
                    if (bannerView != null) {
                        bannerView.setVisibility(View.INVISIBLE);
                    }
                }
                attached = Boolean.TRUE;
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
            }
        }
        // attached stays null unless every setup step completed, so a failure at any point reports
        // UNAVAILABLE exactly once.
        if (!ObjectUtils.areEqual(attached, Boolean.TRUE)) {
            bannerActive.element = false;
            actionFunction.invoke(BannerState.UNAVAILABLE);
        }
        return new BannerDisposer(bannerActive, successActivity, lifecycleObserver, bannerHelper);
    }
}
