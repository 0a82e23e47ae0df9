/*
 * Declares one query for types that report whether they are enabled.
 */
package unnamed;

public interface EnableableItem {
    boolean isEnabled();
}
