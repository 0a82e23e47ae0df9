package unnamed;

import android.graphics.ImageDecoder;

/**
 * Rejects partial images, so a truncated source makes the decode fail.
 */
public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
  @Override
  public final boolean onPartialImage(ImageDecoder.DecodeException e) {
    // do not finish decoding with partial image
    return false;
  }
}
