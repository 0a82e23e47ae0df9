/*
 * PKCS#8 private key for SPHINCS+ that encodes the inner key with its parameters. Equality and
 * hashing depend only on the inner key's encoding.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
   public transient EcPrivateKey key;
   public transient AsnCollection parameters;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Two keys are equal when their inner keys encode to identical bytes; the parameters are
         // not compared.
         return other instanceof SphincsPrivateKey that ? Arrays.equals(this.key.getEncoded(), that.key.getEncoded()) : false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return "SPHINCS+";
   }

   @Override
   public final byte[] getEncoded() {
      try {
         // An encoding failure returns null instead of throwing.
         return CameraKeyMapper.createPrivateKeyInfo(this.key, this.parameters).getEncoded();
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      // Hashes the same bytes that equals compares, so equal keys have equal hash codes.
      return DocScannerUtils.hashBytes(this.key.getEncoded());
   }
}
