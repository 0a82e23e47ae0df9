/*
 * Interface pairing a format-rule getter with printing into an AdParamsBuilder.
 */
package unnamed;

public interface CalendarPrinter {
    RuleToken getFormatRule();

    void printTo(CallHolder callHolder, AdParamsBuilder adParamsBuilder);
}
