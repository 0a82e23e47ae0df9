package unnamed;

/**
 * Holds a {@link TextRecord} under a fixed type code.
 */
public final class FileTypeBox implements Typed {
  public final TextRecord payload;

  public FileTypeBox(TextRecord payload) {
    this.payload = payload;
  }

  @Override
  public int getType() {
    // A fixed type code that does not depend on the payload.
    return 1718776947;
  }
}
