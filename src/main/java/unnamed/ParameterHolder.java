/*
 * Holds one ASN primitive returned by provide(), built at construction either as a TaggedPrimitive
 * around a private key builder or from key.toPrimitive().
 */
package unnamed;

public final class ParameterHolder extends AbstractKey implements PrimitiveProvider {

    public final AsnPrimitive parameters;

    @Override
    public final AsnPrimitive provide() {
        return this.parameters;
    }

    public ParameterHolder(PrivateKeyBuilder privateKeyBuilder) {
        this.parameters = new TaggedPrimitive(2, 128, 0, privateKeyBuilder, 1);
    }

    public ParameterHolder(EncodableKey key) {
        AsnPrimitive primitive = key.toPrimitive();
        this.parameters = primitive;
    }
}
