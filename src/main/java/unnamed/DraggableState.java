/*
 * Declares an item count, per-index item creation, and scale, index, offset and source accessors.
 */
package unnamed;

public interface DraggableState {
    int getCount();

    Object createItem(int i, ItemContext context);

    float getScale();

    CollectionInfo getSource();

    int getIndex();

    float getOffset();
}
