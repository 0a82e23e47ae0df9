package com.ironsource.adqualitysdk.sdk.handlers;

import java.util.ArrayList;

import unnamed.TextArg;

public final class TextArgCastHandler implements NativeFunction {

    public final Receiver receiver;

    public TextArgCastHandler(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object apply(ArrayList arrayList, Scope scope) {
        this.receiver.getClass();
        TextArg textArg = (TextArg) ArgumentUtil.getArgument(arrayList, 0, TextArg.class);
        textArg.getClass();
        throw new ClassCastException();
    }
}
