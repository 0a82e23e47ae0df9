package com.ironsource.adqualitysdk.sdk.handlers;

import java.util.ArrayList;

import unnamed.IntArg;

public final class IntArgCastHandler implements NativeFunction {

    public final Receiver receiver;

    public IntArgCastHandler(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object apply(ArrayList arrayList, Scope scope) {
        this.receiver.getClass();
        IntArg intArg = (IntArg) ArgumentUtil.getArgument(arrayList, 0, IntArg.class);
        intArg.getClass();
        throw new ClassCastException();
    }
}
