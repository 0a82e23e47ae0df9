/*
 * Immutable value pairing a processing edge and a postview edge with an input format and its
 * supported output formats; equality, hash and text form cover all four.
 */
package unnamed;

import java.util.ArrayList;

public final class InputConfig {

  public InputConfig(ProcessingEdge edge, ProcessingEdge postviewEdge, int inputFormat, ArrayList outputFormats) {
    this.edge = edge;
    this.postviewEdge = postviewEdge;
    this.inputFormat = inputFormat;
    this.outputFormats = outputFormats;
  }

  public final ProcessingEdge edge;
  public final ProcessingEdge postviewEdge;

  /** The input format. */
  public final int inputFormat;
  /** Supported output formats for the input format. */
  public final ArrayList outputFormats;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputConfig) {
      InputConfig that = (InputConfig) o;
      // Edges compare by identity, so two distinct edge objects make the configs unequal even if
      // alike; the format list compares by content.
      return (this.edge == that.edge)
          && (this.postviewEdge == that.postviewEdge)
          && (this.inputFormat == that.inputFormat)
          && (this.outputFormats.equals(that.outputFormats));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over each field with 1000003; both edges must be non-null or this throws
    // NullPointerException.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.edge.hashCode();
    h$ *= 1000003;
    h$ ^= this.postviewEdge.hashCode();
    h$ *= 1000003;
    h$ ^= this.inputFormat;
    h$ *= 1000003;
    h$ ^= this.outputFormats.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "In{"
        + "edge=" + edge + ", "
        + "postviewEdge=" + postviewEdge + ", "
        + "inputFormat=" + inputFormat + ", "
        + "outputFormats=" + outputFormats
        + "}";
  }
}
