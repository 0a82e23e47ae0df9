/*
 * Indexed item collection with lookup of an index by value and Compose-based binding of one item;
 * its placeholder defaults to null.
 */
package unnamed;

/**
 * A source of data items.
 */
public interface ItemSource {
    int getItemCount();

    Object getItem(int index);

    int indexOf(Object value);

    void bindItem(int itemIndex, Object item, androidx.compose.runtime.Composer state, int decorations);

    default Object getPlaceholder(int index) {
        return null;
    }
}
