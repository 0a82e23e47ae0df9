/*
 * Holds a token string, its expiration timestamp and a response code in final fields, with
 * equality, hashing and a text form built from all three. A static factory returns a SharedHelper
 * whose buffer field is set to 0L.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

/** Token result holding the token, its expiration timestamp and the response code. */
public final class AuthTokenResult {

  public final String token;
  public final long expirationTimestamp;
  public final TokenResult$ResponseCode responseCode;

  public AuthTokenResult(
          String token, long expirationTimestampMs, TokenResult$ResponseCode responseCode) {
    this.token = token;
    this.expirationTimestamp = expirationTimestampMs;
    this.responseCode = responseCode;
  }

  /** Returns a new builder with a zero expiration timestamp. */
  public static SharedHelper createEmpty() {
    SharedHelper builder = new SharedHelper();
    builder.buffer = 0L;
    return builder;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AuthTokenResult) {
      AuthTokenResult that = (AuthTokenResult) obj;
      String thisToken = this.token;
      String thatToken = that.token;
      // Token comparison is null-safe: two null tokens count as equal, and a null token never
      // equals a non-null one.
      boolean tokenEquals = (thisToken == null) ? (thatToken == null) : thisToken.equals(thatToken);
      if (tokenEquals
              && this.expirationTimestamp == that.expirationTimestamp
              && (this.responseCode == null
              ? that.responseCode == null
              : this.responseCode.equals(that.responseCode))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    String thisToken = this.token;
    // Each field is mixed in by multiplying the running hash by 1000003 and then XORing, so field
    // order changes the result; a null token or response code adds 0.
    hash = (hash * 1000003) ^ ((thisToken == null) ? 0 : thisToken.hashCode());
    // Folds the 64-bit timestamp into an int by XORing its high and low halves; for example 2^32 +
    // 5 gives 1 ^ 5 = 4.
    hash = (hash * 1000003) ^ (int) (this.expirationTimestamp >>> 32 ^ this.expirationTimestamp);
    hash =
            (hash * 1000003)
                    ^ ((this.responseCode == null) ? 0 : this.responseCode.hashCode());
    return hash;
  }

  @Override
  public String toString() {
    return "TokenResult{"
            + "token="
            + this.token
            + ", "
            + "tokenExpirationTimestamp="
            + this.expirationTimestamp
            + ", "
            + "responseCode="
            + this.responseCode
            + "}";
  }
}
