package unnamed;

/**
 * Callbacks a list screen or one of its helpers takes from the lists it drives (several such
 * listener interfaces share this one name): the list's data changed after a drag sort (its size and
 * the first changed position), and the selection must be cleared. Each implementer takes the ones it
 * needs; the others do nothing.
 */
public interface ComponentEventListener {

    default void onDataChanged(int size, int offset) {
    }

    default void clearSelection() {
    }
}
