package unnamed;

/**
 * Pairs a key with a timestamp.
 */
public final class TimedKey {
  public final Long key;
  public final long timestamp;

  public TimedKey(Long key, long timestamp) {
    this.key = key;
    this.timestamp = timestamp;
  }
}
