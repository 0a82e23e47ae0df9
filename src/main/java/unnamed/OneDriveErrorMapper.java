/*
 * Turns exceptions from OneDrive sync into DSException values tagged with the ONEDRIVE provider.
 * toDsException tries the shared provider mapping first, then a Microsoft Graph service error,
 * then an MSAL sign-in error, then the flattened message text. For Graph errors it picks an error
 * code from the outer error, the typed inner-error chain and the raw JSON, reads any Retry-After
 * header, and hands status, code and delay to createFailure. isKnownErrorCode decides which nested
 * codes may replace the outer one, and createFailure maps codes to failure kinds with an
 * HTTP-status fallback.
 */
package unnamed;

import com.cv.bellafen.cloudsystem.sync.CloudProviderErrorUtils;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors.Failure;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors.Provider;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.microsoft.graph.http.GraphError;
import com.microsoft.graph.http.GraphErrorResponse;
import com.microsoft.graph.http.GraphInnerError;
import com.microsoft.graph.http.GraphServiceException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public abstract class OneDriveErrorMapper {
    /**
     * Tests membership in a pipe-delimited list: the code is lower-cased with Locale.ROOT and
     * wrapped in pipes so only whole entries match, e.g. ItemNotFound matches but limit does not;
     * null returns false.
     */
    public static boolean isKnownErrorCode(String str) {
        if (str == null) {
            return false;
        }
        return "|storagequotaexceeded|quotalimitreached|activitylimitreached|ratelimitexceeded|userratelimitexceeded|toomanyrequests|insufficient_claims|invalidauthenticationtoken|unauthenticated|accessdenied|insufficientprivileges|itemnotfound|resourcenotfound|entitynotfound|serviceunavailable|servicenotavailable|internalerror|generalexception|resyncrequired|uploadsessionexpired|namealreadyexists|resourcemodified|invalidrange|downloadrangenotsatisfiable|notallowed|filenametoolong|invalidfilename|filesizelimitexceeded|".contains("|" + str.toLowerCase(Locale.ROOT) + "|");
    }

    /**
     * i is the HTTP status, str the service code and j the retry delay; among the specific kinds
     * only SERVER, CONFLICT and THROTTLED carry j, and the status fallback passes it too.
     */
    public static DSException createFailure(int i, String str, long j, Exception exc) {
        // A null code is turned into a non-null string because switching on a null String throws
        // NullPointerException.
        String lowerCase = str == null ? "" : str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        switch (lowerCase) {
            // forbidden and unauthorized appear here but not in isKnownErrorCode, so they are used
            // only as the outer Graph code or as an MSAL code, never as a replacement taken from a
            // nested error.
            case "accessdenied":
            case "notallowed":
            case "forbidden":
            case "insufficientprivileges":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.PERMISSION, "OneDrive denied access. Check file permissions or organization settings.", exc, i, str, 0L, false);
            case "entitynotfound":
            case "itemnotfound":
            case "resourcenotfound":
                // Missing items become CloudFileUnavailableException and auth codes become
                // AuthFailure, both carrying status, code and cause but no retry delay.
                return new CloudFileUnavailableException(CloudProviderErrors.Provider.ONEDRIVE, i, str, exc);
            case "filenametoolong":
            case "invalidfilename":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.INVALID, "OneDrive cannot use this file name. Rename it and try again.", exc, i, str, 0L, false);
            case "filesizelimitexceeded":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.FILE_TOO_LARGE, "This file exceeds your OneDrive account’s upload limit.", exc, i, str, 0L, false);
            case "generalexception":
            case "internalerror":
            case "serviceunavailable":
            case "servicenotavailable":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.SERVER, "OneDrive is unavailable. Sync will retry later.", exc, i, str, j, false);
            case "invalidauthenticationtoken":
            case "unauthenticated":
            case "unauthorized":
            case "insufficient_claims":
                return new AuthFailure(CloudProviderErrors.Provider.ONEDRIVE, i, str, exc);
            case "namealreadyexists":
            case "resourcemodified":
            case "resyncrequired":
            case "downloadrangenotsatisfiable":
            case "invalidrange":
            case "uploadsessionexpired":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.CONFLICT, "OneDrive changed or interrupted the upload. Sync will check again.", exc, i, str, j, false);
            case "activitylimitreached":
            case "toomanyrequests":
            case "userratelimitexceeded":
            case "ratelimitexceeded":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.THROTTLED, "OneDrive is receiving too many requests. Sync will retry later.", exc, i, str, j, false);
            case "quotalimitreached":
            case "storagequotaexceeded":
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.CLOUD_FULL, "OneDrive storage is full. Free up space to resume uploads.", exc, i, str, 0L, false);
            default:
                // Unrecognized codes, including a null one, fall back to
                // CloudProviderErrorUtils.fromHttpStatus with the status and delay.
                return CloudProviderErrorUtils.fromHttpStatus(CloudProviderErrors.Provider.ONEDRIVE, i, str, j, exc);
        }
    }

    public static DSException toDsException(Exception exc) {
        long retryAfter;
        // A non-null result from the shared mapping wins outright and skips every
        // OneDrive-specific check below.
        DSException providerFailure = CloudProviderErrorUtils.toProviderFailure(CloudProviderErrors.Provider.ONEDRIVE, exc);
        if (providerFailure != null) {
            return providerFailure;
        }
        int innerDepth = 0;
        // Graph errors are handled first; once one is found, the method returns from this block.
        GraphServiceException graphServiceException = (GraphServiceException) SyncErrors.findCause(exc, GraphServiceException.class);
        if (graphServiceException != null) {
            java.util.List headers = graphServiceException.getResponseHeaders();
            GraphErrorResponse graphErrorResponse = graphServiceException.getError();
            GraphError error = graphErrorResponse.error;
            // A missing error object leaves errorCode null, which createFailure sends to the
            // status fallback unless a nested JSON code replaces it.
            String errorCode = error == null ? null : error.code;
            GraphInnerError innerError = error == null ? null : error.innererror;
            // Walk the nested inner errors (at most 20 levels); a recognised deeper code replaces the outer one.
            while (innerError != null && innerDepth < 20) {
                if (isKnownErrorCode(innerError.code)) {
                    errorCode = innerError.code;
                }
                innerError = innerError.innererror;
                innerDepth++;
            }
            // Builds a copy of the response whose raw JSON is deep-copied; the code search below
            // walks that copy.
            GraphErrorResponse responseCopy = new GraphErrorResponse();
            JsonObject rawObject = graphErrorResponse.rawObject;
            responseCopy.rawObject = rawObject == null ? null : rawObject.deepCopy();
            GraphError sourceError = graphErrorResponse.error;
            GraphError errorCopy = sourceError == null ? null : new GraphError();
            if (sourceError != null) {
                errorCopy.message = sourceError.message;
                errorCopy.code = sourceError.code;
                GraphInnerError sourceInnerError = sourceError.innererror;
                if (sourceInnerError != null) {
                    errorCopy.innererror = sourceInnerError.copy();
                }
            }
            responseCopy.error = errorCopy;
            JsonObject rawCopy = responseCopy.rawObject;
            // Any RuntimeException while reading the JSON is swallowed, keeping the code found so
            // far.
            try {
                JsonElement node = rawCopy == null ? null : rawCopy.get("error");
                int jsonDepth = 0;
                // Walks the raw error object and its nested innerError or innererror (camelCase
                // preferred when present) for at most 20 levels, stopping at a missing or
                // non-object node; each known code replaces the current one, so the deepest known
                // code wins and overrides the typed walk. E.g. outer accessDenied with nested
                // quotaLimitReached ends as quotaLimitReached and maps to CLOUD_FULL.
                while (node != null && (node instanceof JsonObject) && jsonDepth < 20) {
                    JsonObject nodeObject = node.getAsJsonObject();
                    JsonElement codeElement = nodeObject.get("code");
                    if (codeElement != null && (codeElement instanceof JsonPrimitive) && isKnownErrorCode(codeElement.getAsString())) {
                        errorCode = codeElement.getAsString();
                    }
                    if (nodeObject.has("innerError")) {
                        node = nodeObject.get("innerError");
                    } else {
                        node = nodeObject.get("innererror");
                    }
                    jsonDepth++;
                }
            } catch (RuntimeException unused) {
            }
            // Each header entry is read as a Name: value string; the name is compared
            // case-insensitively with Retry-After and its value is parsed against the current
            // time, with the last matching entry winning and 0 when none is present.
            if (Collections.unmodifiableList(headers) != null) {
                Iterator iterator = Collections.unmodifiableList(headers).iterator();
                retryAfter = 0;
                while (iterator.hasNext()) {
                    String header = (String) iterator.next();
                    if (header != null && header.indexOf(':') >= 0) {
                        String headerName = header.substring(0, header.indexOf(':')).trim();
                        if (headerName.equalsIgnoreCase("Retry-After")) {
                            retryAfter = FileHelper.parseRetryAfter(System.currentTimeMillis(), header.substring(header.indexOf(':') + 1).trim());
                        }
                    }
                }
            } else {
                retryAfter = 0;
            }
            // The Graph response code is the status createFailure falls back on when the chosen
            // code is unknown.
            return createFailure(graphServiceException.getResponseCode(), errorCode, retryAfter, exc);
        }
        // Reached only when no Graph error was found; MSAL codes are checked in order, so
        // configuration, network, broker, cancellation and service-unavailable codes win before
        // the status and interaction checks.
        MsalException msalException = (MsalException) SyncErrors.findCause(exc, MsalException.class);
        if (msalException != null) {
            String errorCode = msalException.getErrorCode();
            if ("invalid_client".equals(errorCode) || "redirect_uri_validation_error".equals(errorCode) || "app_manifest_validation_error".equals(errorCode) || "invalid_parameter".equals(errorCode)) {
                // Configuration failures are the only MSAL case with the final flag true; every
                // MSAL result uses status 0 except the service-error branch.
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.CONFIGURATION, "OneDrive access is unavailable for this app. Contact support.", exc, 0, errorCode, 0L, true);
            }
            if ("io_error".equals(errorCode) || "device_network_not_available".equals(errorCode)) {
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.NETWORK, "Connection interrupted. Sync will retry later.", exc, 0, errorCode, 0L, false);
            }
            if ("broker_not_installed".equals(errorCode) || "not_eligible_to_use_broker".equals(errorCode)) {
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.PERMISSION, "Install or update Microsoft Authenticator, then sign in again.", exc, 0, errorCode, 0L, false);
            }
            if ("user_cancelled".equals(errorCode) || "authentication_canceled".equals(errorCode)) {
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.PERMISSION, "Sign-in was cancelled. Sign in again to resume sync.", exc, 0, errorCode, 0L, false);
            }
            if ("service_not_available".equals(errorCode)) {
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.SERVER, "OneDrive sign-in is unavailable. Sync will retry later.", exc, 0, errorCode, 0L, false);
            }
            if (msalException instanceof MsalServiceException) {
                MsalServiceException msalServiceException = (MsalServiceException) msalException;
                // Server errors (500 and up) and 429 go through createFailure with the MSAL code
                // and no delay; a code outside its switch falls back to fromHttpStatus, e.g. 503
                // with an unlisted code.
                if (msalServiceException.getHttpStatusCode() >= 500 || msalServiceException.getHttpStatusCode() == 429) {
                    return createFailure(msalServiceException.getHttpStatusCode(), errorCode, 0L, exc);
                }
            }
            if ((msalException instanceof MsalUiRequiredException) || "invalid_grant".equals(errorCode) || "no_tokens_found".equals(errorCode) || "no_current_account".equals(errorCode) || "interaction_required".equals(errorCode)) {
                return new AuthFailure(CloudProviderErrors.Provider.ONEDRIVE, 0, errorCode, exc);
            }
        }
        // Applies to any exception not mapped above, including an MsalException that matched no
        // check: the listed phrases, tested as case-sensitive substrings, mark an expired or
        // missing sign-in and yield AuthFailure with code interaction_required; otherwise
        // network-like text gives NETWORK and anything else UNKNOWN with the final flag true.
        String flattenMessages = CloudProviderErrorUtils.flattenMessages(exc);
        if (!flattenMessages.contains("no matching account exist in the broker") && !flattenMessages.contains("no refresh token was found") && !flattenMessages.contains("aadsts70000") && !flattenMessages.contains("password expired") && !flattenMessages.contains("grant is expired")) {
            if (CloudProviderErrorUtils.isNetworkMessage(flattenMessages)) {
                return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.NETWORK, "Connection interrupted. Sync will retry later.", exc, 0, "network_error", 0L, false);
            }
            return new CloudProviderErrors.Failure(CloudProviderErrors.Provider.ONEDRIVE, SyncFailure.Kind.UNKNOWN, "OneDrive sync could not finish. Try syncing again. If the error keeps happening, contact support.", exc, 0, "unexpected_client_error", 0L, true);
        }
        return new AuthFailure(CloudProviderErrors.Provider.ONEDRIVE, 0, "interaction_required", exc);
    }
}
