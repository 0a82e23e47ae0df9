/*
 * Prints a time zone's display name for a calendar, choosing the daylight or standard form. When
 * precomputed is set, both names for the fixed zone are looked up once in the constructor;
 * otherwise each print looks up the name for the calendar's own zone, in the stored locale and
 * style.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneFormatter
implements DatePrinter {
    public final TimeZone timeZone;
    public final boolean precomputed;
    public final Locale locale;
    public final int style;
    public final String standardName;
    public final String daylightName;

    public TimeZoneFormatter(int n, Locale locale, TimeZone timeZone, boolean bl) {
        this.timeZone = timeZone;
        this.precomputed = bl;
        this.locale = locale;
        this.style = n;
        if (bl) {
            this.standardName = TimeZoneDisplayNames.lookup(n, locale, timeZone, false);
            this.daylightName = TimeZoneDisplayNames.lookup(n, locale, timeZone, true);
        } else {
            this.standardName = null;
            this.daylightName = null;
        }
    }

    @Override
    public final int estimatePrintedLength() {
        if (this.precomputed) {
            return Math.max(this.standardName.length(), this.daylightName.length());
        }
        if (this.style == 0) {
            return 4;
        }
        return 40;
    }

    @Override
    public final void printTo(StringBuffer stringBuffer, Calendar calendar) {
        if (this.precomputed) {
            // Field 16 is Calendar.DST_OFFSET, so a nonzero value means daylight time is in effect
            // for the calendar's time.
            if (this.timeZone.useDaylightTime() && calendar.get(16) != 0) {
                stringBuffer.append(this.daylightName);
            } else {
                stringBuffer.append(this.standardName);
            }
            return;
        }
        // This path ignores the stored zone and uses the calendar's zone instead.
        TimeZone timeZone = calendar.getTimeZone();
        boolean bl = timeZone.useDaylightTime();
        Locale locale = this.locale;
        int n = this.style;
        if (bl && calendar.get(16) != 0) {
            stringBuffer.append(TimeZoneDisplayNames.lookup(n, locale, timeZone, true));
        } else {
            stringBuffer.append(TimeZoneDisplayNames.lookup(n, locale, timeZone, false));
        }
    }
}
