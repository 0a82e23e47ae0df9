/*
 * Turns failures from Google Drive calls into DSException values that carry a failure kind, a
 * user-facing message, the HTTP status, a retry delay and a reason string. fromException is the
 * entry point: it searches the cause chain for an HTTP or Google auth exception and classifies
 * HTTP errors in three steps. It tries the reasons in the JSON error body through fromReason, then
 * text in the body, then the status code. When several reasons map, severityRank chooses the one
 * reported. Failures without an HTTP response go to SyncFailure.fromThrowable and then to keyword
 * matching over the cause chain's class names and messages.
 */
package unnamed;

import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpResponseException;

import java.io.IOException;
import java.util.Locale;

/**
 * Maps Google Drive API error envelope reasons to [SyncFailure.Kind]. Reason-first classification beats
 * raw HTTP status alone (403 quotaExceeded vs 403 storageQuotaExceeded vs 500 backendError etc.).
 */
public abstract class DriveErrorMapper {

    /** Maps a single Drive error reason (case-insensitive); returns null for unrecognised reasons. */
    public static DSException fromReason(String reason, int httpCode, long retryAfter, HttpResponseException source) {
        // Reasons are lowercased with the root locale, so "quotaExceeded" and "QUOTAEXCEEDED" hit
        // the same case whatever the device language. The reason must be non-null, since
        // toLowerCase is called on it directly.
        switch (reason.toLowerCase(Locale.ROOT)) {

            // Scope, grant and credential reasons become a DriveSyncAuthException carrying the
            // status and reason, not a payload with a kind.
            case "insufficientauthenticationscopes":
            case "insufficientpermissions":
            case "invalid_grant":
            case "invalidgrant":
            case "autherror":
            case "unauthenticated":
            case "invalidcredentials":
                return new DriveSyncAuthException(httpCode, source, reason);

            // Hierarchy-depth and item-count limits are reported with a retry delay of 0, whatever
            // Retry-After said.
            case "teamdrivehierarchytoodeep":
            case "teamdrivefilelimitexceeded":
            case "mydrivehierarchydepthlimitexceeded":
            case "numchildreninnonrootlimitexceeded":
            case "activeitemcreationlimitexceeded":
                return new SyncFailureWithPayload(SyncFailure.Kind.PROVIDER_LIMIT, "Google Drive’s file or folder limit was reached. Remove unneeded items.", source, httpCode, 0, reason, false);

            case "filenotdownloadable":
            case "downloadrestrictedforrevision":
            case "cannotdownloadabusivefile":
                return new SyncFailureWithPayload(SyncFailure.Kind.PERMISSION, "Google Drive does not allow this file to be downloaded.", source, httpCode, 0, reason, false);

            // Daily quota errors hold off for at least an hour (3,600,000 ms) even when Retry-After is
            // shorter or absent, e.g. a Retry-After of 60 still yields 3,600,000.
            case "dailylimitexceeded":
            case "quotaexceeded":
                return new SyncFailureWithPayload(SyncFailure.Kind.THROTTLED, "Google Drive’s request limit was reached. Sync will retry later.", source, httpCode, Math.max(3_600_000L, retryAfter), reason, true);

            // Rate limits, unlike the daily quota above, keep the parsed Retry-After as is. An
            // absent header therefore yields a delay of 0.
            case "userratelimitexceeded":
            case "sharingratelimitexceeded":
            case "ratelimitexceeded":
            case "projectratelimitexceeded":
            case "toomanyrequests":
                return new SyncFailureWithPayload(SyncFailure.Kind.THROTTLED, "Google Drive is receiving too many requests. Sync will retry later.", source, httpCode, retryAfter, reason, false);

            // Server-side reasons keep the parsed Retry-After, so a 503 with Retry-After of 30
            // seconds carries that delay.
            case "backenderror":
            case "internalerror":
            case "serviceunavailable":
            case "uploadfailed":
                return new SyncFailureWithPayload(SyncFailure.Kind.SERVER, "Google Drive is unavailable. Sync will retry later.", source, httpCode, retryAfter, reason, false);

            // Precondition and already-exists reasons become CONFLICT and keep Retry-After.
            case "conditionnotmet":
            case "alreadyexists":
                return new SyncFailureWithPayload(SyncFailure.Kind.CONFLICT, "Google Drive changed. Sync will check again.", source, httpCode, retryAfter, reason, false);

            // Malformed-request reasons ignore Retry-After and use 0.
            case "badrequest":
            case "required":
            case "invalid":
            case "invalidparameter":
            case "invalidqueryparameter":
                return new SyncFailureWithPayload(SyncFailure.Kind.INVALID, "Google Drive could not process sync. Try syncing again. If the error keeps happening, contact support.", source, httpCode, 0, reason, true);

            // Unlike every other branch, this one reports the fixed spelling "notFound" rather
            // than the reason as received.
            case "notfound":
                return new SyncFailureWithPayload(SyncFailure.Kind.MISSING, "The file or folder is no longer on Google Drive.", source, httpCode, 0, "notFound", false);

            // Organization-policy reasons and plain access denials both map to PERMISSION, but
            // with different messages.
            case "forbiddenbypolicy":
            case "domainpolicy":
            case "teamdrivemembershiprequired":
                return new SyncFailureWithPayload(SyncFailure.Kind.PERMISSION, "Your organization blocks Google Drive access. Contact your administrator.", source, httpCode, 0, reason, false);

            case "permissiondenied":
            case "cannotmodifyinheritedteamdrivepermission":
            case "insufficientfilepermissions":
            case "forbidden":
                return new SyncFailureWithPayload(SyncFailure.Kind.PERMISSION, "Google Drive denied access. Check the file permissions.", source, httpCode, 0, reason, false);

            case "appnotauthorizedtofile":
                return new SyncFailureWithPayload(SyncFailure.Kind.PERMISSION, "Allow this app to access the file in Google Drive.", source, httpCode, 0, reason, false);

            case "storagequotaexceeded":
                return new SyncFailureWithPayload(SyncFailure.Kind.CLOUD_FULL, "Google Drive storage is full. Free up space to resume uploads.", source, httpCode, 0, reason, false);

            // Uses the same one-hour floor as the daily quota. A Retry-After of 7,200,000 ms stays
            // 7,200,000.
            case "downloadquotaexceeded":
                return new SyncFailureWithPayload(SyncFailure.Kind.THROTTLED, "Google Drive’s download limit was reached. Try syncing later.", source, httpCode, Math.max(3_600_000L, retryAfter), reason, false);

            case "uploadsizeexceeded":
            case "filesizelimitexceeded":
                return new SyncFailureWithPayload(SyncFailure.Kind.FILE_TOO_LARGE, "This file exceeds Google Drive’s upload limit.", source, httpCode, 0, reason, false);

            case "servicedisabled":
            case "accessnotconfigured":
            case "invalidclient":
            case "unauthorized_client":
                return new SyncFailureWithPayload(SyncFailure.Kind.CONFIGURATION, "Google Drive sync is unavailable in this app. Update the app or contact support.", source, httpCode, 0, reason, true);

            // Unknown reasons return null. fromException treats null as unmapped and moves on to
            // the next reason or its fallbacks.
            default:
                return null;
        }
    }

    /**
     * Classifies an [Exception] tree: walks causes, applies reason-first HTTP handling,
     * then falls back to message-based classification.
     */
    public static DSException fromException(Exception exception) {
        // An exception that is already a DSException is returned unchanged, so classifying a
        // result again gives the same object.
        if (exception instanceof DSException) {
            return (DSException) exception;
        }
        // Walks at most 20 links of the cause chain, which also ends a cyclic chain. The first
        // HTTP or Google auth exception found becomes the one classified, and a DSException met
        // before it is returned as is. If neither appears, the original exception stays the root.
        Throwable cur = exception;
        for (int i = 0; cur != null && i < 20; i++, cur = cur.getCause()) {
            if (cur instanceof HttpResponseException || cur instanceof GoogleAuthIOException) {
                exception = (Exception) cur;
                break;
            }
            if (cur instanceof DSException) {
                return (DSException) cur;
            }
        }
        Exception root = exception;

        DSException judged = null;
        if (root instanceof HttpResponseException) {
            HttpResponseException hre = (HttpResponseException) root;
            int code = hre.getStatusCode();
            // Retry-After is parsed against the current time in milliseconds. With no headers the
            // delay is 0.
            long retryAfter = hre.getHeaders() == null ? 0 : FileHelper.parseRetryAfter(System.currentTimeMillis(), hre.getHeaders().getFirstHeaderStringValue("Retry-After"));

            // A 401 is always an auth failure, whatever reasons the body lists.
            if (code == 401) {
                judged = new DriveSyncAuthException(code, (IOException) root, "authError");
            } else {
                String apiMsg = "";
                String bestReason = null;
                // bestReason keeps the first non-null reason, even one fromReason does not know,
                // for use as the reported reason below. Every recognised reason is mapped, and the
                // lowest severityRank wins. Ties keep the earlier reason because the comparison is
                // strict. Example: errors [rateLimitExceeded, storageQuotaExceeded] map to
                // THROTTLED (rank 3), then CLOUD_FULL (rank 2), so CLOUD_FULL is kept.
                if (root instanceof GoogleJsonResponseException) {
                    GoogleJsonError details = ((GoogleJsonResponseException) root).getDetails();
                    if (details != null && details.getMessage() != null) {
                        apiMsg = details.getMessage();
                    }
                    if (details != null && details.getErrors() != null) {
                        for (GoogleJsonError.ErrorInfo info : details.getErrors()) {
                            if (info == null || info.getReason() == null) {
                                continue;
                            }
                            if (bestReason == null) {
                                bestReason = info.getReason();
                            }
                            DSException mapped = fromReason(info.getReason(), code, retryAfter, hre);
                            if (mapped != null && (judged == null || severityRank(mapped) < severityRank(judged))) {
                                judged = mapped;
                            }
                        }
                    }
                }

                // Runs only when no listed reason was recognised. The search text joins the raw
                // response body and the API message and is lowercased, so phrases in either can
                // match.
                if (judged == null) {
                    String body = hre.getContent() == null ? "" : hre.getContent();
                    String search = StringFormatter.appendAllAndToString(body, " ", new StringBuilder(), apiMsg)
                            .toLowerCase(Locale.ROOT);
                    // invalid_grant counts as an auth failure only on a 400. On other codes the
                    // same text falls through to the checks below.
                    if (code == 400 && search.contains("invalid_grant")) {
                        judged = new DriveSyncAuthException(code, (IOException) root, "invalidGrant");
                    } else if (search.contains("storage quota") || search.contains("storagequotaexceeded")) {
                        judged = fromReason("storageQuotaExceeded", code, retryAfter, hre);
                    } else if (search.contains("quota metric") && search.contains("queries")) {
                        judged = fromReason("quotaExceeded", code, retryAfter, hre);
                    } else {
                        // With no reason in the body, the reported reason is built from the status
                        // code.
                        String reason = bestReason == null ? StringFormatter.concatIntPrefix(code, "http") : bestReason;
                        // Status checks run in order, so specific codes are caught before the
                        // general code >= 500 branch. Example: 507 becomes CLOUD_FULL, while 503
                        // becomes SERVER with the parsed Retry-After.
                        if (code == 404) {
                            judged = new SyncFailureWithPayload(SyncFailure.Kind.MISSING, "The file or folder is no longer on Google Drive.", hre, code, 0, "notFound", false);
                        } else if (code == 408) {
                            judged = new SyncFailureWithPayload(SyncFailure.Kind.NETWORK, "Connection interrupted. Sync will retry later.", root, code, retryAfter, reason, false);
                        } else if (code == 409 || code == 412) {
                            judged = new SyncFailureWithPayload(SyncFailure.Kind.CONFLICT, "Google Drive changed. Sync will check again.", root, code, retryAfter, reason, false);
                        } else if (code == 429) {
                            // 429 and 413 reuse the fromReason mappings, so their kind, message
                            // and delay match the reason-based path. 429 keeps Retry-After; 413
                            // uses 0.
                            judged = fromReason("rateLimitExceeded", code, retryAfter, hre);
                        } else if (code == 413) {
                            judged = fromReason("uploadSizeExceeded", code, retryAfter, hre);
                        } else if (code == 507) {
                            judged = fromReason("storageQuotaExceeded", code, retryAfter, hre);
                        } else if (code >= 500) {
                            judged = new SyncFailureWithPayload(SyncFailure.Kind.SERVER, "Google Drive is unavailable. Sync will retry later.", root, code, retryAfter, reason, false);
                        } else if (code == 403) {
                            if (bestReason == null) {
                                judged = new SyncFailureWithPayload(SyncFailure.Kind.PERMISSION, "Google Drive denied access. Check the file permissions.", root, code, 0, reason, false);
                            } else {
                                judged = new SyncFailureWithPayload(SyncFailure.Kind.UNKNOWN, "Google Drive could not finish sync. Try syncing again. If the error keeps happening, contact support.", root, code, 0, reason, true);
                            }
                        } else if (code == 415) {
                            judged = new SyncFailureWithPayload(SyncFailure.Kind.INVALID, "Google Drive does not support this file format.", root, code, 0, reason, false);
                        } else {
                            // Any remaining status below 500, such as 400 or 422, becomes INVALID
                            // with no retry delay.
                            judged = new SyncFailureWithPayload(SyncFailure.Kind.INVALID, "Google Drive could not process sync. Try syncing again. If the error keeps happening, contact support.", root, code, 0, reason, true);
                        }
                    }
                }
            }
        }

        // Every HTTP branch above assigns a non-null result, so all HTTP failures return here.
        if (judged != null) {
            return judged;
        }

        // Non-HTTP failures are first offered to SyncFailure.fromThrowable. A non-null result keeps
        // its kind and uses the kind's name as the reason.
        SyncFailure typed = SyncFailure.fromThrowable(root);
        if (typed != null) {
            // The status is 0 because there is no HTTP response, and the retry delay comes from
            // the typed failure.
            return new SyncFailureWithPayload(typed.kind, typed.getMessage(), root, 0, typed.retryDelayMillis, typed.kind.name(), false);
        }

        // Builds the search text from up to 20 causes: each cause's simple class name plus at most
        // 512 characters of its message. A class name as well as message text can therefore match.
        StringBuilder sb = new StringBuilder();
        Throwable t = root;
        for (int i = 0; t != null && i < 20; i++, t = t.getCause()) {
            sb.append(' ').append(t.getClass().getSimpleName());
            if (t.getMessage() != null) {
                sb.append(' ').append(t.getMessage(), 0, Math.min(512, t.getMessage().length()));
            }
        }
        String search = sb.toString().toLowerCase(Locale.ROOT);

        // Checks run in order: service-unavailable text wins over network text. Both come before
        // the Play services and GoogleAuthIOException checks, so an auth IO exception whose
        // message says "timed out" is reported as NETWORK.
        if (search.contains("serviceunavailable") || search.contains("service unavailable")) {
            return new SyncFailureWithPayload(SyncFailure.Kind.SERVER, "Google Drive is unavailable. Sync will retry later.", root, 0, 0, "authServiceUnavailable", false);
        }

        if (search.contains("networkerror") || search.contains("timed out") || search.contains("network is unreachable") || search.contains("socket closed") || search.contains("connection reset") || search.contains("unable to resolve host") || search.contains("unexpected end of stream") || search.contains("connection abort") || search.contains("failed to connect") || search.contains("no route to host") || search.contains("no address associated with hostname")) {
            return new SyncFailureWithPayload(SyncFailure.Kind.NETWORK, "Connection interrupted. Sync will retry when internet is available.", root, 0, 0, "networkError", false);
        }

        // The Play services exception is recognised by its simple class name, not by instanceof.
        if (root != null && "GooglePlayServicesAvailabilityIOException".equals(root.getClass().getSimpleName())) {
            return new SyncFailureWithPayload(SyncFailure.Kind.CONFIGURATION, "Update Google Play services, then try syncing again.", root, 0, 0, "playServicesUnavailable", false);
        }

        if (root instanceof GoogleAuthIOException) {
            return new DriveSyncAuthException(0, (IOException) root, "authenticationRequired");
        }
        // Anything left over becomes UNKNOWN with status and retry delay 0.
        return new SyncFailureWithPayload(SyncFailure.Kind.UNKNOWN, "Google Drive sync could not finish. Try syncing again. If the error keeps happening, contact support.", root, 0, 0, "unexpectedClientError", true);
    }

    /** Lower rank wins (prefer auth → configuration → full → throttled → permission → …). */
    public static int severityRank(DSException entry) {
        // Ranks: AuthException 0, CONFIGURATION 1, CLOUD_FULL 2, THROTTLED 3, PERMISSION 4, any
        // other SyncFailure kind 5, and any other DSException 6.
        if (entry instanceof DSException.AuthException)
            return 0;
        if (entry instanceof SyncFailure) {
            switch (((SyncFailure) entry).kind) {
                case CLOUD_FULL:
                    return 2;
                case THROTTLED:
                    return 3;
                case PERMISSION:
                    return 4;
                case CONFIGURATION:
                    return 1;
                default:
                    return 5;
            }
        }
        return 6;
    }
}
