package unnamed;

/** Thrown when a partial surrogate pair is encountered. */
public final class UnpairedSurrogateException2 extends IllegalArgumentException {
  /**
   * Constructs an instance indicating that an unpaired surrogate was encountered at the given index
   * in a sequence of the given length.
   */
  public UnpairedSurrogateException2(int index, int size) {
    // The message is built from the index and the size with the two label texts.
    super(Utils2.buildIntPair(index, size, "Unpaired surrogate at index ", " of "));
  }
}
