/*
 * Reports a lone UTF-16 surrogate found at a given index of an input of a given length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(Utils2.buildIntPair(index, length, "Unpaired surrogate at index ", " of "));
   }
}
