/*
 * A two-argument callable whose behaviour is chosen by switchId, with target and payload cast to
 * the types each branch expects. Depending on the branch, it renders host content, reports
 * semantics nodes to a content-capture manager, runs or deactivates a group of composition content
 * depending on an active state, or records a canvas and layer and observes reads of a draw block.
 */
package unnamed;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.node.LayoutNode;

public final class SwitchedInvokeFunction2 extends LambdaBase implements CoroutineFunction {
   public final int switchId;
   public final Object target;
   public final Object payload;

   /**
    * This constructor always selects branch 0, rendering the given content into the view.
    */
   public SwitchedInvokeFunction2(ComposeHostView view, CoroutineFunction content, int mask) {
      super(2);
      this.switchId = 0;
      this.target = view;
      this.payload = content;
   }

   public SwitchedInvokeFunction2(int switchId, Object target, Object receiver) {
      super(2);
      this.switchId = switchId;
      this.target = target;
      this.payload = receiver;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int switchId = this.switchId;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      Object target = this.target;
      switch (switchId) {
         case 0: {
            RenderState composer = (RenderState) arg1;
            ((Number) arg2).intValue();
            HostContent.render((ComposeHostView) target, (CoroutineFunction) payload, composer, RenderStateHolder.changedFlags(1));
            return unit;
         }
         case 1: {
            int id = ((Number) arg1).intValue();
            SemanticsTreeNode node = (SemanticsTreeNode) arg2;
            AndroidContentCaptureManager manager = (AndroidContentCaptureManager) payload;
            // Only nodes whose id is absent from the target's childIds are passed to the manager.
            if (!((SemanticsNodeCopy) target).childIds.contains(node.id)) {
               manager.l(id, node);
               manager.h.g(unit);
            }

            return unit;
         }
         case 2: {
            RenderState composer = (RenderState) arg1;
            int flags = ((Number) arg2).intValue();
            // Flags are decoded from the second argument. For example, flags 2 give changed false
            // and force bit 0, while flags 3 give changed true and force bit 1.
            boolean changed = (flags & 3) != 2;
            int forceFlag = flags & 1;
            ComposerCore core = (ComposerCore) composer;
            if (core.shouldExecute(forceFlag, changed)) {
               Boolean value = (Boolean) ((MutableStateHolder) ((HostState) target).active).getValue();
               boolean active = value;
               CoroutineFunction content = (CoroutineFunction) payload;
               // The group is keyed by the active value, so flipping between active and inactive
               // is seen as a change by the following changed call.
               core.startReusableGroup(value);
               boolean activeChanged = core.changed(active);
               if (active) {
                  content.invoke(core, 0);
               } else {
                  // Deactivation requires that no nodes are pending. Otherwise the composer is
                  // failed with a runtime error.
                  if (core.pendingNodeCount != 0) {
                     ComposeRuntimeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                  }

                  if (!core.inserting) {
                     // While not inserting, an unchanged inactive group is skipped. A group that
                     // has just become inactive emits a DEACTIVATE operation, drops invalidations
                     // between the group and its end, and jumps past it.
                     if (!activeChanged) {
                        core.skipCurrentGroup();
                     } else {
                        SlotReader reader = core.reader;
                        int group = reader.currentGroup;
                        int end = reader.currentEnd;
                        ChangeWriter writer = core.changeWriter;
                        writer.flushPending(false);
                        writer.changeList.operations.push(Operations.DEACTIVATE);
                        ThreadUtil.removeRange(group, end, core.invalidations);
                        core.reader.skipToGroupEnd();
                     }
                  }
               }

               // Reuse mode ends once the reader is back at the group where it began.
               if (core.reusing && core.reader.parentGroup == core.reusingGroup) {
                  core.reusingGroup = -1;
                  core.reusing = false;
               }

               core.end(false);
            } else {
               core.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            DrawCanvas canvas = (DrawCanvas) arg1;
            GraphicsLayerHandle layer = (GraphicsLayerHandle) arg2;
            LayoutCoordinator coordinator = (LayoutCoordinator) target;
            LayoutNode layoutNode = coordinator.layoutNode;
            // When H() is true, the canvas and layer are saved and the block's reads are observed
            // under this coordinator with the layer-commit callback. Otherwise drawSkipped is set
            // and nothing is drawn.
            if (layoutNode.H()) {
               coordinator.drawCanvas = canvas;
               coordinator.drawLayer = layer;
               SnapshotObserverHolder snapshotObserver = ((ComposeHostView) UIKitAppearance.getIdentityHashCode(layoutNode)).getSnapshotObserver();
               LayerScope scope = LayoutCoordinator.LAYER_SCOPE;
               StaticLambdas onCommit = StaticLambdas.onLayerCommit;
               DrawBlock block = (DrawBlock) payload;
               snapshotObserver.observer.observeReads(coordinator, onCommit, block);
               coordinator.drawSkipped = false;
            } else {
               coordinator.drawSkipped = true;
            }

            return unit;
         }
      }
   }
}
