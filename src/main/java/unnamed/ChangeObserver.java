/*
 * Callback contract whose single method receives an EntityChange.
 */
package unnamed;

public interface ChangeObserver {
    void onChanged(EntityChange entityChange);
}
