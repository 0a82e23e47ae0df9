package unnamed;

import ads_mobile_sdk.uq0;
import ads_mobile_sdk.v01;
import ads_mobile_sdk.v01$a;

public final class TimestampBuilder extends v01$a {

  // marks the value as present (bit 2) before storing it
  public final void setTimestamp(long value) {
    d$4();
    uq0 message = (uq0) this.b;
    // The OR keeps any other presence bits already set.
    uq0.e(message, uq0.d(message) | 2);
    uq0.f(message, value);
  }

  public TimestampBuilder(v01 instance) {
    super(instance);
  }
}
