/*
 * Deferred text rendering call. The constructor stores every style and layout setting, and invoke
 * later forwards them, together with the render state it receives, to StyledText.render, then
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class TextLayoutFunction implements CoroutineFunction {
    public final String name;
    public final FontFamilyRef fontFamily;
    public final long fontSize;
    public final long lineHeight;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final TextDecorationSpec textDecoration;
    public final long baselineShift;
    public final int textAlign;
    public final boolean autoSize;
    public final int minLines;
    public final int maxLinesLimit;
    public final TextIndentSpec textIndent;
    public final int maxLines;
    public final int overflowMode;
    public final int flags;


    public TextLayoutFunction(String name, FontFamilyRef fontFamily, long fontSize, long lineHeight, FontStyle fontStyle, FontWeight fontWeight, long letterSpacing, TextDecorationSpec decoration, long baseline, int textAlign, boolean autoSize, int minLines, int maxLinesLimit, TextIndentSpec textIndent, int maxLines, int overflowMode, int flags) {
        this.name = name;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textDecoration = decoration;
        this.baselineShift = baseline;
        this.textAlign = textAlign;
        this.autoSize = autoSize;
        this.minLines = minLines;
        this.maxLinesLimit = maxLinesLimit;
        this.textIndent = textIndent;
        this.maxLines = maxLines;
        this.overflowMode = overflowMode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object state, Object changed) {
        // The first argument must be a RenderState, or the cast throws ClassCastException.
        RenderState renderState = (RenderState) state;
        ((Integer) changed).getClass();
        // Sets the lowest bit of maxLines before normalizing. For example, maxLines 6 becomes 7
        // and 7 stays 7. overflowMode is normalized unchanged.
        int updatedFlags = DelayUtils.normalizeFlags(this.maxLines | 1);
        int updatedOverflow = DelayUtils.normalizeFlags(this.overflowMode);
        // Argument order matters: renderState goes right after textIndent, then the two normalized
        // values, and flags is passed last as stored.
        StyledText.render(this.name, this.fontFamily, this.fontSize, this.lineHeight, this.fontStyle, this.fontWeight, this.letterSpacing, this.textDecoration, this.baselineShift, this.textAlign, this.autoSize, this.minLines, this.maxLinesLimit, this.textIndent, renderState, updatedFlags, updatedOverflow, this.flags);
        return Unit.INSTANCE;
    }
}
