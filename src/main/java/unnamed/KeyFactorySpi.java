/*
 * Key factory for six algorithm parameter sets, whose OIDs are handed to BaseKeyFactory. It turns
 * decoded key data into PrivateKeyImpl and PublicKeyImpl objects named after their parameter spec,
 * exports them as PKCS#8 or X.509 encoded specs, and translates only its own key classes.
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

public final class KeyFactorySpi extends BaseKeyFactory {
   public static final HashSet ALGORITHM_OIDS = new HashSet();

   static {
      ALGORITHM_OIDS.add(AlgorithmIdentifiers.firstParameterSetOid);
      ALGORITHM_OIDS.add(AlgorithmIdentifiers.secondParameterSetOid);
      ALGORITHM_OIDS.add(AlgorithmIdentifiers.thirdParameterSetOid);
      ALGORITHM_OIDS.add(AlgorithmIdentifiers.fourthParameterSetOid);
      ALGORITHM_OIDS.add(AlgorithmIdentifiers.fifthParameterSetOid);
      ALGORITHM_OIDS.add(AlgorithmIdentifiers.sixthParameterSetOid);
   }

   public KeyFactorySpi() {
      super(ALGORITHM_OIDS);
   }

   @Override
   public final PrivateKey generatePrivateKey(PrivateKeyData keyData) throws IOException {
      PrivateKeyImpl privateKey = new PrivateKeyImpl();
      // The private key keeps the attributes from keyData, and its algorithm name comes from the
      // decoded spec's name via AlgorithmNames.fromSpecName; an IOException from decoding
      // propagates.
      PrivateKeyParams params = (PrivateKeyParams)JsonParser.decodePrivateKey(keyData);
      privateKey.attributes = keyData.attributes;
      privateKey.params = params;
      privateKey.algorithm = AlgorithmNames.fromSpecName(((ParamSpec)params.spec).name);
      return privateKey;
   }

   @Override
   public final PublicKey generatePublicKey(PublicKeyData keyData) {
      PublicKeyImpl publicKey = new PublicKeyImpl();
      // Only params and the derived algorithm name are set on the public key.
      PublicKeyParams params = (PublicKeyParams)PublicKeyDecoder.decode(keyData);
      publicKey.params = params;
      publicKey.algorithm = AlgorithmNames.fromSpecName(((ParamSpec)params.spec).name);
      return publicKey;
   }

   @Override
   public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
      // Private keys map only to PKCS8EncodedKeySpec and public keys only to X509EncodedKeySpec,
      // or subclasses of them; any other request throws InvalidKeySpecException with a message
      // from StringHelper.surround. Example: a PublicKeyImpl asked for PKCS8EncodedKeySpec.class
      // fails that way.
      if (!(key instanceof PrivateKeyImpl)) {
         if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
               PublicKeyImpl publicKey = (PublicKeyImpl)key;
               X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKey.getEncoded());
               return spec;
            }

            throw new InvalidKeySpecException(StringHelper.surround(specClass, "Unknown key specification: ", "."));
         }

         // Reached for keys of neither class; a null key throws NullPointerException at getClass
         // instead.
         StringBuilder message = new StringBuilder();
         message.append("Unsupported key type: ");
         message.append(key.getClass());
         message.append('.');
         throw new InvalidKeySpecException(message.toString());
      } else if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
         PrivateKeyImpl privateKey = (PrivateKeyImpl)key;
         PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(privateKey.getEncoded());
         return spec;
      } else {
         throw new InvalidKeySpecException(StringHelper.surround(specClass, "Unknown key specification: ", "."));
      }
   }

   @Override
   public final Key engineTranslateKey(Key key) throws InvalidKeyException {
      // Own key types come back unchanged with no conversion; any other key, including null,
      // throws InvalidKeyException.
      if (!(key instanceof PrivateKeyImpl)) {
         if (key instanceof PublicKeyImpl) {
            return (Key)key;
         } else {
            throw new InvalidKeyException("Unsupported key type");
         }
      } else {
         return (Key)key;
      }
   }
}
