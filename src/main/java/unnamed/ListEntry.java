package unnamed;

/**
 * Marker interface that adds nothing to Entry.
 */
public interface ListEntry extends Entry {
}
