/*
 * Holds a user agent together with a list of used dates, with value equality over both. The
 * constructor rejects a null user agent, while the date list is taken as given; equals and
 * hashCode dereference both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        } else {
            // Reports the problem, after which throw null raises a NullPointerException.
            ErrorLogger2.reportNullArgument("Null userAgent");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            boolean result;
            if (other instanceof HeartBeatResult) {
                HeartBeatResult that = (HeartBeatResult) other;
                // Calls equals on this object's usedDates, so a null list throws
                // NullPointerException here.
                if (this.userAgent.equals(that.userAgent) && this.usedDates.equals(that.usedDates)) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        int userAgentHash = this.userAgent.hashCode();
        // XORs the user agent's hash with 1000003, multiplies by 1000003, then XORs in the list's
        // hash; arithmetic wraps on overflow.
        return (userAgentHash ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        String userAgent = this.userAgent;
        String usedDates = String.valueOf(this.usedDates);
        StringBuilder builder = (new StringBuilder("HeartBeatResult{userAgent=")).append(userAgent).append(", usedDates=");
        builder.append(usedDates).append("}");
        return builder.toString();
    }
}
