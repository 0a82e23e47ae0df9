/*
 * Navigation node that can also return a sibling or child node for an int argument.
 */
package unnamed;

public interface ItemNavigator extends NavigationNode {

    NavigationNode getSibling(int l);

    NavigationNode getChild(int l);
}
