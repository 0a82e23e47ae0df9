package com.inmobi.media;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class AdLoadTracker extends SuspendLambda implements Function2 {
    public final AdRequestData settings;

    public AdLoadTracker(AdRequestData adRequestData, Continuation continuation) {
        super(2, continuation);
        this.settings = adRequestData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoadTracker(settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new AdLoadTracker(settings, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Map<String, Object> map = EventMapFactory.create(settings.requestInfo);
        map.put("networkType", NetworkUtils.getNetworkType());
        Analytics.track("AdLoadCalled", map);
        return Unit.INSTANCE;
    }
}
