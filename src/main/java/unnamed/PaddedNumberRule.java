/*
 * Formats one Calendar field as a zero-padded decimal number. The constructor requires a minimum
 * width of 3 or more. appendCalendarField reads the field and hands the value to
 * appendPaddedValue, which chooses a digit count and writes zeros before the digits.
 */
package unnamed;

import java.util.Calendar;

public final class PaddedNumberRule implements FormatRule {
    public final int calendarField;
    public final int minDigits;

    public PaddedNumberRule(int calendarField, int minDigits) {
        // A width below 3 calls ArgumentCheck.fail, and the following throw ensures construction
        // never completes.
        if (minDigits >= 3) {
            this.calendarField = calendarField;
            this.minDigits = minDigits;
        } else {
            ArgumentCheck.fail();
            throw null;
        }
    }

    @Override
    public final int getMaxLength() {
        return Math.max(4, minDigits);
    }

    @Override
    public final void appendCalendarField(StringBuffer stringBuffer, Calendar calendar) {
        appendPaddedValue(stringBuffer, calendar.get(calendarField));
    }

    // Writes the value left-padded with zeros to at least minDigits digits.
    @Override
    public final void appendPaddedValue(StringBuffer stringBuffer, int value) {
        int width = this.minDigits;
        // Values of 100 or more use their decimal length. For example, minDigits 4 and value 123
        // give a count of 3 digits, so one '0' is written and the result is "0123".
        if (value >= 100) {
            int digits;
            if (value < 1000) {
                digits = 3;
            } else if (value > -1) {
                digits = Integer.toString(value).length();
            } else {
                ExceptionThrower.throwIllegalArgument(TextJoiner.join(value, "Negative values should not be possible"));
                return;
            }
            while (--width >= digits) {
                stringBuffer.append('0');
            }
            stringBuffer.append(Integer.toString(value));
            return;
        }
        // Below 100, minDigits minus 2 zeros are written and then exactly two digits. For example,
        // minDigits 4 and value 7 give "0007".
        while (true) {
            width--;
            if (width >= 2) {
                stringBuffer.append('0');
            } else {
                stringBuffer.append((char) ((value / 10) + 48));
                stringBuffer.append((char) ((value % 10) + 48));
                return;
            }
        }
    }
}
