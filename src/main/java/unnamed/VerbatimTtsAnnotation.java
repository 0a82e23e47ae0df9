/*
 * Immutable value holding one verbatim string. Equality and hash code depend only on that string,
 * so two annotations with the same text compare equal.
 */
package unnamed;

/** Annotation for the text to specify verbatim. */
public final class VerbatimTtsAnnotation implements TextAnnotation {

  public final String verbatim;

  /**
   * verbatim must be non-null, because equals and hashCode call methods on it.
   */
  public VerbatimTtsAnnotation(String verbatim) {
    this.verbatim = verbatim;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The instanceof check also makes equals false for null and for other annotation types.
    return obj instanceof VerbatimTtsAnnotation
        && verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim);
  }

  @Override
  public final int hashCode() {
    return verbatim.hashCode();
  }

  @Override
  public final String toString() {
    return "VerbatimTtsAnnotation(verbatim=" + verbatim + ')';
  }
}
