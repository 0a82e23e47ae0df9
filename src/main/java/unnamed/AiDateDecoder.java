/*
 * Decodes an 84-bit GS1 DataBar Expanded payload into bracketed application identifiers. It emits
 * a compressed GTIN read from bit 8 and a 20-bit weight at bit 48, then a 16-bit packed date at
 * bit 68. The weight value is split by computeRemainder and appendValue: for 312345 the remainder
 * 12345 is kept and "(" + prefixAi + "3)" is written.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class AiDateDecoder extends ExpandedFieldDecoder {
    public final String suffixAi;
    public final String prefixAi;

    public AiDateDecoder(BitBuffer information, String prefixAi, String suffixAi) {
        super(information);
        this.suffixAi = suffixAi;
        this.prefixAi = prefixAi;
    }

    @Override
    public final int computeRemainder(int currentPosition) {
        return currentPosition % 100000;
    }

    @Override
    public final void appendValue(int value, StringBuilder buf) {
        buf.append('(');
        buf.append(this.prefixAi);
        buf.append(value / 100000);
        buf.append(')');
    }

    @Override
    public final String decodeInformation() throws NotFoundException {
        // Any payload whose length is not exactly 84 bits is rejected with NotFoundException.
        if (((BitBuffer) this.information).size != 84) {
            throw NotFoundException.a();
        } else {
            StringBuilder sb = new StringBuilder();
            appendCompressedGtin(8, sb);
            appendCompressedWeight(sb, 48, 20);
            int lastAIdigit = com.google.zxing.oned.rss.expanded.decoders.b.c(68, 16, ((com.google.zxing.oned.rss.expanded.decoders.b) this.generalDecoder).a);
            // A packed value of exactly 38400 writes no date at all, not even the suffix
            // identifier.
            if (lastAIdigit != 38400) {
                sb.append('(');
                sb.append(this.suffixAi);
                sb.append(')');
                // The value packs (year × 12 + month − 1) × 32 + day; for example 12345 gives day
                // 25, then 385 gives month 2 and year 32, written as YYMMDD "320225".
                int day = lastAIdigit % 32;
                lastAIdigit /= 32;
                int month = lastAIdigit % 12 + 1;
                int year = lastAIdigit / 12;
                // Each part below 10 gets a leading zero, so every part takes two digits.
                if (year / 10 == 0) {
                    sb.append('0');
                }

                sb.append(year);
                if (month / 10 == 0) {
                    sb.append('0');
                }

                sb.append(month);
                if (day / 10 == 0) {
                    sb.append('0');
                }

                sb.append(day);
            }

            return sb.toString();

        }
    }
}
