/*
 * FloatMapper that returns its input unchanged, so 2.5 maps to 2.5.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper {
   @Override
   public final float apply(float value) {
      return value;
   }
}
