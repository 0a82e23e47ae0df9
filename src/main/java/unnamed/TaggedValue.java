/*
 * Builds a PdfObject of the given type from either a string or a byte array.
 */
package unnamed;

public final class TaggedValue extends PdfObject {

    public TaggedValue(int type, String content) {
        super(type, content);
    }

    public TaggedValue(int type, byte[] ref) {
        super(type, ref);
    }

}
