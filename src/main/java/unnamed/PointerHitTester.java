/*
 * Declares hit testing over layout nodes: a node-type code, a node filter, a gate per layout node
 * and the test itself.
 */
package unnamed;

public interface PointerHitTester {
    boolean accepts(LazyListNode lazyListNode);

    int getNodeType();

    void hitTest(androidx.compose.ui.node.b layoutNode, long position, HitTestResult hitTestResult, int pointerType, boolean isInLayer);

    boolean shouldHitTest(androidx.compose.ui.node.b layoutNode);
}
