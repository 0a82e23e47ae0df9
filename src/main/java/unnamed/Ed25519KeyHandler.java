/*
 * Pairs a keyset entry with key data once create has checked that they match. create first
 * requires a 32-byte key, then compares the entry's public key bytes with the bytes
 * CaptureSessionStore.derivePublicKey gives for that key. Only a match yields a handler, and
 * getPrimitive and getKeyType then answer from the entry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class Ed25519KeyHandler extends KeyManagerBase {
   public final ItemClickListener keyData;
   public final KeysetEntry keyManager;

   public Ed25519KeyHandler(KeysetEntry keyManager, ItemClickListener keyData) {
      this.keyManager = keyManager;
      this.keyData = keyData;
   }

   public static Ed25519KeyHandler create(KeysetEntry entry, ItemClickListener data) throws GeneralSecurityException {
      KeyTypeUrl key = (KeyTypeUrl)data.target;
      // The length check comes before derivation; for example, a 31-byte key throws with a message
      // ending in 31.
      if (key.bytes.length != 32) {
         StringBuilder message = new StringBuilder();
         message.append("Ed25519 key must be constructed with key of length 32 bytes, not ");
         message.append(key.bytes.length);
         throw new GeneralSecurityException(message.toString());
      } else if (Arrays.equals(entry.publicKey.toByteArray(), CaptureSessionStore.derivePublicKey(CaptureSessionStore.wrap(key.getBytes())).toBytes())) {
         return new Ed25519KeyHandler(entry, data);
      } else {
         // A mismatch goes to ErrorLogger2.fail; callers see the null only if that call returns.
         ErrorLogger2.fail("Ed25519 keys mismatch");
         return null;
      }
   }

   @Override
   public final AbstractSessionHolder getPrimitive() {
      return this.keyManager;
   }

   @Override
   public final KeyTypeInfo getKeyType() {
      return this.keyManager.keyType;
   }
}
