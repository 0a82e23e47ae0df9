/*
 * A Point that also carries a float weight and an int index alongside its x and y coordinates.
 */
package unnamed;

public final class AnnotatedPoint extends Point {
   public final float weight;
   public final int index;

   public AnnotatedPoint(float x, float y, float weight, int index) {
      super(x, y);
      this.weight = weight;
      this.index = index;
   }
}
