/*
 * Key factory for the algorithms whose six parameter-set identifiers are registered with the base
 * class. It turns encoded key infos into PqcPublicKey and PqcPrivateKey objects and turns those
 * keys back into standard encodings. Decoding goes through PublicKeyFactory and PrivateKeyFactory,
 * and each resulting key's algorithm name is the upper-cased name of its parameter set.
 * engineGetKeySpec returns only PKCS#8 specs for private keys and X.509 specs for public keys, and
 * engineTranslateKey accepts only its own two key classes.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class KeySpecFactory extends BaseKeyFactorySpi {
    public static final HashSet supportedOids;

    static {
        // Three parameter-set identifiers are taken from each of two OID holders, and the base
        // class receives this set as the identifiers it handles.
        HashSet hashSet = new HashSet();
        supportedOids = hashSet;
        hashSet.add(StandardAlgorithmOids.paramSetLow);
        hashSet.add(StandardAlgorithmOids.paramSetMedium);
        hashSet.add(StandardAlgorithmOids.paramSetHigh);
        hashSet.add(ProviderAlgorithmOids.paramSetLow);
        hashSet.add(ProviderAlgorithmOids.paramSetMedium);
        hashSet.add(ProviderAlgorithmOids.paramSetHigh);
    }

    public KeySpecFactory() {
        super(supportedOids);
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfo publicKeyInfo) {
        PqcPublicKey publicKey = new PqcPublicKey();
        PublicKeyParams params = (PublicKeyParams) PublicKeyFactory.createKey(publicKeyInfo);
        publicKey.keyParams = params;
        publicKey.algorithm = StringUtils.toUpperCase(((KeyParameterSet) params.parameters).name);
        return publicKey;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        PqcPrivateKey privateKey = new PqcPrivateKey();
        PrivateKeyParams params = (PrivateKeyParams) PrivateKeyFactory.createKey(privateKeyInfo);
        privateKey.keyParams = params;
        privateKey.algorithm = StringUtils.toUpperCase(((KeyParameterSet) params.parameters).name);
        // Private keys also carry over the attributes of the encoded key info.
        privateKey.attributes = privateKeyInfo.attributes;
        return privateKey;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PqcPrivateKey) {
            // A requested spec class that does not match the key's format, such as X.509 for a
            // private key, falls through to the unknown-specification error.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((PqcPrivateKey) key).getEncoded());
            }
        } else {
            if (!(key instanceof PqcPublicKey)) {
                StringBuilder sb = new StringBuilder("Unsupported key type: ");
                Class<?> cls2 = key.getClass();
                // Any other key class is rejected, with its class named in the message.
                throw new InvalidKeySpecException(sb + String.valueOf(cls2) + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((PqcPublicKey) key).getEncoded());
            }
        }
        throw new InvalidKeySpecException(MessageFormatting.wrapClass(cls, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Supported keys are returned as the same instance, not rebuilt.
        if (key instanceof PqcPrivateKey) {
            return (PqcPrivateKey) key;
        }
        if (key instanceof PqcPublicKey) {
            return (PqcPublicKey) key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
