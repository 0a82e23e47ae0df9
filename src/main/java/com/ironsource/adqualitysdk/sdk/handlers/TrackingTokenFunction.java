package com.ironsource.adqualitysdk.sdk.handlers;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class TrackingTokenFunction implements ScriptFunction {
    public final TrackerHost tracker;

    public TrackingTokenFunction(TrackerHost trackerHost) {
        this.tracker = trackerHost;
    }

    @Override
    public final Object call(ArrayList arrayList, ScriptContext context) {
        TrackerHost trackerHost = this.tracker;
        AdObject adObject = (AdObject) arrayList.get(0);
        trackerHost.getClass();
        return adObject.getTrackingToken().t();
    }
}
