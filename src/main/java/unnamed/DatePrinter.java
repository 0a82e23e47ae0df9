package unnamed;

import java.util.Calendar;

/**
 * Prints calendar values into a buffer.
 */
public interface DatePrinter {
  /**
   * Formats the calendar into the buffer.
   *
   * @param dest  the buffer to format into
   * @param c  the calendar to format
   */
    void printTo(StringBuffer dest, Calendar c);

   /**
    * Upper estimate of the printed length, used to size the buffer.
    */
   int estimatePrintedLength();
}
