/*
 * Turns failures raised during Box sync into DSException values that carry a failure kind, a
 * user-facing message, the HTTP status, the provider error code and a retry delay. fromException
 * first tries the shared provider mapping. It then looks for a BoxException among the causes and
 * hands its status and parsed body code to createFailure. If neither applies, it falls back to a
 * network or unknown failure based on the exception messages. createFailure chooses its result
 * from the lower-cased error code, and uses the HTTP status only for 429, 202 and codes it does
 * not list.
 */
package unnamed;

import com.box.androidsdk.content.BoxException;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrorUtils;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;

import java.util.Locale;

public abstract class BoxErrorMapper {
   // Reads the "code" field (or "error" when there is no "code") from a Box error response body.
   public static String extractErrorMessage(String groupId) {
      if (groupId != null && groupId.length() <= 65536) {
         try {
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(groupId).getAsJsonObject();
            String key;
            // When both keys exist, "code" wins, so {"code":"item_name_in_use","error":"x"} yields
            // item_name_in_use.
            if (json.has("code")) {
               key = "code";
            } else {
               key = "error";
            }

            if (json.has(key)) {
               // If the value cannot be read as a string, getAsString throws, and the catch below
               // turns that into a null result.
               return CloudHttpException.normalize(json.get(key).getAsString());
            }
         } catch (RuntimeException ignored) {
            // Malformed body: no error code available.
         }
      }

      return null;
   }

   public static DSException fromException(Exception exception) {
      CloudProviderErrors.Provider provider = CloudProviderErrors.Provider.BOX;
      // A non-null result from the shared mapper is returned as is, so the Box-specific handling
      // below sees only the exceptions that mapper left unmapped.
      DSException common = CloudProviderErrorUtils.toProviderFailure(provider, exception);
      if (common != null) {
         return common;
      } else {
         // A null result here skips the status handling and goes straight to the message checks.
         BoxException boxException = (BoxException)SyncErrors.findCause(exception, BoxException.class);
         if (boxException instanceof BoxException.CorruptedContentException) {
            // Corrupted content is reported as status 409 with code bad_digest, which
            // createFailure maps to a CONFLICT failure with a retry delay of 0.
            return createFailure(409, "bad_digest", 0L, exception);
         } else {
            if (boxException != null) {
               int statusCode = boxException.a;
               // A value of zero or below is not used as a status; such an exception falls through
               // to the message checks below.
               if (statusCode > 0) {
                  return createFailure(statusCode, extractErrorMessage(boxException.b), 0L, exception);
               }
            }

            // The check runs on the messages flattened from the whole exception passed in, not
            // just the BoxException.
            if (CloudProviderErrorUtils.isNetworkMessage(CloudProviderErrorUtils.flattenMessages(exception))) {
               // Network failures carry status 0, code network_error and no retry delay.
               CloudProviderErrors.Failure networkFailure = new CloudProviderErrors.Failure(provider, SyncFailure.Kind.NETWORK, "Connection interrupted. Sync will retry later.", exception, 0, "network_error", 0L, false);
               return networkFailure;
            } else {
               // Anything else becomes UNKNOWN with code unexpected_client_error, and unlike the
               // network case its final flag is true.
               CloudProviderErrors.Failure unknownFailure = new CloudProviderErrors.Failure(provider, SyncFailure.Kind.UNKNOWN, "Box sync could not finish. Try syncing again. If the error keeps happening, contact support.", exception, 0, "unexpected_client_error", 0L, true);
               return unknownFailure;
            }
         }
      }
   }

   public static DSException createFailure(int statusCode, String errorCode, long retryAfter, Exception cause) {
      String normalizedCode;
      // A null code becomes the empty string, which matches no case and reaches the default
      // branch; a switch on a null String would throw NullPointerException.
      if (errorCode == null) {
         normalizedCode = "";
      } else {
         // Locale.ROOT makes the matching independent of the device locale, so "INVALID_TOKEN"
         // still reaches the invalid_token case, while the results keep the caller's original
         // spelling.
         normalizedCode = errorCode.toLowerCase(Locale.ROOT);
      }

      DSException result;
      CloudProviderErrors.Provider provider;
      CloudProviderErrors.Failure failure;
      switch(normalizedCode) {
      case "access_denied_item_locked":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.PERMISSION, "Unlock the file in Box to resume sync.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "invalid_token":
      case "invalid_grant":
      case "unauthorized":
         // Token and authorization codes produce an AuthFailure rather than a Failure, whatever
         // the status.
         result = new AuthFailure(CloudProviderErrors.Provider.BOX, statusCode, errorCode, cause);
         return result;
      case "storage_limit_exceeded":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.CLOUD_FULL, "Box storage is full. Free up space to resume uploads.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "item_name_in_use":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.CONFLICT, "An item with this name already exists in Box.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "unauthorized_client":
      case "invalid_client":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.CONFIGURATION, "Box access is unavailable for this app. Contact support.", cause, statusCode, errorCode, 0L, true);
         return failure;
      case "internal_server_error":
         // Among the listed codes, only internal_server_error, the four temporary conflict codes,
         // rate_limit_exceeded and temporarily_unavailable pass retryAfter on; the others pass 0.
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.SERVER, "Box is unavailable. Sync will retry later.", cause, statusCode, errorCode, retryAfter, false);
         return failure;
      case "precondition_failed":
      case "bad_digest":
      case "name_temporarily_reserved":
      case "operation_blocked_temporary":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.CONFLICT, "Box changed or interrupted the upload. Sync will check again.", cause, statusCode, errorCode, retryAfter, false);
         return failure;
      case "account_deactivated":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.PERMISSION, "Your Box account is inactive. Contact your administrator.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "access_from_location_blocked":
      case "ip_blocked":
      case "location_blocked":
      case "service_blocked":
         provider = CloudProviderErrors.Provider.BOX;
         CloudProviderErrors.Failure blockedFailure = new CloudProviderErrors.Failure(provider, SyncFailure.Kind.PERMISSION, "Box denied access. Check permissions or contact your administrator.", cause, statusCode, errorCode, 0L, false);
         return blockedFailure;
      case "file_size_limit_exceeded":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.FILE_TOO_LARGE, "This file exceeds your Box account\u2019s upload limit.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "password_reset_required":
      case "grace_period_expired":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.PERMISSION, "Update your password on Box, then sign in again.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "access_denied":
      case "error_access_from_ip_not_allowed":
      case "unauthorized_device":
         result = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.PERMISSION, "Box denied access. Check permissions or contact your administrator.", cause, statusCode, errorCode, 0L, false);
         return result;
      case "terms_of_service_required":
      case "no_credit_card_trial_ended":
         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.PERMISSION, "Open Box and update your account to resume sync.", cause, statusCode, errorCode, 0L, false);
         return failure;
      case "rate_limit_exceeded":
         result = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.THROTTLED, "Box is receiving too many requests. Sync will retry later.", cause, statusCode, errorCode, retryAfter, false);
         return result;
      case "temporarily_unavailable":
         // With status 429 the status mapping decides the result, so (429,
         // "temporarily_unavailable", 5000) goes to fromHttpStatus with the 5000 delay; any other
         // status gives a SERVER failure.
         if (statusCode == 429) {
            provider = CloudProviderErrors.Provider.BOX;
            return CloudProviderErrorUtils.fromHttpStatus(provider, statusCode, errorCode, retryAfter, cause);
         }

         failure = new CloudProviderErrors.Failure(CloudProviderErrors.Provider.BOX, SyncFailure.Kind.SERVER, "Box is unavailable. Sync will retry later.", cause, statusCode, errorCode, retryAfter, false);
         return failure;
      default:
         provider = CloudProviderErrors.Provider.BOX;
         // 202: Box accepted the request but the file is not ready yet.
         if (statusCode == 202) {
            // Retry-after is at least 1000 ms, so a 202 with retryAfter 0 still waits before retrying.
            DSException notReady = new CloudProviderErrors.Failure(provider, SyncFailure.Kind.SERVER, "Box is preparing this file. Sync will retry later.", cause, statusCode, "file_not_ready", Math.max(1000L, retryAfter), false);
            return notReady;
         }

         // Unlisted codes, including the empty code that stands for a null errorCode, are
         // classified by HTTP status alone through the shared fromHttpStatus mapping.
         result = CloudProviderErrorUtils.fromHttpStatus(provider, statusCode, errorCode, retryAfter, cause);
      }

      return result;
   }
}
