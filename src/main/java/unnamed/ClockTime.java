/*
 * Holds an hour, minute and second and converts them to and from colon-separated text; parse
 * reports a bad string and returns null, and toString writes zero-padded fields.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

public final class ClockTime {
    public final int hour;
    public final int minute;
    public final int second;

    public ClockTime(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static ClockTime parse(String timeStr) {
        Objects.requireNonNull(timeStr, "parameter timeStr cannot be null");
        String[] parts = timeStr.split(":");
        if (parts.length == 3) {
            try {
                int hour = Integer.parseInt(parts[0]);
                int minute = Integer.parseInt(parts[1]);
                // Seconds may carry a fraction, which intValue truncates, so "12:30:45.9" gives
                // 45; no field is range checked.
                int second = new BigDecimal(parts[2]).intValue();
                return new ClockTime(hour, minute, second);
            } catch (NumberFormatException e) {
                // not numeric: reported below like any other shape
            }
        }
        AppLog.report(0, "Expected time string format 'HH:mm:ss' but found: ".concat(timeStr));
        return null;
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps the digits ASCII; 9, 5 and 3 print as 09:05:03.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", hour, minute, second);
    }
}
