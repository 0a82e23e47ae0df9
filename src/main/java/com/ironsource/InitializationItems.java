package com.ironsource;

import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;

import unnamed.DefaultConstructorMarker;

public final class InitializationItems implements InitParamsProvider {
    private final String appKey;
    private final String userId;
    private final IronSource.InitListener listener;
    private final boolean flagOne;
    private final boolean flagTwo;
    private final boolean flagThree;

    public InitializationItems(String appKey, String userId, IronSource.InitListener listener, boolean flagOne, boolean flagTwo, boolean flagThree) {
        appKey.getClass();
        userId.getClass();
        listener.getClass();
        this.appKey = appKey;
        this.userId = userId;
        this.listener = listener;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    public InitializationItems(String appKey, String userId, IronSource.InitListener listener, boolean flagOne, boolean flagTwo, boolean flagThree, int mask, DefaultConstructorMarker marker) {
        this(appKey, userId, listener, (mask & 8) != 0 ? false : flagOne, (mask & 16) != 0 ? true : flagTwo, (mask & 32) != 0 ? true : flagThree);
    }

    @Override
    public ArrayList<InitParam> getParams() {
        ArrayList<InitParam> arrayList = new ArrayList<>();
        arrayList.add(new InitParams.AppKey(this.appKey));
        arrayList.add(new InitParams.UserId(this.userId));
        arrayList.add(new InitParams.Listener(this.listener));
        if (this.flagOne) {
            arrayList.add(new InitParams.FlagOne(1));
        }
        if (this.flagTwo) {
            arrayList.add(new InitParams.FlagTwo(1));
        }
        if (this.flagThree) {
            arrayList.add(new InitParams.FlagThree(1));
        }
        return arrayList;
    }

    public static final class Defaults {
        public static final int defaultOne = 1;
        public static final int defaultTwo = 1;
        public static final int defaultThree = 1;
        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
