/*
 * Immutable holder of an identifier, a BigInteger value, key-type parameters and a version.
 * getSession returns the parameters, getIdentity the identifier and getVersion the version. The
 * BigInteger value has no getter here and is read through its public field.
 */
package unnamed;

import java.math.BigInteger;

public final class SignedKeyInfo extends AbstractSessionHolder {
    public final HkdfParams identifier;
    public final BigInteger value;
    public final KeyTypeUrl parameters;
    public final Integer version;

    @Override
    public final KeyTypeUrl getSession() {
        return this.parameters;
    }

    @Override
    public final Integer getVersion() {
        return this.version;
    }

    @Override
    public final KeyTypeInfo getIdentity() {
        return this.identifier;
    }

    public SignedKeyInfo(HkdfParams identifier, BigInteger value, KeyTypeUrl parameters, Integer version) {
        super();
        this.identifier = identifier;
        this.value = value;
        this.parameters = parameters;
        this.version = version;
    }
}
