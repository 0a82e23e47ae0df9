/*
 * Holds an OAuth error code and its description, keeping the code only when it is one of the three
 * recognized values and otherwise storing "unknown".
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class OAuthError {
    public static final HashSet KNOWN_ERRORS;
    public static final OAuthErrorDefaults DEFAULT;
    public final String error;
    public final String errorDescription;

    public OAuthError(String error, String errorDescription) {
        String knownError;
        // A null error also yields "unknown", because the set holds no null and
        // HashSet.contains(null) is then false.
        if (KNOWN_ERRORS.contains(error)) {
            knownError = error;
        } else {
            knownError = "unknown";
        }

        this.error = knownError;
        this.errorDescription = errorDescription;
    }

    static {
        KNOWN_ERRORS = new HashSet(Arrays.asList("invalid_request", "invalid_grant", "unsupported_grant_type"));
        DEFAULT = new OAuthErrorDefaults();
    }
}
