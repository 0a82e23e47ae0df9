package com.ironsource.adqualitysdk.sdk.handlers;

import ads_mobile_sdk.b63;
import ads_mobile_sdk.hm1;

import java.util.ArrayList;

import unnamed.FieldHolder;

public final class BackingFieldGetter implements NativeFunction {

    public final Receiver receiver;

    public BackingFieldGetter(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object apply(ArrayList arrayList, Scope scope) {
        this.receiver.getClass();
        FieldHolder fieldHolder = (FieldHolder) ArgumentUtil.getArgument(arrayList, 0, FieldHolder.class);
        b63 b63Var = (b63) fieldHolder;
        return ((hm1) b63Var.e.u.a("The backing field has not yet been initialized.")).l();
    }
}
