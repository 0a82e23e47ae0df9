/*
 * Equality and hashing cover all seven fields. The string fields compare safely when null, while
 * registrationStatus has methods called on it directly. toBuilder copies every field into a
 * PasswordCheckCallback whose fields mirror these ones. toString prints every field by name.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

/**
 * Immutable value holding the persisted state of a Firebase installation.
 */
public final class PersistedInstallationEntry {
    public static final int UNSET_VALUE;
    public final String firebaseInstallationId;
    public final PersistedInstallation$RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        UNSET_VALUE = 0;
        if (PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION == null) {
            ErrorHelper.reportNull("Null registrationStatus");
        }
    }

    /**
     * No argument is checked here. registrationStatus must still be non-null, because equals and
     * hashCode call methods on it directly.
     */
    public PersistedInstallationEntry(String firebaseInstallationId,
            PersistedInstallation$RegistrationStatus registrationStatus, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Each field is copied to the builder field of the same name. A field added to this class must
     * also be copied here, or the builder starts without it.
     */
    public final PasswordCheckCallback toBuilder() {
        PasswordCheckCallback builder = new PasswordCheckCallback();
        builder.firebaseInstallationId = firebaseInstallationId;
        builder.registrationStatus = registrationStatus;
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.expiresInSecs = expiresInSecs;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.fisError = fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is enough in place of an exact class check, because the class is final.
        if (o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) o;
            String otherId = other.firebaseInstallationId;
            String id = this.firebaseInstallationId;
            // Two null strings count as equal, and a null against a non-null does not. The checks
            // run in field order and stop at the first mismatch.
            if ((id == null ? otherId == null : id.equals(otherId)) && registrationStatus.equals(other.registrationStatus)) {
                String otherAuthToken = other.authToken;
                String authToken = this.authToken;
                if (authToken == null ? otherAuthToken == null : authToken.equals(otherAuthToken)) {
                    String otherRefreshToken = other.refreshToken;
                    String refreshToken = this.refreshToken;
                    // The two longs are compared by value with ==.
                    if ((refreshToken == null ? otherRefreshToken == null : refreshToken.equals(otherRefreshToken))
                            && expiresInSecs == other.expiresInSecs
                            && tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                        String otherFisError = other.fisError;
                        String fisError = this.fisError;
                        if (fisError == null ? otherFisError == null : fisError.equals(otherFisError)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String id = this.firebaseInstallationId;
        // This is a xor-multiply chain with the prime 1000003, where a null string adds 0. The
        // seed 0xf4243 equals 1000003, so a null id gives (0 ^ 1000003) * 1000003 before the
        // status hash is mixed in.
        int h = (((id == null ? 0 : id.hashCode()) ^ 0xf4243) * 1000003 ^ registrationStatus.hashCode()) * 1000003;
        String authToken = this.authToken;
        int h1 = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int h2 = (h1 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;
        String fisError = this.fisError;
        // Each long is folded to an int by xoring its high 32 bits into its low bits, the same way
        // Long.hashCode does. For example, 3600 folds to 3600 because its high bits are zero.
        return ((h2 ^ (int) (expires ^ expires >>> 32)) * 1000003 ^ (int) (created ^ created >>> 32)) * 1000003
                ^ (fisError != null ? fisError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output lists all seven fields in declaration order, token values included, and nulls
        // print as "null".
        return StringHelper.concat(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=")
                .append(firebaseInstallationId)
                .append(", registrationStatus=").append(registrationStatus).append(", authToken=").append(authToken)
                .append(", refreshToken=").append(refreshToken).append(", expiresInSecs=").append(expiresInSecs)
                .append(", tokenCreationEpochInSecs=").append(tokenCreationEpochInSecs)
                .append(", fisError="), fisError, "}");
    }
}
