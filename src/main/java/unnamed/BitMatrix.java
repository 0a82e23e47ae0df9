/*
 * Grid of byte cells stored row by row, with a text dump for inspection; cells holding 0 or 1
 * print as digits, and any other value prints as a blank.
 */
package unnamed;

/**
 * A 2D representation of unpacked BitMatrix.
 *
 */
public final class BitMatrix {
  /**
   * Indexed [row][column], so every accessor takes (x, y) and reads bits[j][i]; swapping the
   * arguments transposes the access.
   */
  public final byte[][] bits;
  public final int width;
  public final int height;

  public BitMatrix(final int width, final int height) {
    this.bits = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(final int i, final int j) {
    return this.bits[j][i];
  }

  /**
   * Narrows b to a byte, so only its low eight bits survive: set(0, 0, 257) stores 1.
   */
  public void set(final int i, final int j, final int b) {
    this.bits[j][i] = (byte)b;
  }

  public void setBit(final int i, final int j, final boolean b) {
    this.bits[j][i] = (byte)(b?1:0);
  }

  @Override
  public String toString() {
    final StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
    for (int j = 0; j < this.height; j++) {
      final byte[] bitsJ = this.bits[j];
      for (int i = 0; i < this.width; i++) {
        final byte bitsJI = bitsJ[i];
        switch (bitsJI) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
