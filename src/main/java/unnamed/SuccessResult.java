/*
 * Work result whose output data is always WorkData.EMPTY. Equality requires the exact same class
 * and equal output data, and the hash adds the output data hash to 31 times the class name hash,
 * so it agrees with that equality.
 */
package unnamed;

public final class SuccessResult extends WorkResult {

   public final WorkData outputData;

   public SuccessResult() {
      super();
      this.outputData = WorkData.EMPTY;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (o != null) {
         if (SuccessResult.class == o.getClass()) {
            return this.outputData.equals(((SuccessResult) o).outputData);
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      return this.outputData.hashCode() + SuccessResult.class.getName().hashCode() * 31;
   }

   @Override
   public String toString() {
      return "Success {mOutputData=" + this.outputData + "}";
   }
}
