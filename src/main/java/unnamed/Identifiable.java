package unnamed;

/**
 * Marker for a list item that has a stable identity in the adapter.
 */
public interface Identifiable {
}
