/*
 * Key factory limited to six parameter-set OIDs, three from KeyOids and three from AltKeyOids,
 * which are handed to BaseKeyFactory. Encoded public and private key data are decoded into
 * parameter objects and wrapped in X509PublicKey or Pkcs8PrivateKey, each named after its
 * normalized parameter-set name. Spec export and translation accept only those two key classes.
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

public final class SignatureKeyFactory extends BaseKeyFactory {
	public static final HashSet supportedOids;

	static {
		HashSet oids = new HashSet();
		oids.add(KeyOids.paramSetLow);
		oids.add(KeyOids.paramSetMid);
		oids.add(KeyOids.paramSetHigh);
		oids.add(AltKeyOids.paramSetLow);
		oids.add(AltKeyOids.paramSetMid);
		oids.add(AltKeyOids.paramSetHigh);
		supportedOids = oids;
	}

	public SignatureKeyFactory() {
		super(supportedOids);
	}

	@Override
	public final PublicKey generatePublic(PublicKeyData keyData) {
		X509PublicKey publicKey = new X509PublicKey();
		PublicKeyParams params = (PublicKeyParams) PublicKeyDecoder.decode(keyData);
		publicKey.keyInfo = params;
		// The algorithm name is derived from the decoded parameter set, not from the factory.
		publicKey.algorithm = NameFormatter.normalize(((ParameterSet) params.parameterSet).name);
		return (PublicKey) publicKey;
	}

	@Override
	public final PrivateKey generatePrivate(PrivateKeyData keyData) throws IOException {
		Pkcs8PrivateKey privateKey = new Pkcs8PrivateKey();
		// Attributes are copied from the input before the key parameters are decoded.
		privateKey.attributes = keyData.attributes;
		PrivateKeyParams params = (PrivateKeyParams) Preconditions3.decodePrivateKey(keyData);
		privateKey.keyParams = params;
		privateKey.algorithm = NameFormatter.normalize(((ParameterSet) params.parameterSet).name);
		return (PrivateKey) privateKey;
	}

	@Override
	public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
		// A private key yields a PKCS8 spec and a public key an X.509 spec; asking for any other
		// spec class reaches the unknown-specification error below, while other key classes fail
		// first with the unsupported-key-type error.
		if (key instanceof Pkcs8PrivateKey) {
			if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
				return (KeySpec) (new PKCS8EncodedKeySpec(((Pkcs8PrivateKey) key).getEncoded()));
			}
		} else {
			if (!(key instanceof X509PublicKey)) {
				throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + '.');
			}

			if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
				return (KeySpec) (new X509EncodedKeySpec(((X509PublicKey) key).getEncoded()));
			}
		}

		throw new InvalidKeySpecException(ToastHelper.format(specClass, "Unknown key specification: ", "."));
	}

	@Override
	public final Key engineTranslateKey(Key key) throws InvalidKeyException {
		if (!(key instanceof Pkcs8PrivateKey)) {
			if (!(key instanceof X509PublicKey)) {
				throw new InvalidKeyException("Unsupported key type");
			}
		}

		// Supported keys are returned as they are, without being rebuilt.
		return key;
	}
}
