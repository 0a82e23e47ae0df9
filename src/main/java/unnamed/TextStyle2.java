/*
 * Holds a text style in three final parts: span attributes, paragraph attributes and an optional
 * platform style. The constructors and copy helpers build new SpanStyleData and ParagraphStyleData
 * values, using int bitmasks to say which arguments to take and which to keep or reset. merge
 * layers another style over this one, and equals, hashCode and hasSameLayoutAttributes compare
 * instances part by part. toString prints every attribute through helpers that format units,
 * colors and int codes.
 */
package unnamed;

public final class TextStyle2 {
    /**
     * 16777215 sets every one of the low 24 bits, so the mask tests in the constructor choose an
     * unspecified font size and a null weight and family. DEFAULT therefore carries no explicit
     * span values, and merge treats it as a no-op overlay.
     */
    public static final TextStyle2 DEFAULT = new TextStyle2(0L, null, null, 16777215);
    public final SpanStyleData spanStyle;
    public final ParagraphStyleData paragraphStyle;
    public final PlatformTextStyle platformStyle;

    public TextStyle2(long j, FontWeight fontWeight, FontListFamily fontFamily, int i) {
        // Bit 2 of i replaces j with TextUnit.UNSPECIFIED, bit 4 drops the weight and bit 32 drops
        // the family. With i = 0, all three arguments are used. The color stays unspecified, the
        // paragraph fields start empty and no platform style is attached.
        this(new SpanStyleData(ColorHelper.UNSPECIFIED, (i & 2) != 0 ? TextUnit.UNSPECIFIED : j, (i & 4) != 0 ? null : fontWeight, null, null, (i & 32) != 0 ? null : fontFamily, null, TextUnit.UNSPECIFIED, null, null, null, ColorHelper.UNSPECIFIED, null, null, null), new ParagraphStyleData(0, 0, TextUnit.UNSPECIFIED, null, null, null, 0, 0, null), (PlatformTextStyle) null);
    }

    public TextStyle2(SpanStyleData spanStyleData, ParagraphStyleData paragraphStyleData) {
        // A PlatformTextStyle is created only when the span or the paragraph part carries one, so
        // two plain parts leave platformStyle null.
        this(spanStyleData, paragraphStyleData, (spanStyleData.platformStyle == null && paragraphStyleData.platformStyle == null) ? null : new PlatformTextStyle(spanStyleData.platformStyle, paragraphStyleData.platformStyle));
    }

    public TextStyle2(SpanStyleData spanStyleData, ParagraphStyleData paragraphStyleData, PlatformTextStyle platformTextStyle) {
        this.spanStyle = spanStyleData;
        this.paragraphStyle = paragraphStyleData;
        this.platformStyle = platformTextStyle;
    }

    /**
     * Each set bit of i keeps the existing value and each clear bit takes the argument: 2 is font
     * size, 4 weight, 32 family, 128 letter spacing, 131072 line height, 524288 platform style and
     * 1048576 line-height style. With i = 6, size and weight are kept. Family, spacing, line
     * height and line-height style then come from the arguments, and the platform style becomes
     * AtomicFlagFactory.defaultPlatformStyle. Every other field is carried over unchanged.
     */
    public static TextStyle2 copy(
            TextStyle2 textStyle2,
            long j,
            FontWeight fontWeight,
            FontFamily fontFamily,
            long j2,
            long j3,
            LineHeightStyle lineHeightStyle,
            int i) {
        long jB = textStyle2.spanStyle.foreground.getColor();
        long j4 = (i & 2) != 0 ? textStyle2.spanStyle.fontSize : j;
        FontWeight fontWeight2 = (i & 4) != 0 ? textStyle2.spanStyle.fontWeight : fontWeight;
        FontStyle fontStyle = textStyle2.spanStyle.fontStyle;
        FontSynthesis fontSynthesis = textStyle2.spanStyle.fontSynthesis;
        SpanStyleData spanStyleData = textStyle2.spanStyle;
        FontFamily fontFamily2 = (i & 32) != 0 ? spanStyleData.fontFamily : fontFamily;
        String str = spanStyleData.fontFeatureSettings;
        long j5 = (i & 128) != 0 ? spanStyleData.letterSpacing : j2;
        BaselineShift baselineShift = spanStyleData.baselineShift;
        TextGeometricTransform textGeometricTransform = textStyle2.spanStyle.textGeometricTransform;
        LocaleList localeList = textStyle2.spanStyle.localeList;
        long j6 = textStyle2.spanStyle.background;
        TextDecoration textDecoration = textStyle2.spanStyle.textDecoration;
        Shadow shadow = textStyle2.spanStyle.shadow;
        DrawStyle drawStyle = textStyle2.spanStyle.drawStyle;
        int i2 = textStyle2.paragraphStyle.textAlign;
        int i3 = textStyle2.paragraphStyle.textDirection;
        long j7 = (i & 131072) != 0 ? textStyle2.paragraphStyle.lineHeight : j3;
        TextIndent textIndent = textStyle2.paragraphStyle.textIndent;
        PlatformTextStyle platformStyle =
                (i & 524288) != 0 ? textStyle2.platformStyle : AtomicFlagFactory.defaultPlatformStyle;
        LineHeightStyle lineHeightStyle2 =
                (i & 1048576) != 0 ? textStyle2.paragraphStyle.lineHeightStyle : lineHeightStyle;
        int i4 = textStyle2.paragraphStyle.lineBreak;
        int i5 = textStyle2.paragraphStyle.hyphens;
        TextMotion textMotion = textStyle2.paragraphStyle.textMotion;
        // The chosen platform style feeds both parts: its span half goes into the new span data
        // and its paragraph half into the paragraph data, and both are null when it is null.
        PlatformSpanStyle platformSpanStyle = platformStyle != null ? platformStyle.spanStyle : null;
        SpanStyleData spanStyleData2 =
                new SpanStyleData(
                        ColorHelper.sameColor(jB, spanStyleData.foreground.getColor())
                                ? spanStyleData.foreground
                                : jB != 16
                                        ? new ColorStyle(jB)
                                        : EmptyMeasurement.EMPTY,
                        j4,
                        fontWeight2,
                        fontStyle,
                        fontSynthesis,
                        fontFamily2,
                        str,
                        j5,
                        baselineShift,
                        textGeometricTransform,
                        localeList,
                        j6,
                        textDecoration,
                        shadow,
                        platformSpanStyle,
                        drawStyle);
        ParagraphStyleData paragraphStyleData =
                new ParagraphStyleData(
                        i2,
                        i3,
                        j7,
                        textIndent,
                        platformStyle != null ? platformStyle.paragraphStyle : null,
                        lineHeightStyle2,
                        i4,
                        i5,
                        textMotion);
        return new TextStyle2(spanStyleData2, paragraphStyleData, platformStyle);
    }

    /**
     * Here a set bit in i2 resets the field instead of keeping it: 2 gives an unspecified size, 4
     * no weight, 8 no style, 128 unspecified letter spacing, 32768 text align 0 and 131072
     * unspecified line height. For example, i2 = 2 with j2 = 20 ignores the 20. j is passed
     * through as given, and nulls, NaN and ColorHelper.UNSPECIFIED fill the remaining setter
     * arguments.
     */
    public static TextStyle2 copyWithParagraph(
            TextStyle2 textStyle2,
            long j,
            long j2,
            FontWeight fontWeight,
            FontStyle fontStyle,
            long j3,
            int i,
            long j4,
            int i2) {
        long fontSize = (i2 & 2) != 0 ? TextUnit.UNSPECIFIED : j2;
        FontWeight fontWeight2 = (i2 & 4) != 0 ? null : fontWeight;
        FontStyle fontStyle2 = (i2 & 8) != 0 ? null : fontStyle;
        long j6 = (i2 & 128) != 0 ? TextUnit.UNSPECIFIED : j3;
        long j5 = ColorHelper.UNSPECIFIED;
        int i3 = (i2 & 32768) != 0 ? 0 : i;
        long j7 = (i2 & 131072) != 0 ? TextUnit.UNSPECIFIED : j4;
        SpanStyleData spanStyleData =
                SpanStyleSetter.copy(
                        textStyle2.spanStyle,
                        j,
                        null,
                        Float.NaN,
                        fontSize,
                        fontWeight2,
                        fontStyle2,
                        null,
                        null,
                        null,
                        j6,
                        null,
                        null,
                        null,
                        j5,
                        null,
                        null,
                        null,
                        null);
        ParagraphStyleData paragraphStyleData =
                ParagraphStyleSetter.copy(
                        textStyle2.paragraphStyle, i3, 0, j7, null, null, null, 0, 0, null);
        // Returns this very instance when both setter copies hand back the objects they were
        // given, so an unchanged style keeps its identity. Otherwise the two-argument constructor
        // rebuilds the platform style from the new parts.
        return (textStyle2.spanStyle == spanStyleData
                        && textStyle2.paragraphStyle == paragraphStyleData)
                ? textStyle2
                : new TextStyle2(spanStyleData, paragraphStyleData);
    }

    public final long getColor() {
        // Delegates to the span foreground, and toString uses it for the color entry.
        return this.spanStyle.foreground.getColor();
    }

    public final boolean hasSameLayoutAttributes(TextStyle2 textStyle2) {
        // Identity short-circuits. Otherwise the paragraph parts must be fully equal, while the
        // span parts are compared only through their own hasSameLayoutAttributes.
        return this == textStyle2
                || (ObjectUtils.areEqual(this.paragraphStyle, textStyle2.paragraphStyle)
                        && this.spanStyle.hasSameLayoutAttributes(textStyle2.spanStyle));
    }

    public final TextStyle2 merge(TextStyle2 textStyle2) {
        // A null or DEFAULT overlay returns this unchanged. Otherwise each part merges in the
        // other's values, and the platform style is rebuilt from the merged parts instead of being
        // taken from either input.
        return (textStyle2 == null || textStyle2.equals(DEFAULT))
                ? this
                : new TextStyle2(
                        this.spanStyle.merge(textStyle2.spanStyle),
                        this.paragraphStyle.merge(textStyle2.paragraphStyle));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle2)) {
            return false;
        }
        TextStyle2 textStyle2 = (TextStyle2) obj;
        return ObjectUtils.areEqual(this.spanStyle, textStyle2.spanStyle)
                && ObjectUtils.areEqual(this.paragraphStyle, textStyle2.paragraphStyle)
                && ObjectUtils.areEqual(this.platformStyle, textStyle2.platformStyle);
    }

    @Override
    public final int hashCode() {
        // Combines the span, paragraph and platform hashes with factor 31, treating a null
        // platform style as 0. It draws on the same three parts that equals compares, so equal
        // styles hash alike.
        int iHashCode = (this.paragraphStyle.hashCode() + (this.spanStyle.hashCode() * 31)) * 31;
        PlatformTextStyle platformTextStyle = this.platformStyle;
        return iHashCode + (platformTextStyle != null ? platformTextStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextStyle(color=");
        sb.append((Object) ColorHelper.describe(getColor()));
        sb.append(", brush=");
        SpanStyleData spanStyleData = this.spanStyle;
        sb.append(spanStyleData.foreground.getBrush());
        sb.append(", alpha=");
        sb.append(spanStyleData.foreground.getAlpha());
        sb.append(", fontSize=");
        sb.append((Object) TextUnit.formatValue(spanStyleData.fontSize));
        sb.append(", fontWeight=");
        sb.append(spanStyleData.fontWeight);
        sb.append(", fontStyle=");
        sb.append(spanStyleData.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(spanStyleData.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(spanStyleData.fontFamily);
        sb.append(", fontFeatureSettings=");
        sb.append(spanStyleData.fontFeatureSettings);
        sb.append(", letterSpacing=");
        sb.append((Object) TextUnit.formatValue(spanStyleData.letterSpacing));
        sb.append(", baselineShift=");
        sb.append(spanStyleData.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(spanStyleData.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(spanStyleData.localeList);
        sb.append(", background=");
        // The textDecoration label is passed to the helper together with the background value,
        // which is why no separate append of that label follows.
        ToastHelper.appendColor(spanStyleData.background, ", textDecoration=", sb);
        sb.append(spanStyleData.textDecoration);
        sb.append(", shadow=");
        sb.append(spanStyleData.shadow);
        sb.append(", drawStyle=");
        sb.append(spanStyleData.drawStyle);
        sb.append(", textAlign=");
        ParagraphStyleData paragraphStyleData = this.paragraphStyle;
        // Align, direction, line break and hyphens are stored as int codes and turned into names
        // by their describe helpers.
        sb.append((Object) TextAlignNames.describe(paragraphStyleData.textAlign));
        sb.append(", textDirection=");
        sb.append((Object) TextDirectionNames.describe(paragraphStyleData.textDirection));
        sb.append(", lineHeight=");
        sb.append((Object) TextUnit.formatValue(paragraphStyleData.lineHeight));
        sb.append(", textIndent=");
        sb.append(paragraphStyleData.textIndent);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(paragraphStyleData.lineHeightStyle);
        sb.append(", lineBreak=");
        sb.append((Object) LineBreakNames.describe(paragraphStyleData.lineBreak));
        sb.append(", hyphens=");
        sb.append((Object) HyphensNames.describe(paragraphStyleData.hyphens));
        sb.append(", textMotion=");
        sb.append(paragraphStyleData.textMotion);
        sb.append(')');
        return sb.toString();
    }
}
