package unnamed;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Immutable lookup key that pairs a locale and a time zone with an int option set.
 */
public final class CacheKey3
{
    public final TimeZone timeZone;
    public final Locale locale;
    public final int flags;

    public CacheKey3(final int n, final Locale locale, final TimeZone timeZone, final boolean b) {
        this.timeZone = timeZone;
        // The boolean goes into the sign bit: n = 3 with true gives flags 0x80000003, which never
        // equals the same n with false.
        this.flags = (b ? ((int)Integer.MIN_VALUE | n) : n);
        this.locale = locale;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CacheKey3) {
                final CacheKey3 other = (CacheKey3)o;
                if (this.timeZone.equals(other.timeZone) && this.flags == other.flags && this.locale.equals(other.locale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the locale and flags, so keys equal under equals still hash alike.
        return this.locale.hashCode() + this.flags * 31;
    }
}
