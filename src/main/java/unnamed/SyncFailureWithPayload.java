/*
 * A SyncFailure that also answers the GoogleDriveSource interface. It keeps a checked id as its
 * reason, a retry flag and the inherited httpStatus, and always sets reportable to false.
 */
package unnamed;

import com.cv.bellafen.cloudsystem.sync.SyncFailure;

public final class SyncFailureWithPayload extends SyncFailure implements GoogleDriveSource {
   public final String sanitizedId;
   public final boolean retryable;

   public SyncFailureWithPayload(Kind kind, String message, Exception e, int source, long timestamp, String id, boolean retryable) {
      super(kind, message, e, source, timestamp);
      String idCandidate;

       // Only ids of 1 to 80 letters, digits, underscores, dots or hyphens are kept; null, empty,
       // longer or other ids, e.g. "a/b", become "unknown".
       if (id != null && id.matches("[A-Za-z0-9_.-]{1,80}")) {
          idCandidate = id;
       } else {
          idCandidate = "unknown";
       }

      this.sanitizedId = idCandidate;
       this.retryable = retryable;
       this.reportable = false;
   }

   @Override
   public final String getReason() {
      return this.sanitizedId;
   }

   @Override
   public final int getStatusCode() {
      return this.httpStatus;
   }

   @Override
   public final boolean isRetryable() {
      return this.retryable;
   }
}
