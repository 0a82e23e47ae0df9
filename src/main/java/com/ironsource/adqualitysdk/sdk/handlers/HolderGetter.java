package com.ironsource.adqualitysdk.sdk.handlers;

import java.util.ArrayList;

import unnamed.Holder;

public final class HolderGetter implements NativeFunction {

    public final Receiver receiver;

    public HolderGetter(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object apply(ArrayList arrayList, Scope scope) {
        this.receiver.getClass();
        Holder holder = (Holder) ArgumentUtil.getArgument(arrayList, 0, Holder.class);
        return holder.get();
    }
}
