/*
 * Key factory SPI for asymmetric keys, limited to three parameter-set OIDs that a static set hands
 * to the base class. PKCS#8 bytes enter through engineGeneratePrivate and X.509 bytes through
 * engineGeneratePublic. Each is parsed into a key-info structure and then turned into a key object
 * by createPrivateKey or createPublicKey. engineGetKeySpec goes the other way by re-encoding a
 * key. Decoding failures are logged to CrashLogger and wrapped in InvalidKeySpecException, which
 * sneakyThrow rethrows unchecked so the overrides need not declare it.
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

public final class AsymmetricKeyFactory extends BaseKeyFactorySpi {
    /**
     * A static set shared by every instance; the static block fills it before any constructor
     * passes it to the base class.
     */
    public static final HashSet supportedOids = new HashSet<>();

    static {
        supportedOids.add(AlgorithmOids.PARAMETER_SET_LOW);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_MEDIUM);
        supportedOids.add(AlgorithmOids.PARAMETER_SET_HIGH);
    }

    public AsymmetricKeyFactory() {
        super(supportedOids);
    }

    @Override
    public PublicKey createPublicKey(SubjectPublicKeyInfo keyInfo) {
        AsymmetricPublicKey publicKey = new AsymmetricPublicKey();
        // The cast fails with ClassCastException if the factory builds a params type other than
        // PublicKeyParams.
        publicKey.params = (PublicKeyParams) PublicKeyParamsFactory.createKey(keyInfo);
        return publicKey;
    }

    @Override
    public PrivateKey createPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        AsymmetricPrivateKey privateKey = new AsymmetricPrivateKey();
        // The key-info attributes are copied onto the key before its params are parsed.
        privateKey.attributes = keyInfo.attributes;
        privateKey.params = (ByteArrayResponse) JsonParser.createPrivateKeyParams(keyInfo);
        return privateKey;
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec spec) {
        try {
            // A null spec also fails this test, and then spec.getClass() throws a
            // NullPointerException while the message is being built.
            if (!(spec instanceof PKCS8EncodedKeySpec)) {
                throw new InvalidKeySpecException("Unsupported key specification: " + spec.getClass() + ".");
            }
            byte[] encoded = ((PKCS8EncodedKeySpec) spec).getEncoded();

            try {
                // The bytes are first parsed as a generic ASN.1 primitive, then read as
                // PrivateKeyInfo.
                return this.createPrivateKey(PrivateKeyInfo.getInstance(AsnPrimitive.fromByteArray(encoded)));
            } catch (Exception e) {
                CrashLogger.handleException(e);
                throw new InvalidKeySpecException("Encoded private key could not be decoded.", e);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, including the InvalidKeySpecException from above,
            // leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec spec) {
        // Only X.509 input is decoded; other specs are logged and rejected with InvalidKeySpecException.
        if (spec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) spec).getEncoded();

            try {
                // Unlike the private path, the raw bytes go straight to
                // SubjectPublicKeyInfo.getInstance.
                return this.createPublicKey(SubjectPublicKeyInfo.getInstance(encoded));
            } catch (Exception e) {
                CrashLogger.handleException(e);
                throw sneakyThrow(new InvalidKeySpecException("Encoded public key could not be decoded.", e));
            }
        } else {
            CrashLogger.handleUnknown(spec, "Unknown key specification: ");
            throw sneakyThrow(new InvalidKeySpecException("Unknown key specification: " + spec + "."));
        }
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
        if (key instanceof AsymmetricPrivateKey) {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or any subclass of it; other spec
            // classes fall through to the final throw.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
                return new PKCS8EncodedKeySpec(((AsymmetricPrivateKey) key).getEncoded());
            }
        } else {
            if (!(key instanceof AsymmetricPublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            // A public key can only be exported as X509EncodedKeySpec or a subclass of it.
            if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
                return new X509EncodedKeySpec(((AsymmetricPublicKey) key).getEncoded());
            }
        }

        throw new InvalidKeySpecException(BooleanReader.wrapClassName(specClass, "Unknown key specification: ", "."));
    }

    @Override
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        // The factory's own key types are returned as the same instance; any other key type is
        // rejected.
        if (!(key instanceof AsymmetricPrivateKey)) {
            if (!(key instanceof AsymmetricPublicKey)) {
                throw new InvalidKeyException("Unsupported key type");
            }
            return key;
        } else {
            return key;
        }
    }

    /**
     * Type erasure makes the cast unchecked, so the original throwable propagates without being
     * declared; the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
