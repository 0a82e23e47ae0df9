/*
 * An authentication failure from Drive sync. It carries a status code and a sanitized reason code,
 * always shows a fixed sign-in message, and always reports that it cannot be retried.
 */
package unnamed;

import com.cv.bellafen.common.exceptions.DSException;

import java.io.IOException;

public final class DriveSyncAuthException extends DSException.AuthException implements GoogleDriveSource {
   public final String reason;
   public final int statusCode;

   public DriveSyncAuthException(int statusCode, IOException cause, String reason) {
      super("Sign in again and allow Google Drive access to resume sync.", cause);
      this.statusCode = statusCode;
      // only short reason codes made of safe characters are kept
      String safeReason = reason;
      if (reason != null) {
         safeReason = reason;
         // A null reason, an empty one, one longer than 80 characters, or one containing spaces or
         // other symbols becomes "unknown". For example, "rateLimitExceeded" is kept, but "bad
         // reason" is replaced.
         if (!reason.matches("[A-Za-z0-9_.-]{1,80}")) {
            safeReason = "unknown";
         }
      } else {
         safeReason = "unknown";
      }

      this.reason = safeReason;
   }

   @Override
   public final String getReason() {
      return this.reason;
   }

   @Override
   public final int getStatusCode() {
      return this.statusCode;
   }

   @Override
   public final boolean isRetryable() {
      // The same answer is given for every status code and reason.
      return false;
   }
}
