/*
 * Date-pattern element that prints fixed text and ignores the calendar it is given.
 */
package unnamed;

import java.util.Calendar;

public final class LiteralPatternElement implements k14 {
    public final String literal;

    public LiteralPatternElement(String str) {
        this.literal = str;
    }

    @Override
    public final int estimatePrintedLength() {
        // The length is exact, since printTo appends the literal unchanged.
        return this.literal.length();
    }

    @Override
    public final void printTo(StringBuffer stringBuffer, Calendar calendar) {
        stringBuffer.append(this.literal);
    }
}
