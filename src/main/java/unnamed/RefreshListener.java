package unnamed;

/**
 * Callback invoked when content should be reloaded.
 */
public interface RefreshListener {
     void onRefresh();
}
