/*
 * Marker interface extending ChangeListener without adding any members.
 */
package unnamed;

public interface ChangeListener2 extends ChangeListener {
}
