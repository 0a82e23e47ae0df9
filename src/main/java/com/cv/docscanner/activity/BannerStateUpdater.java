package com.cv.docscanner.activity;

import unnamed.fz6;
import unnamed.gj4;
import unnamed.gva;

/**
 * Callback that pushes each banner state it receives into the held state holder.
 */
public final class BannerStateUpdater implements gj4 {
    public final fz6 bannerState;

    public BannerStateUpdater(fz6 bannerState) {
        this.bannerState = bannerState;
    }

    @Override
    public final Object invoke(Object obj) {
        BannerState it = (BannerState) obj;
        this.bannerState.setValue(it);
        return gva.a;
    }
}
