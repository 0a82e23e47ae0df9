/*
 * Wraps another printer to write the hour of a calendar, where type 0 prints the 12-hour clock and
 * any other type the 24-hour clock. Width and raw value output go unchanged to the wrapped
 * printer.
 */
package unnamed;

import java.util.Calendar;

public final class Hour12Printer implements PatternPrinter {
    public final int type;
    public final PatternPrinter inner;

    public Hour12Printer(PatternPrinter inner, int type) {
        this.type = type;
        this.inner = inner;
    }

    @Override
    public final int width() {
        final int type = this.type;
        final PatternPrinter inner = this.inner;
        switch (type) {
            // Both branches give the wrapped printer's width.
            case 0:
                return inner.width();
            default:
                return inner.width();
        }
    }

    @Override
    public final void format(StringBuffer stringBuffer, Calendar calendar) {
        final int type = this.type;
        final PatternPrinter inner = this.inner;
        switch (type) {
            case 0:
                // Calendar.HOUR runs 0 to 11; a 0 becomes its least maximum plus one, so 00:30 or
                // 12:30 prints as 12.
                int n2 = calendar.get(10);
                if (n2 == 0) {
                    n2 = calendar.getLeastMaximum(10) + 1;
                }
                inner.appendValue(stringBuffer, n2);
                return;
            default:
                // HOUR_OF_DAY runs 0 to 23; a 0 becomes its maximum plus one, so midnight prints
                // as 24 rather than 0.
                int n = calendar.get(11);
                if (n == 0) {
                    n = calendar.getMaximum(11) + 1;
                }
                inner.appendValue(stringBuffer, n);
                return;
        }
    }

    @Override
    public final void appendValue(StringBuffer stringBuffer, int n) {
        final int type = this.type;
        final PatternPrinter inner = this.inner;
        switch (type) {
            case 0:
                inner.appendValue(stringBuffer, n);
                break;
            default:
                inner.appendValue(stringBuffer, n);
                break;
        }
    }
}
