package unnamed;

/**
 * Told when a filter run on a page has finished; applied is false when it failed.
 */
public interface FilterCallback {

    void onFilterApplied(boolean applied);
}
