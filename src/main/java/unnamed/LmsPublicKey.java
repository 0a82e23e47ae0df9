/*
 * Public key pairing an int version with LMS key parameters, converted both ways. parse accepts an
 * existing key, a DataInputStream, a byte array or another InputStream, and getEncoded writes the
 * version big-endian followed by the parameters' own encoding. equals and hashCode combine both
 * fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public final class LmsPublicKey extends KeyParametersBase {
   public final LmsKeyParameters publicKey;
   public final int version;

   public LmsPublicKey(int version, LmsKeyParameters lmsPublicKey) {
      super(false, 0);
      // A null key is rejected before any field is assigned; if the helper returns, throw null
      // still ends the constructor with a NullPointerException.
      if (lmsPublicKey == null) {
         ErrorLogger2.throwParameterIsNull("lmsPublicKey");
         throw null;
      } else {
         this.version = version;
         this.publicKey = lmsPublicKey;
      }
   }

   public static LmsPublicKey parse(Object source) {
      try {
         if (source instanceof LmsPublicKey) {
            return (LmsPublicKey) source;
         }
         if (source instanceof DataInputStream) {
            // Stream layout is a 4-byte big-endian version, then the key parameters read from the
            // same stream.
            int version = ((DataInputStream) source).readInt();
            LmsKeyParameters key = LmsKeyParameters.parse(source);
            return new LmsPublicKey(version, key);
         }
         if (source instanceof byte[]) {
            InputStream stream = null;
            LmsPublicKey result;
            try {
               // The byte array is wrapped and parsed again through the DataInputStream branch,
               // and the stream is closed on both success and failure.
               stream = new DataInputStream(new ByteArrayInputStream((byte[]) source));
               result = parse(stream);
            } catch (Throwable e) {
               if (stream != null) {
                  stream.close();
               }
               throw e;
            }
            stream.close();
            return result;
         }
         if (source instanceof InputStream) {
            // Other streams are converted and passed back through parse.
            return parse(StreamUtils.toDataInputStream((InputStream) source));
         }
         // Unsupported types fail with a message starting with "cannot parse ".
         ArgumentErrors.fail(StringHelper.withPrefix(source, "cannot parse "));
         return null;
      } catch (Throwable e) {
         // Checked exceptions such as IOException propagate undeclared through sneakyThrow.
         throw sneakyThrow(e);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null && LmsPublicKey.class == other.getClass()) {
         LmsPublicKey key = (LmsPublicKey) other;
         if (this.version != key.version) {
            return false;
         }
         return this.publicKey.equals(key.publicKey);
      }
      return false;
   }

   @Override
   public byte[] getEncoded() {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      int version = this.version;
      // Example: version 1 writes bytes 00 00 00 01, matching readInt in parse.
      stream.write((byte)(version >>> 24));
      stream.write((byte)(version >>> 16));
      stream.write((byte)(version >>> 8));
      stream.write((byte)version);
      byte[] keyBytes = this.publicKey.encode();
      try {
         stream.write(keyBytes);
      }
      catch (Exception e) {
         ErrorLogger2.throwRuntimeException(e.getMessage(), e);
         return null;
      }
      return stream.toByteArray();
   }

   @Override
   public int hashCode() {
      // Example: version 2 gives 62 plus the key's hash code.
      return this.version * 31 + this.publicKey.hashCode();
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
