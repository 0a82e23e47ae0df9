package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * MultiFormatReader – Barkod okuma motoru
 *
 * Farklı barkod formatlarını (QR, Data Matrix, Aztec, PDF417, MaxiCode, 1D barkodlar) tarama yeteneğine sahiptir.
 * İpuçlarına göre arama yoğunluğu ayarlanabilir; istenirse ters çevrilmiş barkodlar da denenir.
 */
public final class MultiFormatReader implements BarcodeReader {

  public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];

  public Map hints;
  public BarcodeReader[] readers;

  /**
   * Verilen ipuçlarına göre okuyucuları hazırlar ve görüntüdeki barkodu çözer.
   *
   * @param image çözülecek görüntü.
   * @param hints isteğe bağlı çözme ipuçları.
   * @return {@link BarcodeResult}.
   */
  @Override
  public final BarcodeResult decode(CropSelection image, Map hints) throws NotFoundException {
    // Each call replaces the stored hints and readers; decodeInternal alone reuses the last set.
    prepareReaders(hints);
    return decodeInternal(image);
  }

  /**
   * Readers run in array order and the first success wins; a ReaderException only moves on to the
   * next reader.
   */
  public final BarcodeResult decodeInternal(CropSelection image) throws NotFoundException {
    if (readers != null) {
      for (BarcodeReader reader : readers) {
        // Checked between readers, so an interrupted thread stops with NotFoundException instead
        // of finishing the scan.
        if (Thread.currentThread().isInterrupted()) {
          throw NotFoundException.a();
        }
        try {
          return reader.decode(image, hints);
        } catch (ReaderException re) {
          // continue
        }
      }

      if (hints != null && hints.containsKey(DecodeHintType.ALSO_INVERTED)) {
        // Görüntünün bitlerini tersine çevirip okuyucuları yeniden deniyoruz.
        BitMatrixImage matrixImage = image.getBitMatrix();
        // XOR with 0xffffffff flips all 32 bits of each word, then every reader is tried again on
        // the inverted bits.
        int length = matrixImage.bits.length;
        for (int i = 0; i < length; i++) {
          matrixImage.bits[i] ^= 0xffffffff;
        }

        for (BarcodeReader reader : readers) {
          if (Thread.currentThread().isInterrupted()) {
            throw NotFoundException.a();
          }
          try {
            return reader.decode(image, hints);
          } catch (ReaderException re) {
            // continue
          }
        }
      }
    }

    // Also thrown when readers is null, i.e. before any prepareReaders call.
    throw NotFoundException.a();
  }


  /**
   * Order decides which reader gets the first try: without TRY_HARDER the 1D reader goes first,
   * with it last.
   */
  public final void prepareReaders(Map hints) {
    this.hints = hints;

    // Kullanıcı yüksek arama yoğunluğu isterse 1D okuyucu en sona alınır.
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);

    // Eğer kullanılacak barkod türleri tanımlandıysa yalnızca onları tararız.
    Collection formats =
            hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);

    Collection readers = new ArrayList();


    if (formats != null) {
      boolean addOneDReader =
              formats.contains(BarcodeFormat.UPC_A)
                      || formats.contains(BarcodeFormat.UPC_E)
                      || formats.contains(BarcodeFormat.EAN_13)
                      || formats.contains(BarcodeFormat.EAN_8)
                      || formats.contains(BarcodeFormat.CODABAR)
                      || formats.contains(BarcodeFormat.CODE_39)
                      || formats.contains(BarcodeFormat.CODE_93)
                      || formats.contains(BarcodeFormat.CODE_128)
                      || formats.contains(BarcodeFormat.ITF)
                      || formats.contains(BarcodeFormat.RSS_14)
                      || formats.contains(BarcodeFormat.RSS_EXPANDED);

      // Standart aramada 1D kod tarayıcıyı önce ekliyoruz
      if (addOneDReader && !tryHarder) {
        readers.add(new OneDReader(hints, 0));
      }
      if (formats.contains(BarcodeFormat.QR_CODE)) {
        readers.add(new MatrixReader(2));
      }
      if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
        readers.add(new MatrixReader(0));
      }
      if (formats.contains(BarcodeFormat.AZTEC)) {
        readers.add(new StackedReader(1));
      }
      if (formats.contains(BarcodeFormat.PDF_417)) {
        readers.add(new StackedReader(0));
      }
      if (formats.contains(BarcodeFormat.MAXICODE)) {
        readers.add(new MatrixReader(1));
      }

      // Yüksek yoğunluklu arama için 1D kod tarayıcıyı sona ekliyoruz
      if (addOneDReader && tryHarder) {
        readers.add(new OneDReader(hints, 0));
      }
    }
    // Also reached when POSSIBLE_FORMATS names none of the checked formats, so an unmatched list
    // scans with every reader.
    if (readers.isEmpty()) {
      if (!tryHarder) {
        readers.add(new OneDReader(hints, 0));
      }

      readers.add(new MatrixReader(2));
      readers.add(new MatrixReader(0));
      readers.add(new StackedReader(1));
      readers.add(new StackedReader(0));
      readers.add(new MatrixReader(1));

      if (tryHarder) {
        readers.add(new OneDReader(hints, 0));
      }
    }

    // The shared zero-length array only gives toArray the element type.
    this.readers = (BarcodeReader[]) readers.toArray(EMPTY_READERS);
  }

  /**
   * Okuyucuları başlangıç durumuna döndürür; her okuyucunun reset metodunu çağırır.
   */
  @Override
  public final void reset() {
    // Does nothing before readers have been prepared.
    if (this.readers != null) {
      for (BarcodeReader reader : this.readers) {
        reader.reset();
      }
    }
  }

}
