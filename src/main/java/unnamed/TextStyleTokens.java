/*
 * Holds a fixed table of text style values: thirty styles, namely large, medium and small of body,
 * display, headline, label and title, in a main set and an alt set, each with a color, line
 * height, size, tracking and font, 150 constants in all. Everything is set once in the static
 * block in field order. Most colors and fonts are copied from the field assigned just before them,
 * so one source value flows down a chain of aliases. Sizes pass ints to packIntAsFloatBits, while
 * line heights and most tracking values pass doubles to packDoubleAsFloatBits.
 */
package unnamed;

public abstract class TextStyleTokens {
    /**
     * Every color field down to altTitleSmallColor is assigned from the color before it, starting
     * from ColorTokens.primary, so all thirty hold that same object; changing the source changes
     * all of them, and changing one link changes every color after it.
     */
    public static final ColorToken bodyLargeColor;
    /**
     * Line heights by group, large to small: body 24, 20, 16; display 64, 52, 44; headline 40, 36,
     * 32; label 20, 16, 16; title 28, 24, 20. The alt set repeats these exactly.
     */
    public static final long bodyLargeLineHeight;
    /**
     * Sizes by group, large to small: body 16, 14, 12; display 57, 45, 36; headline 32, 28, 24;
     * label 14, 12, 11; title 22, 16, 14. The alt set uses the same sizes.
     */
    public static final long bodyLargeSize;
    /**
     * Main tracking values: body 0.5, 0.2, 0.4; display large negated from 0.2, then 0.0 and 0.0;
     * headline 0.0 for all three; label 0.1, 0.5, 0.5; title 0.0, 0.2, 0.1.
     */
    public static final long bodyLargeTracking;
    /**
     * Main fonts: body, display, headline and titleLarge resolve to LogLevels.levelError, while
     * label, titleMedium and titleSmall resolve to LogLevels.levelWarn.
     */
    public static final FontToken bodyLargeFont;
    public static final ColorToken bodyMediumColor;
    public static final long bodyMediumLineHeight;
    public static final long bodyMediumSize;
    public static final long bodyMediumTracking;
    public static final FontToken bodyMediumFont;
    public static final ColorToken bodySmallColor;
    public static final long bodySmallLineHeight;
    public static final long bodySmallSize;
    public static final long bodySmallTracking;
    public static final FontToken bodySmallFont;
    public static final ColorToken displayLargeColor;
    public static final long displayLargeLineHeight;
    public static final long displayLargeSize;
    public static final long displayLargeTracking;
    public static final FontToken displayLargeFont;
    public static final ColorToken displayMediumColor;
    public static final long displayMediumLineHeight;
    public static final long displayMediumSize;
    public static final long displayMediumTracking;
    public static final FontToken displayMediumFont;
    public static final ColorToken displaySmallColor;
    public static final long displaySmallLineHeight;
    public static final long displaySmallSize;
    public static final long displaySmallTracking;
    public static final FontToken displaySmallFont;
    public static final ColorToken headlineLargeColor;
    public static final long headlineLargeLineHeight;
    public static final long headlineLargeSize;
    public static final long headlineLargeTracking;
    public static final FontToken headlineLargeFont;
    public static final ColorToken headlineMediumColor;
    public static final long headlineMediumLineHeight;
    public static final long headlineMediumSize;
    public static final long headlineMediumTracking;
    public static final FontToken headlineMediumFont;
    public static final ColorToken headlineSmallColor;
    public static final long headlineSmallLineHeight;
    public static final long headlineSmallSize;
    public static final long headlineSmallTracking;
    public static final FontToken headlineSmallFont;
    public static final ColorToken labelLargeColor;
    public static final long labelLargeLineHeight;
    public static final long labelLargeSize;
    public static final long labelLargeTracking;
    public static final FontToken labelLargeFont;
    public static final ColorToken labelMediumColor;
    public static final long labelMediumLineHeight;
    public static final long labelMediumSize;
    public static final long labelMediumTracking;
    public static final FontToken labelMediumFont;
    public static final ColorToken labelSmallColor;
    public static final long labelSmallLineHeight;
    public static final long labelSmallSize;
    public static final long labelSmallTracking;
    public static final FontToken labelSmallFont;
    public static final ColorToken titleLargeColor;
    public static final long titleLargeLineHeight;
    public static final long titleLargeSize;
    public static final long titleLargeTracking;
    public static final FontToken titleLargeFont;
    public static final ColorToken titleMediumColor;
    public static final long titleMediumLineHeight;
    public static final long titleMediumSize;
    public static final long titleMediumTracking;
    public static final FontToken titleMediumFont;
    public static final ColorToken titleSmallColor;
    public static final long titleSmallLineHeight;
    public static final long titleSmallSize;
    public static final long titleSmallTracking;
    public static final FontToken titleSmallFont;
    /**
     * The alt set has the same colors, line heights and sizes as the main set; it differs only in
     * some tracking values and in its fonts.
     */
    public static final ColorToken altBodyLargeColor;
    public static final long altBodyLargeLineHeight;
    public static final long altBodyLargeSize;
    /**
     * Alt tracking differs from the main set in body large 0.15 against 0.5, body medium 0.25
     * against 0.2, title medium 0.15 against 0.2, and the int-zero fields noted at
     * altDisplayLargeTracking.
     */
    public static final long altBodyLargeTracking;
    /**
     * Alt fonts move one step along: body, display, headline and altTitleLarge resolve to
     * LogLevels.levelWarn, while label, altTitleMedium and altTitleSmall resolve to
     * LogLevels.levelInfo.
     */
    public static final FontToken altBodyLargeFont;
    public static final ColorToken altBodyMediumColor;
    public static final long altBodyMediumLineHeight;
    public static final long altBodyMediumSize;
    public static final long altBodyMediumTracking;
    public static final FontToken altBodyMediumFont;
    public static final ColorToken altBodySmallColor;
    public static final long altBodySmallLineHeight;
    public static final long altBodySmallSize;
    public static final long altBodySmallTracking;
    public static final FontToken altBodySmallFont;
    public static final ColorToken altDisplayLargeColor;
    public static final long altDisplayLargeLineHeight;
    public static final long altDisplayLargeSize;
    public static final long altDisplayLargeTracking;
    public static final FontToken altDisplayLargeFont;
    public static final ColorToken altDisplayMediumColor;
    public static final long altDisplayMediumLineHeight;
    public static final long altDisplayMediumSize;
    public static final long altDisplayMediumTracking;
    public static final FontToken altDisplayMediumFont;
    public static final ColorToken altDisplaySmallColor;
    public static final long altDisplaySmallLineHeight;
    public static final long altDisplaySmallSize;
    public static final long altDisplaySmallTracking;
    public static final FontToken altDisplaySmallFont;
    public static final ColorToken altHeadlineLargeColor;
    public static final long altHeadlineLargeLineHeight;
    public static final long altHeadlineLargeSize;
    public static final long altHeadlineLargeTracking;
    public static final FontToken altHeadlineLargeFont;
    public static final ColorToken altHeadlineMediumColor;
    public static final long altHeadlineMediumLineHeight;
    public static final long altHeadlineMediumSize;
    public static final long altHeadlineMediumTracking;
    public static final FontToken altHeadlineMediumFont;
    public static final ColorToken altHeadlineSmallColor;
    public static final long altHeadlineSmallLineHeight;
    public static final long altHeadlineSmallSize;
    public static final long altHeadlineSmallTracking;
    public static final FontToken altHeadlineSmallFont;
    public static final ColorToken altLabelLargeColor;
    public static final long altLabelLargeLineHeight;
    public static final long altLabelLargeSize;
    public static final long altLabelLargeTracking;
    public static final FontToken altLabelLargeFont;
    public static final ColorToken altLabelMediumColor;
    public static final long altLabelMediumLineHeight;
    public static final long altLabelMediumSize;
    public static final long altLabelMediumTracking;
    public static final FontToken altLabelMediumFont;
    public static final ColorToken altLabelSmallColor;
    public static final long altLabelSmallLineHeight;
    public static final long altLabelSmallSize;
    public static final long altLabelSmallTracking;
    public static final FontToken altLabelSmallFont;
    public static final ColorToken altTitleLargeColor;
    public static final long altTitleLargeLineHeight;
    public static final long altTitleLargeSize;
    public static final long altTitleLargeTracking;
    public static final FontToken altTitleLargeFont;
    public static final ColorToken altTitleMediumColor;
    public static final long altTitleMediumLineHeight;
    public static final long altTitleMediumSize;
    public static final long altTitleMediumTracking;
    public static final FontToken altTitleMediumFont;
    public static final ColorToken altTitleSmallColor;
    public static final long altTitleSmallLineHeight;
    public static final long altTitleSmallSize;
    public static final long altTitleSmallTracking;
    public static final FontToken altTitleSmallFont;

    static {
        FontToken fontToken = LogLevels.levelInfo;
        // The only place a color is read from outside; every later color is an alias that reaches
        // back to this one.
        bodyLargeColor = ColorTokens.primary;
        // Each alias below reads a field assigned earlier in this block; moving an assignment
        // above its source is a compile error, because a blank final can't be read before it is
        // assigned.
        bodyLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(24.0);
        bodyLargeSize = PdfExportUtils.packIntAsFloatBits(16);
        bodyLargeTracking = PdfExportUtils.packDoubleAsFloatBits(0.5);
        // Start of the levelError font chain, which carries through body, display and headline by
        // copying the previous font each time.
        bodyLargeFont = LogLevels.levelError;
        bodyMediumColor = bodyLargeColor;
        bodyMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(20.0);
        bodyMediumSize = PdfExportUtils.packIntAsFloatBits(14);
        bodyMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.2);
        bodyMediumFont = bodyLargeFont;
        bodySmallColor = bodyMediumColor;
        bodySmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(16.0);
        bodySmallSize = PdfExportUtils.packIntAsFloatBits(12);
        bodySmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.4);
        bodySmallFont = bodyMediumFont;
        displayLargeColor = bodySmallColor;
        displayLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(64.0);
        displayLargeSize = PdfExportUtils.packIntAsFloatBits(57);
        // A temporary, used only to derive displayLargeTracking and never stored in a field.
        long tracking = PdfExportUtils.packDoubleAsFloatBits(0.2);
        wfa[] unitTypes = TextUnitTypes.types;
        // The mask 0xff00000000L keeps bits 32 to 39 of the packed long; only those bits are
        // tested and carried over.
        long unitBits = tracking & 0xff00000000L;
        // If those bits are all zero, Diagnostics.fail is called with the Unspecified message
        // before the value is built.
        if (unitBits == 0L) {
            Diagnostics.fail("Cannot perform operation for Unspecified type.");
        }
        // Negated tracking, kept in the unit of the source value
        displayLargeTracking = PdfExportUtils.packFloatBits(unitBits, -TextUnitTypes.unitIndex(tracking));
        displayLargeFont = bodySmallFont;
        displayMediumColor = displayLargeColor;
        displayMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(52.0);
        displayMediumSize = PdfExportUtils.packIntAsFloatBits(45);
        // Display medium and small, and all three headline fields, pass 0.0 to
        // packDoubleAsFloatBits.
        displayMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.0);
        displayMediumFont = displayLargeFont;
        displaySmallColor = displayMediumColor;
        displaySmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(44.0);
        displaySmallSize = PdfExportUtils.packIntAsFloatBits(36);
        displaySmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.0);
        displaySmallFont = displayMediumFont;
        headlineLargeColor = displaySmallColor;
        headlineLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(40.0);
        headlineLargeSize = PdfExportUtils.packIntAsFloatBits(32);
        headlineLargeTracking = PdfExportUtils.packDoubleAsFloatBits(0.0);
        // Copies displaySmallFont, so the headline fonts stay on the levelError chain.
        headlineLargeFont = displaySmallFont;
        headlineMediumColor = headlineLargeColor;
        headlineMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(36.0);
        headlineMediumSize = PdfExportUtils.packIntAsFloatBits(28);
        headlineMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.0);
        headlineMediumFont = headlineLargeFont;
        headlineSmallColor = headlineMediumColor;
        headlineSmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(32.0);
        headlineSmallSize = PdfExportUtils.packIntAsFloatBits(24);
        headlineSmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.0);
        headlineSmallFont = headlineMediumFont;
        labelLargeColor = headlineSmallColor;
        labelLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(20.0);
        labelLargeSize = PdfExportUtils.packIntAsFloatBits(14);
        labelLargeTracking = PdfExportUtils.packDoubleAsFloatBits(0.1);
        // Breaks the font chain: label large takes LogLevels.levelWarn, and label medium and small
        // copy it.
        labelLargeFont = LogLevels.levelWarn;
        labelMediumColor = labelLargeColor;
        labelMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(16.0);
        labelMediumSize = PdfExportUtils.packIntAsFloatBits(12);
        labelMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.5);
        labelMediumFont = labelLargeFont;
        labelSmallColor = labelMediumColor;
        labelSmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(16.0);
        labelSmallSize = PdfExportUtils.packIntAsFloatBits(11);
        labelSmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.5);
        labelSmallFont = labelMediumFont;
        titleLargeColor = labelSmallColor;
        titleLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(28.0);
        titleLargeSize = PdfExportUtils.packIntAsFloatBits(22);
        titleLargeTracking = PdfExportUtils.packDoubleAsFloatBits(0.0);
        // Title large copies headlineSmallFont and so is levelError, unlike title medium and
        // small.
        titleLargeFont = headlineSmallFont;
        titleMediumColor = titleLargeColor;
        titleMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(24.0);
        titleMediumSize = PdfExportUtils.packIntAsFloatBits(16);
        titleMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.2);
        // Title medium copies labelSmallFont, so it and title small are levelWarn.
        titleMediumFont = labelSmallFont;
        titleSmallColor = titleMediumColor;
        titleSmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(20.0);
        titleSmallSize = PdfExportUtils.packIntAsFloatBits(14);
        titleSmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.1);
        titleSmallFont = titleMediumFont;
        // The alt colors go on from titleSmallColor, keeping the single shared color.
        altBodyLargeColor = titleSmallColor;
        altBodyLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(24.0);
        altBodyLargeSize = PdfExportUtils.packIntAsFloatBits(16);
        // 0.15 here against 0.5 for main body large.
        altBodyLargeTracking = PdfExportUtils.packDoubleAsFloatBits(0.15);
        // Copies titleSmallFont, so the alt body, display and headline fonts are levelWarn where
        // the main ones are levelError.
        altBodyLargeFont = titleSmallFont;
        altBodyMediumColor = altBodyLargeColor;
        altBodyMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(20.0);
        altBodyMediumSize = PdfExportUtils.packIntAsFloatBits(14);
        // 0.25 here against 0.2 for main body medium.
        altBodyMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.25);
        altBodyMediumFont = altBodyLargeFont;
        altBodySmallColor = altBodyMediumColor;
        altBodySmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(16.0);
        altBodySmallSize = PdfExportUtils.packIntAsFloatBits(12);
        altBodySmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.4);
        altBodySmallFont = altBodyMediumFont;
        altDisplayLargeColor = altBodySmallColor;
        altDisplayLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(64.0);
        altDisplayLargeSize = PdfExportUtils.packIntAsFloatBits(57);
        // Alt display, headline and altTitleLarge tracking pass int 0 to packIntAsFloatBits, where
        // the main set passes 0.0 to packDoubleAsFloatBits or, for display large, takes the
        // negated path.
        altDisplayLargeTracking = PdfExportUtils.packIntAsFloatBits(0);
        altDisplayLargeFont = altBodySmallFont;
        altDisplayMediumColor = altDisplayLargeColor;
        altDisplayMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(52.0);
        altDisplayMediumSize = PdfExportUtils.packIntAsFloatBits(45);
        altDisplayMediumTracking = PdfExportUtils.packIntAsFloatBits(0);
        altDisplayMediumFont = altDisplayLargeFont;
        altDisplaySmallColor = altDisplayMediumColor;
        altDisplaySmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(44.0);
        altDisplaySmallSize = PdfExportUtils.packIntAsFloatBits(36);
        altDisplaySmallTracking = PdfExportUtils.packIntAsFloatBits(0);
        altDisplaySmallFont = altDisplayMediumFont;
        altHeadlineLargeColor = altDisplaySmallColor;
        altHeadlineLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(40.0);
        altHeadlineLargeSize = PdfExportUtils.packIntAsFloatBits(32);
        altHeadlineLargeTracking = PdfExportUtils.packIntAsFloatBits(0);
        altHeadlineLargeFont = altDisplaySmallFont;
        altHeadlineMediumColor = altHeadlineLargeColor;
        altHeadlineMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(36.0);
        altHeadlineMediumSize = PdfExportUtils.packIntAsFloatBits(28);
        altHeadlineMediumTracking = PdfExportUtils.packIntAsFloatBits(0);
        altHeadlineMediumFont = altHeadlineLargeFont;
        altHeadlineSmallColor = altHeadlineMediumColor;
        altHeadlineSmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(32.0);
        altHeadlineSmallSize = PdfExportUtils.packIntAsFloatBits(24);
        altHeadlineSmallTracking = PdfExportUtils.packIntAsFloatBits(0);
        altHeadlineSmallFont = altHeadlineMediumFont;
        altLabelLargeColor = altHeadlineSmallColor;
        altLabelLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(20.0);
        altLabelLargeSize = PdfExportUtils.packIntAsFloatBits(14);
        altLabelLargeTracking = PdfExportUtils.packDoubleAsFloatBits(0.1);
        // Breaks the alt font chain again: alt label large takes LogLevels.levelInfo, and alt
        // label medium and small copy it.
        altLabelLargeFont = LogLevels.levelInfo;
        altLabelMediumColor = altLabelLargeColor;
        altLabelMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(16.0);
        altLabelMediumSize = PdfExportUtils.packIntAsFloatBits(12);
        altLabelMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.5);
        altLabelMediumFont = altLabelLargeFont;
        altLabelSmallColor = altLabelMediumColor;
        altLabelSmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(16.0);
        altLabelSmallSize = PdfExportUtils.packIntAsFloatBits(11);
        altLabelSmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.5);
        altLabelSmallFont = altLabelMediumFont;
        altTitleLargeColor = altLabelSmallColor;
        altTitleLargeLineHeight = PdfExportUtils.packDoubleAsFloatBits(28.0);
        altTitleLargeSize = PdfExportUtils.packIntAsFloatBits(22);
        altTitleLargeTracking = PdfExportUtils.packIntAsFloatBits(0);
        // Copies altHeadlineSmallFont, so alt title large is levelWarn.
        altTitleLargeFont = altHeadlineSmallFont;
        altTitleMediumColor = altTitleLargeColor;
        altTitleMediumLineHeight = PdfExportUtils.packDoubleAsFloatBits(24.0);
        altTitleMediumSize = PdfExportUtils.packIntAsFloatBits(16);
        // 0.15 here against 0.2 for main title medium.
        altTitleMediumTracking = PdfExportUtils.packDoubleAsFloatBits(0.15);
        // Copies altLabelSmallFont, so alt title medium and small are levelInfo.
        altTitleMediumFont = altLabelSmallFont;
        altTitleSmallColor = altTitleMediumColor;
        altTitleSmallLineHeight = PdfExportUtils.packDoubleAsFloatBits(20.0);
        altTitleSmallSize = PdfExportUtils.packIntAsFloatBits(14);
        altTitleSmallTracking = PdfExportUtils.packDoubleAsFloatBits(0.1);
        altTitleSmallFont = altTitleMediumFont;
    }
}
