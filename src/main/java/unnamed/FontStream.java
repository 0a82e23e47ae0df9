/*
 * Builds a PDF stream over raw font bytes: both constructors store the bytes, record their count
 * under Length1, add either a Filter name or one numbered Length entry per array element, then
 * call compress(-1); any exception is rethrown wrapped in DocumentException.
 */
package unnamed;

import com.lowagie.text.DocumentException;

public final class FontStream extends PdfResolvable {

    public FontStream(byte[] b, String filter) {
        try {
            this.bytes = b;
            put(JsonName.LENGTH1, new PdfNumber(b.length));
            put(JsonName.FILTER, new JsonName(filter, true));
            this.compress(-1);
        } catch (Exception e) {
            throw new DocumentException(e);
        }
    }

    public FontStream(byte[] b, int compressionLevels[]) {
        try {
            this.bytes = b;
            put(JsonName.LENGTH1, new PdfNumber(b.length));
            // Keys are numbered from one, so the array {a, b} adds Length1 = a and Length2 = b.
            for (int k = 0; k < compressionLevels.length; ++k)
                put(new JsonName("Length" + (k + 1), true), new PdfNumber(compressionLevels[k]));
            this.compress(-1);
        } catch (Exception e) {
            throw new DocumentException(e);
        }
    }
}
