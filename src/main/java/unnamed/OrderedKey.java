/*
 * Sort key ordered by primary and then by secondary. label and description must be non-null but
 * take no part in the ordering.
 */
package unnamed;

public final class OrderedKey implements Comparable {
    public final String description;
    public final String label;
    public final int primary;
    public final int secondary;

    public OrderedKey(int primary, int secondary, String label, String description) {
        label.getClass();
        description.getClass();
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        this.description = description;
    }

    @Override
    public final int compareTo(Object obj) {
        OrderedKey other = (OrderedKey) obj;
        other.getClass();
        int diff = this.primary - other.primary;
        // With primary 3 against 3 and secondary 1 against 4, the result is 1 - 4 = -3, so this
        // key sorts first.
        return diff == 0 ? this.secondary - other.secondary : diff;
    }
}
