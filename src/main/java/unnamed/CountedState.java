/*
 * A BaseState built with 2 that holds two integer counters, both starting at zero.
 */
package unnamed;

public final class CountedState extends BaseState {
    public int primary;
    public int secondary;

    public CountedState() {
        super(2);
        this.primary = 0;
        this.secondary = 0;
    }
}
