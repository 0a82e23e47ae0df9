/*
 * Identifies an auth tab session by a pending intent, a session callback, or both, and gives it
 * value semantics. Construction rejects the case where both are null. Equality and hashing use the
 * pending intent whenever one is present and otherwise fall back to the session's binder, so two
 * tokens wrapping the same binder through different callback objects still match.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;

public final class AuthTabSessionToken {
    public final PendingIntent pendingIntent;
    public final SessionCallback session;

    public AuthTabSessionToken(SessionCallback session, PendingIntent pendingIntent) {
        this.session = session;
        this.pendingIntent = pendingIntent;
        // At least one of the two must be non-null, because the equals and hashCode fallbacks
        // below depend on it.
        if (session == null && pendingIntent == null) {
            ErrorUtil.fail("AuthTabSessionToken must have either a session id or a callback (or both).");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthTabSessionToken)) {
            return false;
        }
        AuthTabSessionToken token = (AuthTabSessionToken) other;
        // Tokens where only one side carries an intent are never equal, which keeps equals
        // consistent with the intent-first choice in hashCode.
        if ((token.pendingIntent != null) != (this.pendingIntent != null)) {
            return false;
        }
        PendingIntent ownIntent = this.pendingIntent;
        if (ownIntent != null) {
            return ownIntent.equals(token.pendingIntent);
        }
        IInterface ownSession = this.session;
        if (ownSession != null) {
            IBinder asBinder = ownSession.asBinder();
            IInterface otherSession = token.session;
            if (otherSession != null) {
                return asBinder.equals(otherSession.asBinder());
            }
            ErrorUtil.fail("AuthTabSessionToken must have valid binder or pending session");
            return false;
        }
        ErrorUtil.fail("AuthTabSessionToken must have valid binder or pending session");
        return false;
    }

    @Override
    public final int hashCode() {
        PendingIntent ownIntent = this.pendingIntent;
        if (ownIntent != null) {
            return ownIntent.hashCode();
        }
        IInterface ownSession = this.session;
        if (ownSession != null) {
            return ownSession.asBinder().hashCode();
        }
        ErrorUtil.fail("AuthTabSessionToken must have valid binder or pending session");
        return 0;
    }
}
