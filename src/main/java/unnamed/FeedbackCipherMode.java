/*
 * Runs a block cipher in cipher-block chaining mode, one block per call. Encryption XORs the
 * plaintext into the feedback block and encrypts it; decryption decrypts, then XORs with the
 * previous ciphertext. The feedback block carries the chain between calls, and resetFeedbackState
 * restarts it from the IV.
 */
package unnamed;

import java.util.Arrays;

import org.bouncycastle.crypto.DataLengthException;

public final class FeedbackCipherMode extends CipherBase {
   public BlockCipherEngine cipher;
   public int blockSize;
   public byte[] iv;
   public byte[] feedbackBlock;
   public byte[] scratch;
   public boolean encrypting;

   public final int processFeedbackBlock(byte[] in, int inOff, int outOff, byte[] out) {
      BlockCipherEngine cipherEngine = this.cipher;
      boolean encrypting = this.encrypting;
      int blockSize = this.blockSize;
      int index = 0;
      byte[] result;
      if (encrypting) {
         if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
         } else {
            while (true) {
               result = this.feedbackBlock;
               if (index >= blockSize) {
                  break;
               }

               // The plaintext is XORed into the feedback block in place, and the encrypted result
               // is copied back as the next feedback block.
               result[index] ^= in[inOff + index];
               ++index;
            }

            cipherEngine.processBlock(result, 0, outOff, out);
            byte[] result2 = this.feedbackBlock;
            System.arraycopy(out, outOff, result2, 0, result2.length);
            return 16;
         }
      } else if (inOff + blockSize > in.length) {
         throw new DataLengthException("input buffer too short");
      } else {
         // The ciphertext is saved before decrypting, so it survives even when out overlaps in.
         System.arraycopy(in, inOff, this.scratch, 0, blockSize);
         cipherEngine.processBlock(in, inOff, outOff, out);

         while (index < blockSize) {
            out[outOff + index] = (byte)(out[outOff + index] ^ this.feedbackBlock[index]);
            ++index;
         }

         // The saved ciphertext becomes the next feedback block
         result = this.feedbackBlock;
         this.feedbackBlock = this.scratch;
         this.scratch = result;
         return 16;
      }
   }

   /**
    * The feedback block must be at least as long as the IV.
    */
   public final void resetFeedbackState() {
      System.arraycopy(this.iv, 0, this.feedbackBlock, 0, this.iv.length);
      Arrays.fill(this.scratch, (byte)0);
   }
}
