/*
 * Turns banner ad load results into BannerState values passed to a callback, but only while a
 * shared boolean flag stays set; onGone and onLoaded both check that flag first.
 */
package com.cv.docscanner.activity;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import unnamed.AdBannerLoadedListener;

public final class BannerVisibilityChecker implements AdBannerLoadedListener {
    /**
     * Shared mutable flag; once another holder clears it, both callbacks stop reporting.
     */
    public final Ref.BooleanRef activeFlag;

    public final SuccessActivity activity;

    public final Function1 stateCallback;

    public final LinearLayout bannerContainer;

    public BannerVisibilityChecker(Ref.BooleanRef activeFlag, SuccessActivity successActivity, Function1 stateCallback, LinearLayout linearLayout) {
        this.activeFlag = activeFlag;
        this.activity = successActivity;
        this.stateCallback = stateCallback;
        this.bannerContainer = linearLayout;
    }

    @Override
    public final void onGone() {
        // Only a banner container that is actually gone counts as failed.
        if (this.activeFlag.element && this.bannerContainer.getVisibility() == View.GONE) {
            this.stateCallback.invoke(BannerState.FAILED);
        }
    }

    @Override
    public final void onLoaded(boolean loaded) {
        // Results that arrive after the flag is cleared, or while the activity is finishing, are
        // dropped.
        if (!this.activeFlag.element || this.activity.isFinishing()) {
            return;
        }
        // A load reported as successful still counts as FAILED if the container is not attached to
        // a window, e.g. loaded true but detached gives FAILED.
        this.stateCallback.invoke((loaded && this.bannerContainer.isAttachedToWindow()) ? BannerState.LOADED : BannerState.FAILED);
    }
}
