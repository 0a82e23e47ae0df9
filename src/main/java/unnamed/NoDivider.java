/*
 * A BasePair whose hash and string form are fixed constants, whatever first and second hold.
 */
package unnamed;

public final class NoDivider extends BasePair {

    @Override
    public int hashCode() {
        return 1252392571;
    }

    @Override
    public String toString() {
        return "NO_DIVIDER";
    }

    public NoDivider(int first, int second) {
        super(first, second);
    }
}
