/*
 * Routes lifecycle calls to one LayerNode chosen from the tree, or to a fallback node. refresh
 * keeps the current child while ThemeSettings.contains accepts it for the adapter's position.
 * Otherwise it traverses the tree for a new target, starts and refreshes that target, and stops
 * the node it replaces. start and resume go to the fallback when one is set; stop reaches both
 * nodes, and detaching clears both links.
 */
package unnamed;

public final class LayerNode extends LazyListNode implements TraversableElement, SizeReceiver {
    public LayerNode current;
    public LayerNode fallback;
    public long timestamp;

    public final void start() {
        LayerNode layerNode = this.fallback;
        // The fallback takes precedence, and the current child is started only when there is no
        // fallback.
        if (layerNode == null) {
            LayerNode currentNode = this.current;
            if (currentNode != null) {
                currentNode.start();
                return;
            }
            return;
        }
        layerNode.start();
    }

    public final void stop() {
        LayerNode layerNode = this.fallback;
        if (layerNode != null) {
            layerNode.stop();
        }
        LayerNode currentNode = this.current;
        if (currentNode != null) {
            currentNode.stop();
        }
        // Only current is cleared here; the fallback stays linked for later refreshes.
        this.current = null;
    }

    public final void refresh(MultiTargetAdapter multiTargetAdapter) {
        LayerNode previous = this.current;
        LayerNode target;
        // Reusing the previous child avoids a tree traversal while it still matches the position.
        if (previous != null && ThemeSettings.contains(previous, CharFilter.positionOf(multiTargetAdapter))) {
            target = previous;
        } else {
            TraversableElement found;
            // When the node is not attached, no search runs and the target becomes null.
            if (!node.isAttached) {
                found = null;
            } else {
                // Search the node tree for a matching target
                ResultHolder precedingBarcode = new ResultHolder(0);
                CommonUtils2.traverse(this, new TraversalCallback(precedingBarcode, this, multiTargetAdapter, 1));
                // Whatever the traversal callback left in the holder is taken as the new target.
                found = (TraversableElement) precedingBarcode.value;
            }
            target = (LayerNode) found;
        }
        // If a target appears where there was none, it takes over and the fallback stops. If the
        // target is lost, the fallback starts and the previous node stops. If it switches, the new
        // target starts before the old one stops. If nothing changed, only the active node is
        // refreshed.
        if (target != null && previous == null) {
            target.start();
            target.refresh(multiTargetAdapter);
            LayerNode layerNode = this.fallback;
            if (layerNode != null) {
                layerNode.stop();
            }
        } else if (target == null && previous != null) {
            LayerNode layerNode2 = this.fallback;
            if (layerNode2 != null) {
                layerNode2.start();
                layerNode2.refresh(multiTargetAdapter);
            }
            previous.stop();
        } else if (!ObjectUtils.areEqual(target, previous)) {
            if (target != null) {
                target.start();
                target.refresh(multiTargetAdapter);
            }
            if (previous != null) {
                previous.stop();
            }
        } else if (target != null) {
            target.refresh(multiTargetAdapter);
        } else {
            LayerNode layerNode3 = this.fallback;
            if (layerNode3 != null) {
                layerNode3.refresh(multiTargetAdapter);
            }
        }
        // The assignment comes last so the branches above can compare against the old child.
        this.current = target;
    }

    public final void resume() {
        LayerNode layerNode = this.fallback;
        if (layerNode == null) {
            LayerNode currentNode = this.current;
            if (currentNode != null) {
                currentNode.resume();
                return;
            }
            return;
        }
        layerNode.resume();
    }

    @Override
    public final Object traversalKey() {
        return TraversalKeys.DEFAULT_KEY;
    }

    @Override
    public final void onSizeChanged(long j) {
        this.timestamp = j;
    }

    @Override
    public final void onDetach() {
        this.fallback = null;
        this.current = null;
    }

    /**
     * The current child wins over the fallback here, which is the reverse of the order used by
     * start and resume.
     */
    public final boolean isActive() {
        LayerNode currentNode = this.current;
        if (currentNode == null) {
            LayerNode layerNode = this.fallback;
            if (layerNode != null) {
                return layerNode.isActive();
            }
            return false;
        }
        return currentNode.isActive();
    }
}
