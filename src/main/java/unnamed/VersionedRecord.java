/*
 * Adds a major version, a minor version and an expiry time to the base record, passing subtype and
 * comment to the superclass. All of these fields are final and set in the constructor.
 */
package unnamed;

/**
 * A versioned record.
 */
public final class VersionedRecord extends CharArrayPool {
  public final int majorVersion;
  public final int minorVersion;
  public final long expiryTime;

  public VersionedRecord(int subtype, int majorVersion, int minorVersion, long expiryTime, String comment) {
    super(subtype, comment);
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.expiryTime = expiryTime;
  }
}
