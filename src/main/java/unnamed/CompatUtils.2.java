// Library cases of CompatUtils that no app code reaches (not compiled).
package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MenuItem;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.Provider;
import javax.crypto.KeyAgreement;
import org.bouncycastle.openssl.PEMException;

public class CompatUtils implements SizeCheck, HardwareBitmapGate, CipherEngine, KeyPairParser, EncoderFactory, ItemClickListener, ItemQueryFilter, MenuCallback, ValueInterpolation, LabelProvider, MessageLogger, ParameterNamer, DefaultMethodInvoker, FailureHandler {

   /**
    * text.getClass() throws a NullPointerException for null input. The text's bytes are collected
    * in a ByteAccumulator and parsed by PathParsing.toPath with the flag set to false.
    */
   public static FsPath fromString(String text) {
      text.getClass();
      ByteSeq separator = PathParsing.SEPARATOR;
      ByteAccumulator buffer = new ByteAccumulator();
      buffer.writeString(text);
      return PathParsing.toPath(buffer, false);
   }

   /**
    * Converts the file through its toString() form and parses it like any other text path.
    */
   public static FsPath fromFile(File file) {
      String separator = FsPath.DIRECTORY_SEPARATOR;
      String path = file.toString();
      path.getClass();
      return fromString(path);
   }

   /**
    * True only when both width and height are more than 100 pixels. A side that is not a
    * PixelExtent counts as Integer.MAX_VALUE, so it always passes. For example, 150×80 gives
    * false, while 150 wide with a non-pixel height gives true.
    */
   @Override
   public boolean hasLargeDimensions(ExtentPair pair) {
      Extent extent = pair.width;
      int pixels;
      if (extent instanceof PixelExtent) {
         PixelExtent pixelExtent = (PixelExtent)extent;
         pixels = pixelExtent.pixels;
      } else {
         pixels = Integer.MAX_VALUE;
      }

      boolean large = false;
      if (pixels > 100) {
         extent = pair.height;
         pixels = Integer.MAX_VALUE;
         if (extent instanceof PixelExtent) {
            PixelExtent pixelExtent = (PixelExtent)extent;
            pixels = pixelExtent.pixels;
         }

         if (pixels > 100) {
            large = true;
         }
      }

      return large;
   }

   /**
    * Returns the cached answer and recounts under DescriptorLimit.LOCK. The result is true while
    * the listed directory holds fewer than 800 entries.
    */
   @Override
   public boolean hasFewerThanMaxFiles() {
      boolean available;
      synchronized (DescriptorLimit.LOCK) {
         // Re-counts the open files at most every 30 calls or every 30 seconds
         if (DescriptorLimit.callsSinceCheck++ >= 30 || SystemClock.uptimeMillis() > DescriptorLimit.lastCheckMillis + 30000L) {
            DescriptorLimit.callsSinceCheck = 0;
            DescriptorLimit.lastCheckMillis = SystemClock.uptimeMillis();
            String[] entries = DescriptorLimit.DIRECTORY.list();
            // A directory that cannot be listed counts as 0 entries, so it reports capacity.
            DescriptorLimit.hasCapacity = (entries == null ? new String[0] : entries).length < 800;
         }

         available = DescriptorLimit.hasCapacity;
      }

      return available;
   }

   @Override
   public Object getKeyAgreement(String algorithm, Provider provider) {
      Object keyAgreement;
      try {
         if (provider == null) {
            keyAgreement = KeyAgreement.getInstance(algorithm);
         } else {
            keyAgreement = KeyAgreement.getInstance(algorithm, provider);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }

      return keyAgreement;
   }

   @Override
   public KeyPairData parseDsaPrivateKey(byte[] encoded) {
      try {
         try {
            EncodedSequence sequence = EncodedSequence.fromBytes(encoded);
            if (sequence.size() != 6) {
               throw new PEMException("malformed sequence in DSA private key");
            }

            EncodedInteger p = EncodedInteger.from(sequence.elementAt(1));
            EncodedInteger q = EncodedInteger.from(sequence.elementAt(2));
            EncodedInteger g = EncodedInteger.from(sequence.elementAt(3));
            EncodedInteger publicValue = EncodedInteger.from(sequence.elementAt(4));
            EncodedInteger privateValue = EncodedInteger.from(sequence.elementAt(5));
            ObjectId dsaOid = DsaOids.DSA;
            return new KeyPairData(
               new PublicKeyData(new AlgorithmSpec(dsaOid, new DsaParams(p.value(), q.value(), g.value())), publicValue),
               new PrivateKeyData(new AlgorithmSpec(dsaOid, new DsaParams(p.value(), q.value(), g.value())), privateValue, null, null)
            );
         } catch (IOException e) {
            throw e;
         } catch (Exception e) {
            ErrorReporter.raise("problem creating DSA private key: ", e);
            return null;
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public ContentEncoder createEncoder() {
      return new DefaultContentEncoder(false);
   }

   @Override
   public boolean isSpecialItem(ListItem listItem, AdapterItem item, int position) {
      // Only items whose identifier is 3 count as special.
      return item.getIdentifier() == 3L;
   }

   @Override
   public void onMenuClosed(LockableMenu menu) {
   }

   @Override
   public boolean matches(AdapterItem item, CharSequence query) {
      // Case-insensitive substring match in the default locale; an empty query matches every
      // entry.
      return ((EntryItem)item).entry.title.toLowerCase().contains(query.toString().toLowerCase());
   }

   @Override
   public boolean onMenuItemClick(LockableMenu menu, MenuItem menuItem) {
      return false;
   }

   @Override
   public Object getLabel(LabelSource adapterItem) {
      return adapterItem.label;
   }

   public void onError(Throwable e) {
   }

   /**
    * Linear interpolation: for example, a fraction of 0.25 from 2 to 10 gives 2 + 0.25 × 8 = 4,
    * returned as a boxed Float.
    */
   @Override
   public Object interpolate(float fraction, Float startValue, Float endValue) {
      float start = startValue.floatValue();
      float end = endValue.floatValue();
      float result = start + fraction * (end - start);
      return result;
   }
}
