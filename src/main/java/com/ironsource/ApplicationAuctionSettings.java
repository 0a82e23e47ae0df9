package com.ironsource;

import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.Utils2;

public final class ApplicationAuctionSettings {
    private final String auctionData;

    public ApplicationAuctionSettings() {
        this(null, 1, null);
    }

    public ApplicationAuctionSettings(String auctionData) {
        auctionData.getClass();
        this.auctionData = auctionData;
    }

    public ApplicationAuctionSettings(String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str);
    }

    public static ApplicationAuctionSettings copyDefault(ApplicationAuctionSettings applicationAuctionSettings, String str, int i, Object obj) {
        return applicationAuctionSettings.copy((i & 1) != 0 ? applicationAuctionSettings.auctionData : str);
    }

    public final ApplicationAuctionSettings copy(String auctionData) {
        auctionData.getClass();
        return new ApplicationAuctionSettings(auctionData);
    }

    public final String getAuctionData() {
        return this.auctionData;
    }

    public final String getRawData() {
        return this.auctionData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicationAuctionSettings)) {
            return false;
        }
        ApplicationAuctionSettings applicationAuctionSettings = (ApplicationAuctionSettings) other;
        if (!Intrinsics.areEqual(this.auctionData, applicationAuctionSettings.auctionData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.auctionData.hashCode();
    }

    @Override
    public String toString() {
        return Utils2.concatThree("ApplicationAuctionSettings(auctionData=", this.auctionData, ")");
    }
}
