/*
 * Holds two strings with value equality on both parts. Its hash comes from Arrays.hashCode, and
 * its text from ToStringStyles.DEFAULT.
 */
package unnamed;

import java.util.Arrays;

/**
 * A pair of strings.
 */
public final class StringPair4 {

  public final String first;
  public final String second;

  public StringPair4(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null || !other.getClass().equals(StringPair4.class)) {
      return false;
    }

    StringPair4 that = (StringPair4) other;
    // The identity check matches the same reference, including two nulls, before equals is called.
    return (this.first == that.first || this.first.equals(that.first))
        && (this.second == that.second || this.second.equals(that.second));
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode counts a null element as 0, so (null, null) hashes to 31 * 31, which is 961.
    return Arrays.hashCode(new Object[] {first, second});
  }

  @Override
  public String toString() {
    return ToStringStyles.DEFAULT.format(this, false);
  }
}
