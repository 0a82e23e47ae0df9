/*
 * Newline and indent strings for formatted output, checked on construction; NONE writes neither,
 * and PRETTY uses a line feed and two spaces.
 */
package unnamed;

public final class IndentStyle {
    public static final IndentStyle NONE = new IndentStyle("", "", false);
    public static final IndentStyle PRETTY = new IndentStyle("\n", "  ", true);
    public final String newline;
    public final String indent;
    public final boolean pretty;

    public IndentStyle(String str, String str2, boolean z) {
        // Empty strings pass both patterns; a rejected value is reported, then throw null raises a
        // NullPointerException.
        if (!str.matches("[\r\n]*")) {
            CoroutineUtils.reportInvalidArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        } else if (!str2.matches("[ \t]*")) {
            CoroutineUtils.reportInvalidArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        } else {
            this.newline = str;
            this.indent = str2;
            this.pretty = z;
        }
    }
}
