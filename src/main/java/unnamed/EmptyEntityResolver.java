/*
 * Supplies an XML SAX entity resolver that answers external entity lookups with an empty input
 * source, so the parser reads nothing from the referenced location.
 */
package unnamed;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class EmptyEntityResolver implements EntityResolver {
    public final int mode;

    public EmptyEntityResolver(int mode) {
        this.mode = mode;
    }

    @Override
    public final InputSource resolveEntity(String publicId, String systemId) {
        switch (this.mode) {
            case 0:
                return new InputSource(new StringReader(""));
            default:
                return new InputSource(new StringReader(""));
        }
    }
}
