/*
 * Parses UTC timestamps in either full date-time form or date-only form, and chooses the format
 * from the string's length alone.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateParser {
    public static final JsonDateFormat LOCK = new JsonDateFormat();

    /**
     * UTC timezone
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Stripping the quotes gives the literal text length: 20 characters for the full form and 10
     * for the date-only form below.
     */
    public static final int DATE_TIME_LENGTH = "yyyy-MM-dd'T'HH:mm:ss'Z'".replace("'", "").length();

    public static final int DATE_LENGTH = "yyyy-MM-dd".replace("'", "").length();

    public static Date parseDate(String timestamp) throws ParseException {
        DateFormat df;
        // Only the length is checked, so a 20-character string of the wrong shape reaches parse
        // and throws ParseException instead of returning null.
        if ((timestamp.length()) == DATE_TIME_LENGTH) {
            // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared.
            df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        } else if ((timestamp.length()) == DATE_LENGTH) {
            df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        } else {
            // Invalid timestamp. Log, and return null instead of raising exception
            AppLog.log(Utils2.concatThree("timestamp has unexpected format: '", timestamp, "'"));
            return null;
        }

        // Make sure we're always using UTC
        df.setCalendar(new GregorianCalendar(UTC));

        return df.parse(timestamp);
    }
}
