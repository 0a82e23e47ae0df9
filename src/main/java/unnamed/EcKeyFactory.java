/*
 * Key factory that works only with EcPrivateKey and EcPublicKey. It builds them from key info
 * input by storing the decoded structure and a point decoded from the structure's algorithm
 * parameters. It exports private keys only as PKCS#8 specs and public keys only as X.509 specs,
 * both wrapping getEncoded(). The SphincsParameters given to the constructor go straight to
 * BaseKeyFactory.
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

public final class EcKeyFactory extends BaseKeyFactory {
    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof EcPrivateKey) {
            return key;
        }
        if (key instanceof EcPublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInput privateKeyInfo) throws IOException {
        EcPrivateKey privateKey = new EcPrivateKey();
        // The decoded structure must be a PrivateKeyInfoStruct and its algorithm an
        // AlgorithmParams, otherwise the casts throw ClassCastException. The extra field is copied
        // over from the input as well.
        PrivateKeyInfoStruct info = (PrivateKeyInfoStruct) KeyInfoReader.read(privateKeyInfo);
        privateKey.extra = privateKeyInfo.extra;
        privateKey.info = info;
        privateKey.point = KeyUtil.decodePoint(((AlgorithmParams) info.algorithm).value);
        return privateKey;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfo publicKeyInfo) {
        EcPublicKey pubKey = new EcPublicKey();
        // Same pattern as the private path, but decoding goes through Asn1Util and no extra field
        // is carried over.
        PublicKeyInfoStruct info = (PublicKeyInfoStruct) Asn1Util.decode(publicKeyInfo);
        pubKey.info = info;
        pubKey.point = KeyUtil.decodePoint(((AlgorithmParams) info.algorithm).value);
        return pubKey;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        if (key instanceof EcPrivateKey) {
            // isAssignableFrom also accepts a request for a subclass of PKCS8EncodedKeySpec, but a
            // plain PKCS8EncodedKeySpec is what is returned.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            throw new InvalidKeySpecException(ToastHelper.format(keySpec, "Unknown key specification: ", "."));
        } else if (key instanceof EcPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
            throw new InvalidKeySpecException(ToastHelper.format(keySpec, "Unknown key specification: ", "."));
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
    }

    public EcKeyFactory(SphincsParameters algorithm) {
        super(algorithm);
    }

    static {
        HashSet pubFormats = new HashSet();
        pubFormats.add(ObjectIds.ALGORITHM_1);
        pubFormats.add(ObjectIds.ALGORITHM_2);
    }
}
