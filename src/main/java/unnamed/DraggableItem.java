/*
 * Marks list items that report through isDraggable() whether they may be dragged.
 */
package unnamed;

public interface DraggableItem
{
    boolean isDraggable();
}
