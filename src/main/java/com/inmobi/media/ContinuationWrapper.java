package com.inmobi.media;

import unnamed.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final ContinuationHost owner;
    public int state;
    public Object result;

    public ContinuationWrapper(ContinuationHost continuationHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = continuationHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
