package com.ironsource.adqualitysdk.sdk.handlers;

import java.util.ArrayList;

import unnamed.BannerAdView;

public final class BannerAdGetter implements NativeFunction {

    public final Receiver receiver;

    public BannerAdGetter(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object apply(ArrayList arrayList, Scope scope) {
        this.receiver.getClass();
        BannerAdView val = (BannerAdView) ArgumentUtil.getArgument(arrayList, 0, BannerAdView.class);
        return ((BannerAdView) val).getBannerAd();
    }
}
