/*
 * Value provider that produces its value by applying the stored compute function to the given
 * scope.
 */
package unnamed;

public final class ComputedValueHolder implements ValueProvider {
   public final ActionFunction compute;

   public ComputedValueHolder(ActionFunction compute) {
      this.compute = compute;
   }

   @Override
   public final Object compute(ValueScope scope) {
      return this.compute.invoke(scope);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hash depend only on compute, so two holders wrapping equal functions are
      // interchangeable, for example as map keys.
      if (this != other) {
         if (other instanceof ComputedValueHolder) {
            ComputedValueHolder holder = (ComputedValueHolder)other;
            if (this.compute.equals(holder.compute)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.compute.hashCode();
   }

   @Override
   public final String toString() {
      // Produces ComputedValueHolder(compute=...) with the function's own toString in place of the
      // dots.
      StringBuilder builder = new StringBuilder();
      builder.append("ComputedValueHolder(compute=");
      builder.append(this.compute);
      builder.append(')');
      return builder.toString();
   }
}
