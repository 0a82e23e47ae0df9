/*
 * Wraps an image source but reports its own three buffer-backed planes and its own width and
 * height instead of the wrapped source's.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ImagePlanes extends DelegatingImageSource {
   public final ImagePlane[] planes;
   public final int width;
   public final int height;

   public ImagePlanes(ImageSource source, ByteBuffer planar1, ByteBuffer planar2, ByteBuffer planar3, int width, int height) {
      super(source);
      this.planes = new ImagePlane[]{(ImagePlane)(new BufferPlane(width, planar1)), (ImagePlane)(new BufferPlane(planar2, width)), (ImagePlane)(new BufferPlane(planar3, width))};
      this.width = width;
      this.height = height;
   }

   @Override
   public final ImagePlane[] getPlanes() {
      // Returns the internal array itself, so callers share it.
      return this.planes;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }
}
