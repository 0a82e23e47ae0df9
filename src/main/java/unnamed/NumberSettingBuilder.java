/*
 * Builder whose setter passes an enum value's number to the message, then ORs 4 into a value read
 * from it.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class NumberSettingBuilder extends v01$a {
    public final void setNumber(ads_mobile_sdk.xm2 value) {
        d$4();
        ads_mobile_sdk.zm2 message = (ads_mobile_sdk.zm2) this.b;
        ads_mobile_sdk.zm2.g(message, value.getNumber());
        ads_mobile_sdk.zm2.e(message, ads_mobile_sdk.zm2.d(message) | 4);
    }

    public NumberSettingBuilder(ads_mobile_sdk.v01 v01) {
        super(v01);
    }
}
