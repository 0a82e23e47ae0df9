/*
 * Callback for an event on an ItemTarget carrying two ints and returning a boolean.
 */
package unnamed;

public interface ItemEventListener {
   boolean onItemEvent(ItemTarget target, int first, int second);
}
