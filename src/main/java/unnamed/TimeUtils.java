/*
 * Measures milliseconds elapsed since a start stamp taken from SystemClock.elapsedRealtimeNanos.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final int ZERO = 0;
    public static final double NANOS_TO_MILLIS = 1.0f / Math.pow(10, 6);

    /**
     * Example: 2,500,000 ns elapsed gives 2.5 ms.
     */
    public static double elapsedMillisSince(long startNanos) {
        long elapsed = SystemClock.elapsedRealtimeNanos() - startNanos;
        return (double) elapsed * NANOS_TO_MILLIS;
    }
}
