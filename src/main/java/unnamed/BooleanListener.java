/*
 * Receives a single boolean value through onChanged.
 */
package unnamed;

public interface BooleanListener {
    void onChanged(boolean value);
}
