/*
 * Public key wrapping a key-info payload. Equality and hashing both run over copies of the
 * payload's raw data bytes, the algorithm name is looked up from the payload's algorithm id, and
 * the encoding is rebuilt through CaptureSessionStore.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey2 implements PublicKey, Key {
   /**
    * Transient, so Java serialization does not write it.
    */
   public transient ByteArrayPayload2 publicKeyInfo;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof X509PublicKey2) {
         X509PublicKey2 otherKey = (X509PublicKey2)other;
         return Arrays.equals(DocScannerUtils.cloneBytes(this.publicKeyInfo.data), DocScannerUtils.cloneBytes(otherKey.publicKeyInfo.data));
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return AlgorithmNames.nameFor(((AlgorithmInfo)this.publicKeyInfo.algorithm).id);
   }

   @Override
   public final byte[] getEncoded() {
      byte[] encoded;
      try {
         encoded = CaptureSessionStore.toKeyInfo(this.publicKeyInfo).getEncoded();
      } catch (IOException e) {
         // An encoding failure is reported as null rather than thrown.
         return null;
      }

      return encoded;
   }

   @Override
   public final String getFormat() {
      return "X.509";
   }

   @Override
   public final int hashCode() {
      return DocScannerUtils.hashBytes(DocScannerUtils.cloneBytes(this.publicKeyInfo.data));
   }
}
