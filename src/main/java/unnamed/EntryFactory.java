package unnamed;

public interface EntryFactory {
  // Suspending call; the last parameter is the continuation.
  Object createEntry(int contentType, String name, vb2 continuation);

  /**
   * Unlike createEntry, this takes no continuation and does not suspend.
   */
  boolean isReady();
}
