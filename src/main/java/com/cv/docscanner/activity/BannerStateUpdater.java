/*
 * Adapts a one-argument callback into writes on a Compose MutableState, so each BannerState passed
 * in replaces the held value.
 */
package com.cv.docscanner.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerStateUpdater implements Function1 {
    public final MutableState bannerState;

    public BannerStateUpdater(MutableState bannerState) {
        this.bannerState = bannerState;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if anything other than a BannerState is passed.
        BannerState state = (BannerState) value;
        this.bannerState.setValue(state);
        return Unit.INSTANCE;
    }
}
