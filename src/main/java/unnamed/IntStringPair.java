/*
 * Holds a final int count together with a String label.
 */
package unnamed;

public final class IntStringPair {
    public final int count;
    public final String label;

    public IntStringPair(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
