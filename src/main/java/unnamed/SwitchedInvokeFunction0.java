/*
 * A zero-argument callable whose behaviour is chosen by switchId at construction. Target and
 * payload are cast to whatever types that branch expects. Depending on the branch, it forwards key
 * or motion events to ComposeHostView, updates accessibility bounds after a scroll, computes
 * bounds, invokes a callback, refreshes a ConsentState, applies a node action, collects semantics
 * along a layout node's modifier chain, or updates a coordinator's layer shape and clip. A
 * switchId paired with the wrong target or payload types fails with ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.compose.ui.node.LayoutNode;

public final class SwitchedInvokeFunction0 extends LambdaBase implements ValueSupplier {
   public final int switchId;
   public final Object target;
   public final Object payload;

   public SwitchedInvokeFunction0(int switchId, Object target, Object receiver) {
      super(0);
      this.switchId = switchId;
      this.target = target;
      this.payload = receiver;
   }

   @Override
   public final Object invoke() {
      int switchId = this.switchId;
      BoundsRect bounds = null;
      boolean clipChanged = false;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      Object target = this.target;
      switch (switchId) {
         case 0:
            return ComposeHostView.onKeyEvent((ComposeHostView) target, (KeyEvent) payload);
         case 1:
            return ComposeHostView.onMotionEvent((ComposeHostView) target, (MotionEvent) payload);
         case 2: {
            AccessibilityHelper helper = (AccessibilityHelper) payload;
            ScrollObservation scope = (ScrollObservation) target;
            ScrollAxisRange horizontal = scope.horizontalRange;
            ScrollAxisRange vertical = scope.verticalRange;
            Float lastX = scope.lastX;
            Float lastY = scope.lastY;
            // An axis gives a delta only when it has both a range and a recorded last value,
            // otherwise its delta is 0. For example, a horizontal value of 120 with lastX 100
            // gives dX 20, and a first call with lastX null gives 0.
            float dX = horizontal != null && lastX != null ? ((Number) horizontal.value.invoke()).floatValue() - lastX.floatValue() : 0.0F;
            float dY = vertical != null && lastY != null ? ((Number) vertical.value.invoke()).floatValue() - lastY.floatValue() : 0.0F;
            if (dX != 0.0F || dY != 0.0F) {
               // Bounds are refreshed only when some axis moved. The scroll node id is turned into
               // the helper's virtual id so it can be looked up among the current nodes.
               int virtualId = helper.toVirtualViewId(scope.nodeId);
               // The cached screen bounds of the accessibility-focused node are recomputed so they
               // follow the scroll.
               NodeWithBounds accessibilityFocused = (NodeWithBounds) helper.currentNodes().get(helper.accessibilityFocusedId);
               if (accessibilityFocused != null) {
                  try {
                     NodeInfoCompat focusedInfo = helper.accessibilityFocusedInfo;
                     if (focusedInfo != null) {
                        Rect rect = helper.boundsInScreen(accessibilityFocused);
                        focusedInfo.info.setBoundsInScreen(rect);
                     }
                  } catch (IllegalStateException ignored) {
                     // bounds update is best-effort
                  }
               }

               // The input-focused node's cached bounds are refreshed in the same way.
               NodeWithBounds inputFocused = (NodeWithBounds) helper.currentNodes().get(helper.focusedId);
               if (inputFocused != null) {
                  try {
                     NodeInfoCompat focusedInfo = helper.focusedInfo;
                     if (focusedInfo != null) {
                        Rect rect = helper.boundsInScreen(inputFocused);
                        focusedInfo.info.setBoundsInScreen(rect);
                     }
                  } catch (IllegalStateException ignored) {
                     // bounds update is best-effort
                  }
               }

               helper.view.invalidate();
               // The axis ranges are recorded for the scrolled node and its subtree is reported as
               // changed. This happens only when that node still has a semantics node backed by a
               // layout node.
               NodeWithBounds scrolled = (NodeWithBounds) helper.currentNodes().get(virtualId);
               if (scrolled != null) {
                  SemanticsTreeNode node = scrolled.node;
                  if (node != null) {
                     LayoutNode layoutNode = node.layoutNode;
                     if (layoutNode != null) {
                        if (horizontal != null) {
                           helper.horizontalAxisRanges.set(virtualId, horizontal);
                        }

                        if (vertical != null) {
                           helper.verticalAxisRanges.set(virtualId, vertical);
                        }

                        helper.notifySubtreeChanged(layoutNode);
                     }
                  }
               }
            }

            // The last values are stored even when nothing moved, so the next call measures only
            // the movement since this one rather than since the first recorded value.
            if (horizontal != null) {
               scope.lastX = (Float) horizontal.value.invoke();
            }

            if (vertical != null) {
               scope.lastY = (Float) vertical.value.invoke();
            }

            return unit;
         }
         case 3: {
            ValueSupplier boundsSupplier = (ValueSupplier) target;
            // A non-null rect from the supplier wins. Otherwise the coordinator's measured size
            // gives a rect at offset 0, and a coordinator whose tail node is detached gives null.
            if (boundsSupplier != null) {
               BoundsRect supplied = (BoundsRect) boundsSupplier.invoke();
               if (supplied != null) {
                  return supplied;
               }
            }

            LayoutCoordinator coordinator = (LayoutCoordinator) payload;
            if (!coordinator.tailNode().attached) {
               coordinator = null;
            }

            if (coordinator != null) {
               bounds = GeometryUtils.rectOf(0L, SizeUtils.toSize(coordinator.measuredSize));
            }

            return bounds;
         }
         case 4: {
            ((CallbackHolder) target).callback.invoke((CallbackEvent) payload);
            return unit;
         }
         case 5:
            ((ConsentState) target).value = NodeUtil.currentValueOf((LocalConsumerNode) payload, FontDefaults.LOCAL);
            return unit;
         case 6:
            ((ConsentState) target).value = ((ObservedNode) payload).readValue();
            return unit;
         case 7:
            ((NodeAction) target).apply((LazyListNode) payload);
            return unit;
         case 8: {
            ModifierNodeChain chain = ((LayoutNode) target).nodes;
            ConsentState configRef = (ConsentState) payload;
            // walks the nodes of kind 8 from the tail up, collecting their configuration
            if ((((LazyListNode) chain.head).aggregateKinds & 8) != 0) {
               // The walk is skipped whenever the head's aggregateKinds lacks bit 8.
               for (LazyListNode node = (TailFlag) chain.tail; node != null; node = node.parent) {
                  if ((node.kinds & 8) != 0) {
                     LazyListNode current = node;
                     NodeList2 stack = null;
                     while (current != null) {
                        // A modifier that merges descendants replaces configRef with a new config
                        // before it applies its own semantics. Later modifiers in the walk then
                        // write into that newer config.
                        if (current instanceof SemanticsModifier) {
                           SemanticsModifier modifier = (SemanticsModifier) current;
                           if (modifier.mergesDescendants()) {
                              SemanticsConfig config = new SemanticsConfig();
                              configRef.value = config;
                              config.mergingEnabled = true;
                           }

                           if (modifier.clearsSemantics()) {
                              ((SemanticsConfig) configRef.value).clearingSemantics = true;
                           }

                           modifier.applySemantics((ResultCallback6) configRef.value);
                        } else if ((current.kinds & 8) != 0 && current instanceof BranchNode) {
                           LazyListNode delegate = ((BranchNode) current).firstDelegate;
                           int count = 0;
                           for (; delegate != null; delegate = delegate.child) {
                              if ((delegate.kinds & 8) != 0) {
                                 if (++count == 1) {
                                    current = delegate;
                                 } else {
                                    if (stack == null) {
                                       stack = new NodeList2(new LazyListNode[16]);
                                    }

                                    if (current != null) {
                                       stack.add(current);
                                       current = null;
                                    }

                                    stack.add(delegate);
                                 }
                              }
                           }

                           // With exactly one match, the loop restarts on that delegate without
                           // popping from the stack.
                           if (count == 1) {
                              continue;
                           }
                        }

                        // The next node comes from the stack, so delegates that were pushed
                        // earlier are visited before the walk moves up to the parent.
                        current = NodeUtil.pop(stack);
                     }
                  }
               }
            }

            return unit;
         }
         default: {
            ValueConsumer block = (ValueConsumer) target;
            LayerScope scope = LayoutCoordinator.LAYER_SCOPE;
            // The block runs against the shared LAYER_SCOPE first, so the shape and clip read
            // below are the values it has just set.
            block.invoke(scope);
            LayoutCoordinator coordinator = (LayoutCoordinator) payload;
            OutlineFactory lastShape = coordinator.lastShape;
            OutlineFactory shape = scope.shape;
            boolean isShapeChanged = lastShape != shape;
            boolean lastClip = coordinator.lastClip;
            boolean clip = scope.clip;
            if (lastClip != clip) {
               clipChanged = true;
            }

            if (isShapeChanged || clipChanged) {
               coordinator.lastShape = shape;
               coordinator.lastClip = clip;
               // E() is called only on a pass after parameters were first applied, and only if
               // clip flipped or the shape changed while clipping. For example, a shape change
               // with clip false only records the new shape.
               if (coordinator.parametersApplied && (clipChanged || clip && isShapeChanged)) {
                  coordinator.layoutNode.E();
               }
            }

            // Setting this after the comparison means the first pass only records shape and clip,
            // and never calls E().
            coordinator.parametersApplied = true;
            // The outline is rebuilt on every call from the scope's shape, size, layout direction
            // and density.
            scope.outline = scope.shape.createOutline_Pq9zytI(scope.size, scope.layoutDirection, scope.density);
            return unit;
         }
      }
   }
}
