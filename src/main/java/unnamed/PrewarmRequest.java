/*
 * Immutable request to prewarm a target app, made of a package name, a referrer, extra query
 * parameters and an optional window token. equals and hashCode use all four fields in the same
 * way, so requests built from equal values can serve as map keys.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class PrewarmRequest {
   public final String referrer;
   public final Map extraQueryParams;
   public final String targetAppPackageName;
   public final IBinder windowToken;

   public PrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
      this.targetAppPackageName = targetAppPackageName;
      this.referrer = referrer;
      this.extraQueryParams = extraQueryParams;
      this.windowToken = windowToken;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof PrewarmRequest) {
         PrewarmRequest other = (PrewarmRequest)object;
         IBinder otherToken = other.windowToken;
         // The package name, referrer and parameter map are dereferenced directly, so this object
         // must have all three non-null.
         if (this.targetAppPackageName.equals(other.targetAppPackageName) && this.referrer.equals(other.referrer) && this.extraQueryParams.equals(other.extraQueryParams)) {
            IBinder token = this.windowToken;
            // The window token may be null: two null tokens are equal, but a null token never
            // equals a non-null one.
            if (token == null) {
               if (otherToken == null) {
                  return true;
               }
            } else if (token.equals(otherToken)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.targetAppPackageName.hashCode();
      // Each field is folded in with the multiplier 1000003, in the same order that equals
      // compares them.
      hash = (1000003 * (hash ^ 1000003) ^ this.referrer.hashCode()) * 1000003 ^ this.extraQueryParams.hashCode();
      IBinder token = this.windowToken;
      int tokenHash;
      if (token == null) {
         tokenHash = 0;
      } else {
         tokenHash = token.hashCode();
      }

      // A null token adds 0, which matches equals treating two null tokens as equal.
      return tokenHash ^ hash * 1000003;
   }

   @Override
   public final String toString() {
      String params = this.extraQueryParams.toString();
      String token = String.valueOf(this.windowToken);
      // The label printed is "HsdpPrewarmRequest{", not the class name, and a null token prints as
      // "null".
      StringBuilder builder = (new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=")).append(this.targetAppPackageName).append(", referrer=");
      Utils2.appendFour(builder, this.referrer, ", extraQueryParams=", params, ", windowToken=");
      return StringBuilderHelper.finish(builder, token, '}');
   }
}
