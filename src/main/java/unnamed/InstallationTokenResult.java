/*
 * Immutable value holding an installation token, its expiration timestamp and the response code
 * from the Firebase installations remote API. equals, hashCode and toString all use the same three
 * fields, and a null token or code equals only null, so equal results always hash alike.
 * newBuilder returns a CollectorFactory whose timestamp starts at 0.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult;

public final class InstallationTokenResult {
   public final String token;
   public final long tokenExpirationTimestamp;
   public final TokenResult.ResponseCode responseCode;

   public InstallationTokenResult(String token, long expirationTime, TokenResult.ResponseCode responseCode) {
      this.token = token;
      this.tokenExpirationTimestamp = expirationTime;
      this.responseCode = responseCode;
   }

   public static CollectorFactory newBuilder() {
      CollectorFactory builder = new CollectorFactory();
      // The expiration starts at 0, so a builder that never sets it yields 0.
      builder.tokenExpirationTimestamp = 0L;
      return builder;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof InstallationTokenResult)) {
         return false;
      } else {
         InstallationTokenResult result = (InstallationTokenResult)o;
         // A null token matches only a null token; otherwise String.equals compares the contents.
         if (this.token == null) {
            if (result.token != null) {
               return false;
            }
         } else if (!this.token.equals(result.token)) {
            return false;
         }

         // Timestamps must match exactly before the response codes are compared.
         if (this.tokenExpirationTimestamp != result.tokenExpirationTimestamp) {
            return false;
         } else {
            if (this.responseCode == null) {
               if (result.responseCode != null) {
                  return false;
               }
            } else if (!this.responseCode.equals(result.responseCode)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field is XORed in and then multiplied by 1000003, with a null field contributing 0.
      int hash = (this.token == null ? 0 : this.token.hashCode()) ^ 1000003;
      hash *= 1000003;
      long ts = this.tokenExpirationTimestamp;
      // The long is folded to an int by XORing its high 32 bits into its low 32 bits before
      // mixing.
      hash = (hash ^ (int)(ts ^ ts >>> 32)) * 1000003;
      int codeHash;
      if (this.responseCode == null) {
         codeHash = 0;
      } else {
         codeHash = this.responseCode.hashCode();
      }

      return hash ^ codeHash;
   }

   @Override
   public final String toString() {
      String tokenValue = this.token;
      long expiration = this.tokenExpirationTimestamp;
      TokenResult.ResponseCode code = this.responseCode;
      StringBuilder builder = new StringBuilder();
      // The label reads TokenResult and the token is printed in full.
      builder.append("TokenResult{token=");
      builder.append(tokenValue);
      builder.append(", tokenExpirationTimestamp=");
      builder.append(expiration);
      builder.append(", responseCode=");
      builder.append(code);
      builder.append("}");
      return builder.toString();
   }
}
