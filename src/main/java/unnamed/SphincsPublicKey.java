/*
 * Public key for SPHINCS-256 whose identity is its parameters and raw key bytes. equals requires
 * both to match, and hashCode combines the same two inputs, which keeps the two methods
 * consistent.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
   /**
    * Both fields are transient, so default Java serialization skips them.
    */
   public transient PublicKeyInfo keyInfo;
   public transient SphincsParameters parameters;

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof SphincsPublicKey) {
         SphincsPublicKey other = (SphincsPublicKey)o;
         return (!this.parameters.matches(other.parameters) || !Arrays.equals(DocScannerUtils.cloneBytes(this.keyInfo.keyData), DocScannerUtils.cloneBytes(other.keyInfo.keyData))) ? false : true;
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return "SPHINCS-256";
   }

   @Override
   public final byte[] getEncoded() {
      try {
         // keeps the IOException handler reachable
         if (false) {
            throw (IOException) null;
         }
         String name = this.keyInfo.name;
         // Encoding goes through CaptureSessionStore.toKeyInfo; an IOException there yields null
         // rather than an exception.
         return CaptureSessionStore.toKeyInfo(this.keyInfo).getEncoded();
      } catch (IOException e) {
         return null;
      }
   }
   @Override
   public final String getFormat() {
      return "X.509";
   }
   @Override
   public final int hashCode() {
      // The key-byte hash times 37, plus the parameter-content hash.
      return DocScannerUtils.hashBytes(DocScannerUtils.cloneBytes(this.keyInfo.keyData)) * 37 + DocScannerUtils.hashBytes(this.parameters.contents);
   }
}
