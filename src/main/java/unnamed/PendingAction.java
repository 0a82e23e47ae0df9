/*
 * Holds a status code and a PendingIntent from its constructor, plus a mutable used flag that
 * starts false.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.HashMap;

public final class PendingAction {
    public boolean used = false;
    public final int status;
    public final PendingIntent pendingIntent;

    public PendingAction(final int code, final int status, final long firstValue, final long secondValue, final PendingIntent pendingIntent, final PendingIntent secondIntent, final PendingIntent thirdIntent, final PendingIntent fourthIntent, final HashMap extras) {
        this.status = status;
        this.pendingIntent = pendingIntent;
    }
}
