/*
 * Page rectangle anchored at the origin whose setRectangle always throws
 * UnsupportedOperationException, so copying another rectangle into it is refused.
 */
package unnamed;

public final class ReadOnlyRectangle extends PageSizeSpec {
   public ReadOnlyRectangle(float width, float height) {
      super(0.0F, 0.0F, width, height);
   }

   @Override
   public final void setRectangle(PageSizeSpec rectangle) {
      throw new UnsupportedOperationException(MessageFormatter.compose("rectanglereadonly.this.rectangle.is.read.only", (Object)null, (Object)null, (Object)null));
   }

   @Override
   public final String toString() {
      // Builds width 'x' height, then the rotation followed by " degrees)".
      StringBuilder builder = new StringBuilder("RectangleReadOnly: ");
      builder.append(this.getWidth());
      builder.append('x');
      builder.append(this.getHeight());
      builder.append(" (rot: ");
      return StringBuilders.appendAndBuild(this.rotation, " degrees)", builder);
   }
}
