/*
 * Immutable record of an ad's earnings value. Two instances are equal when precision, micros
 * amount and currency all match, and the hash code is built from those same three fields, so it
 * stays consistent with equals.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.PrecisionType;

/** Represents an ad's value in micros, its precision and its currency code. */
public final class AdValue {
  public final PrecisionType precisionType;
  public final long valueMicros;
  public final String currencyCode;

  public AdValue(PrecisionType precisionType, long valueMicros, String currencyCode) {

    this.precisionType = precisionType;
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AdValue)) {
      return false;
    }
    AdValue adValue = (AdValue) object;
    // precisionType is compared by reference, but currencyCode by equals. A null currencyCode on
    // this side throws NullPointerException.
    return this.precisionType == adValue.precisionType
            && this.valueMicros == adValue.valueMicros
            && this.currencyCode.equals(adValue.currencyCode);
  }

  public final int hashCode() {
    // The currency hash is added to a mix of the precision hash times 31 and valueMicros. A null
    // currencyCode or precisionType throws here.
    return this.currencyCode.hashCode()
            + Utils2.hashMixLong(this.precisionType.hashCode() * 31, 31, this.valueMicros);
  }

  public final String toString() {
    PrecisionType precisionType = this.precisionType;
    long valueMicros = this.valueMicros;
    String str = this.currencyCode;
    StringBuilder sb = new StringBuilder("AdValue(precisionType=");
    sb.append(precisionType);
    sb.append(", valueMicros=");
    sb.append(valueMicros);
    return StringHelper.appendAllAndToString(", currencyCode=", str, sb, ")");
  }
}
