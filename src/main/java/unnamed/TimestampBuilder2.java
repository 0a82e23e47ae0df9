/*
 * Sets a microsecond timestamp on the wrapped message: after calling d$4, it ORs 1 into the value
 * read by a7.k, then stores j with a7.q.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class TimestampBuilder2 extends v01$a {
    public TimestampBuilder2(ads_mobile_sdk.v01 v01) {
        super(v01);
    }

    public final void setTimestampMicros(long j) {
        d$4();
        ads_mobile_sdk.a7 message = (ads_mobile_sdk.a7) this.b;
        ads_mobile_sdk.a7.y(message, ads_mobile_sdk.a7.k(message) | 1);
        ads_mobile_sdk.a7.q(message, j);
    }
}
