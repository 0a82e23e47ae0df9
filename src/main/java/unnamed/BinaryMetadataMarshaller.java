/*
 * Metadata key whose byte conversion is handed entirely to a BytesMarshaller: the constructor
 * passes the marshaller, name and persistable flag to the MetadataKey base and keeps the
 * marshaller, and parseBytes and toBytes forward to it unchanged.
 */
package unnamed;

/** Uses a generic marshaller to turn an object into binary metadata. */
public final class BinaryMetadataMarshaller extends MetadataKey {
    public final BytesMarshaller marshaller;

    public BinaryMetadataMarshaller(String name, boolean persistable, BytesMarshaller marshaller) {
        super(marshaller, name, persistable);
        ObjectUtils.checkArgumentFormat(
                "ASCII header is named %s.  Only binary headers may end with %s",
                name, "-bin", !name.endsWith("-bin"));
        this.marshaller = marshaller;
    }

    @Override
    public final Object parseBytes(byte[] serialized) {
        return marshaller.parseBytes(serialized);
    }

    @Override
    public final byte[] toBytes(Object value) {
        return marshaller.toBytes(value);
    }
}
