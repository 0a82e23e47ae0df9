/*
 * Pairs a fixed id with a mutable enabled flag that starts false.
 */
package unnamed;

public final class ToggleState {
    public boolean enabled;
    public final int id;

    public ToggleState(int id) {
        this.id = id;
    }
}
