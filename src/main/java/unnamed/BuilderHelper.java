package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Builder whose setters each call d$4() first and then write one value into this.b, cast to ku1.
 */
public final class BuilderHelper extends v01$a {
    public final void setIntValue(int value) {
        d$4();
        ads_mobile_sdk.ku1.d((ads_mobile_sdk.ku1) this.b, value);
    }

    public final void setStringValue(String value) {
        d$4();
        ((ads_mobile_sdk.ku1) this.b).b(value);
    }

    public BuilderHelper(ads_mobile_sdk.v01 defaultInstance) {
        super(defaultInstance);
    }
}
