/*
 * Operations for editing a list of items by index, range or entity, with an optional prepare hook
 * and a default applyTo helper.
 */
package unnamed;

public interface CollectionUpdater {
    default void prepare() {
    }

    Object getItems();

    /**
     * The action gets the items first and the view host second.
     */
    default void applyTo(Object viewHost, kotlin.jvm.functions.Function2 action) {
        action.invoke(getItems(), viewHost);
    }

    void insertItem(int toIndex, Object updatedEntity);

    void removeItem(Object deletedEntity);

    void clear();

    void notifyChanged();

    void setItem(int atIndex, Object newEntity);

    void moveRange(int toIndex, int fromIndex, int count);

    void removeRange(int fromIndex, int count);
}
