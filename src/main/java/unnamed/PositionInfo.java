/*
 * Immutable pair of a position and a flag telling whether that position is valid.
 */
package unnamed;

public final class PositionInfo {
    public final int position;
    public final boolean valid;

    public PositionInfo(int i, int position, boolean valid) {
        this.position = position;
        this.valid = valid;
    }
}
