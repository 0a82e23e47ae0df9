package unnamed;

import java.util.Locale;
import java.util.Objects;

/**
 * A lightweight date class, containing year, month, and day of month.
 * This class does not contain any time zone, hour, minute or second information.
 */
public final class DateYmd {

    public final int year;

    public final int month;

    public final int day;

    public DateYmd(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateYmd parse(String dateStr) {
        Objects.requireNonNull(dateStr, "parameter dateStr cannot be null");
        String[] parts = dateStr.split("-");
        if (parts.length == 3) {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            return new DateYmd(year, month, day);
        }
        AppLog.throwParseException(0, "Expected datestring format 'yyyy-mm-dd' but found: " + dateStr);
        return null;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }
}
