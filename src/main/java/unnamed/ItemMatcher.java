/*
 * A predicate over an item node that also receives the sums of group and item indexes.
 */
package unnamed;

public interface ItemMatcher {
    boolean matches(ItemNode node, int groupIndexSum, int itemIndexSum);
}
