/*
 * Receives Android drag events on a view and forwards each one, wrapped in a MultiTargetAdapter,
 * to the tree under rootDragAndDropNode. On start, a SwitchedAction runs over the root and
 * possibly its descendants, the flag it leaves in a BooleanHolder2 is returned, and every node in
 * DnDInProgressNodes gets onStarted. On end, a second traversal runs and that set is emptied, so
 * the set is state carried from one start to the matching end. Location, enter, exit and drop
 * events go straight to methods on the root.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.node.TraversableNode$Companion$TraverseDescendantsAction;

/**
 * Receives platform drag events and dispatches them to the drag-and-drop node tree.
 */
public final class DragEventDispatcher implements View.OnDragListener, DragAndDropManager {
    /**
     * The root node of the drag-and-drop node tree.
     */
    public final LayerNode rootDragAndDropNode;

    /**
     * Nodes notified when a drag starts; cleared when the drag ends.
     */
    public final NodeSet DnDInProgressNodes;

    public final DragAndDropRootModifier rootModifier;

    public DragEventDispatcher() {
        LayerNode root = new LayerNode();
        root.timestamp = 0L;
        rootDragAndDropNode = root;
        DnDInProgressNodes = new NodeSet(0);
        rootModifier = new DragAndDropRootModifier(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        // One wrapper is built per platform event, and the same instance goes to every handler
        // below.
        MultiTargetAdapter dispatchedEvent = new MultiTargetAdapter(event);
        int action = event.getAction();
        NodeSet inProgressNodes = this.DnDInProgressNodes;
        LayerNode root = this.rootDragAndDropNode;
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED: {
                // spread the start event to the tree, then notify the collected nodes
                BooleanHolder2 dragDispatchTarget = new BooleanHolder2(0);
                SwitchedAction startDragEventCallback = new SwitchedAction(dispatchedEvent, root, dragDispatchTarget);
                // The callback is applied to the root itself first; descendants are visited only
                // when the root answers ContinueTraversal.
                if (startDragEventCallback.invoke(root) == TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal) {
                    CommonUtils2.visitChild(root, startDragEventCallback);
                }
                // Read only after the traversal, so it holds whatever the callback wrote into the
                // holder while visiting nodes.
                boolean dragDispatchOutput = dragDispatchTarget.value;
                NodeSetIterator iterator = new NodeSetIterator(inProgressNodes);
                while (iterator.hasNext()) {
                    ((LayerNode) iterator.next()).onStarted();
                }
                // For a started event, returning true tells the platform this view wants the later
                // events of the drag.
                return dragDispatchOutput;
            }
            case DragEvent.ACTION_DRAG_LOCATION:
                root.refreshRenderable(dispatchedEvent);
                return false;
            case DragEvent.ACTION_DROP:
                return root.getFadeMode();
            case DragEvent.ACTION_DRAG_ENDED: {
                SwitchedAction endAction = new SwitchedAction(dispatchedEvent, 11);
                if (endAction.invoke(root) == TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal) {
                    CommonUtils2.visitChild(root, endAction);
                }
                // Cleared after the end traversal, so the next drag begins with an empty set.
                inProgressNodes.clear();
                return false;
            }
            case DragEvent.ACTION_DRAG_ENTERED:
                root.pendingChildPrefixcode();
                return false;
            case DragEvent.ACTION_DRAG_EXITED:
                root.performPostTraverseCallback();
                return false;
            default:
                return false;
        }
    }
}
