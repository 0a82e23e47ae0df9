/*
 * A one-argument function object whose behaviour is picked by switching_field and whose target is
 * val$drop, cast differently in each case. Cases release a file store on completion, copy layer
 * properties into a layer scope, set up shadows, draw with an optional clip, walk drag-and-drop
 * nodes, publish inset rulers, collect alignment lines, and make small forwarding calls. Any
 * unlisted value fails a pending call. Most cases return Unit, some return Boolean.TRUE, a
 * traversal action or a mapped value.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.ui.node.TraversableNode$Companion$TraverseDescendantsAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SwitchedAction extends LambdaBase implements Function1 {
    // Selects which behaviour invoke runs.
    public final int switching_field;
    public final Object val$drop;

    @Override
    public final Object invoke(Object object) {
        switch (this.switching_field) {
            // Completion handler: a non-null error moves the store's state to a FailedState, and
            // then, with or without an error, the file's absolute path is removed from
            // ACTIVE_FILES.
            case 24: {
                Throwable error = (Throwable) object;
                if (error != null) {
                    MutableFlow state = ((FileStore) this.val$drop).state;
                    FailedState failed = new FailedState(error);
                    state.update(null, failed);
                }
                Object lock = FileStore.LOCK;
                FileStore store = (FileStore) this.val$drop;
                // ACTIVE_FILES belongs to FileStore and is shared across stores, so the removal
                // holds the class-wide LOCK.
                synchronized (lock) {
                    FileStore.ACTIVE_FILES.remove(store.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            // Copies the node's layer properties into the scope. Fields written directly record
            // each change as a bit in mutatedFields (alpha 0x4, camera distance 0x800, transform
            // origin 0x1000, compositing strategy 0x80000), and are written only when the value
            // differs.
            case 23: {
                LayerScope scope = (LayerScope) object;
                LayerModifierNode node = (LayerModifierNode) this.val$drop;
                scope.setScaleX(node.scaleX);
                scope.setScaleY(node.scaleY);
                float alpha = node.alpha;
                if (scope.alpha != alpha) {
                    scope.mutatedFields = 4 | scope.mutatedFields;
                    scope.alpha = alpha;
                }
                // Translation is reset to zero and the render effect to null whatever the node
                // holds.
                scope.setTranslationX(0.0F);
                scope.setTranslationY(0.0F);
                scope.setShadowElevation(node.shadowElevation);
                float cameraDistance = node.cameraDistance;
                if (scope.cameraDistance != cameraDistance) {
                    scope.mutatedFields |= 0x800;
                    scope.cameraDistance = cameraDistance;
                }
                long transformOrigin = node.transformOrigin;
                long current = scope.transformOrigin;
                int flag = TransformOriginHelper.flag;
                if (current != transformOrigin) {
                    scope.mutatedFields |= 0x1000;
                    scope.transformOrigin = transformOrigin;
                }
                scope.setShape(node.shape);
                scope.setClip(node.clip);
                scope.setRenderEffect(null);
                scope.setAmbientShadowColor(node.ambientShadowColor);
                scope.setSpotShadowColor(node.spotShadowColor);
                int strategy = node.compositingStrategy;
                if (scope.compositingStrategy != strategy) {
                    scope.mutatedFields |= 0x80000;
                    scope.compositingStrategy = strategy;
                }
                return Unit.INSTANCE;
            }
            // Scales the element's elevation by the scope density, so 4 at density 2.5 gives a
            // shadow elevation of 10, and uses a rectangle shape with the element's clip and
            // colours.
            case 22: {
                LayerScope scope = (LayerScope) object;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) this.val$drop;
                float elevation = shadowGraphicsLayerElement.elevation;
                scope.setShadowElevation(scope.density.getDensity() * elevation);
                scope.setShape(Shapes.rectangle);
                scope.setClip(shadowGraphicsLayerElement.clip);
                scope.setAmbientShadowColor(shadowGraphicsLayerElement.ambientColor);
                scope.setSpotShadowColor(shadowGraphicsLayerElement.spotColor);
                return Unit.INSTANCE;
            }
            // Adds the supplier's current result to the given list and returns TRUE.
            case 21: {
                ((List) object).add(((MeasureSupplier) this.val$drop).invoke());
                return Boolean.TRUE;
            }
            case 20: {
                PropertyReceiver receiver = (PropertyReceiver) object;
                String text = (String) this.val$drop;
                PropertyRef[] properties = SemanticsProps.properties;
                // Stores the captured string, passed through Strings.wrap, under the semantics
                // text key.
                receiver.set(SemanticsKeys.text, Strings.wrap(text));
                return Unit.INSTANCE;
            }
            case 19: {
                SemanticsProps.apply((PropertyReceiver) object, ((LabelHolder) this.val$drop).label);
                return Unit.INSTANCE;
            }
            // Places every placeable at offset (0, 0), so all of them share the same origin.
            case 18: {
                PlacementScope scope = (PlacementScope) object;
                ArrayList placeables = (ArrayList) this.val$drop;
                int size = placeables.size();
                for (int i = 0; i < size; i++) {
                    PlacementScope.place(scope, (Placeable) placeables.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ((ItemCollector) this.val$drop).add((LayoutItem) object);
                return Boolean.TRUE;
            }
            case 16: {
                ((TaskFuture) this.val$drop).cancel(false);
                return Unit.INSTANCE;
            }
            // The listener handles the change first, then its optional onChange callback receives
            // it.
            case 15: {
                Change change = (Change) object;
                Listener listener = (Listener) this.val$drop;
                listener.handle(change);
                Function1 onChange = listener.onChange;
                if (onChange != null) {
                    onChange.invoke(change);
                }
                return Unit.INSTANCE;
            }
            // Draws through the optional onDraw callback with the current canvas and the draw
            // context's layer, and draws nothing when onDraw is null.
            case 14: {
                DrawScope scope = (DrawScope) object;
                Drawer drawer = (Drawer) this.val$drop;
                CanvasOps canvas = scope.getDrawContext().getCanvas();
                Function2 onDraw = drawer.onDraw;
                if (onDraw != null) {
                    onDraw.invoke(canvas, (LayerDrawer) scope.getDrawContext().layer);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                DrawScope scope = (DrawScope) object;
                LayerDrawer drawer = (LayerDrawer) this.val$drop;
                Shape clip = drawer.clipShape;
                // Clips only when clipping is enabled, an outline exists and a clip shape is set.
                if (drawer.clipEnabled && drawer.hasOutline && clip != null) {
                    DrawContext context = scope.getDrawContext();
                    long size = context.getSize();
                    context.getCanvas().save();
                    // The finally block restores the saved canvas and puts back the saved size, so
                    // a draw that throws leaves the context as it was.
                    try {
                        ((DrawContext) ((ContextHolder) context.owner).target).getCanvas().clipPath(clip);
                        drawer.draw(scope);
                    } finally {
                        context.getCanvas().restore();
                        context.setSize(size);
                    }
                } else {
                    drawer.draw(scope);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Unit unit = Unit.INSTANCE;
                // Flags.started is static, so only the first call across all instances resumes the
                // callback, and later calls just return Unit.
                if (Flags.started.compareAndSet(false, true)) {
                    ((Callback) this.val$drop).resume(unit);
                }
                return unit;
            }
            // Ends a drag session: a detached node skips its subtree, and an attached node runs
            // this same case on its self target and, if that continues, on the target's
            // descendants, then clears both target references.
            case 11: {
                DragNode dragNode = (DragNode) object;
                TraversableNode$Companion$TraverseDescendantsAction action;
                if (!dragNode.node.attached) {
                    action = TraversableNode$Companion$TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                } else {
                    DragNode target = dragNode.selfTarget;
                    if (target != null) {
                        DropEvent event = (DropEvent) this.val$drop;
                        SwitchedAction clearAction = new SwitchedAction(event, 11);
                        if (clearAction.invoke(target) == TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal) {
                            NodeTraversal.traverseDescendants(target, clearAction);
                        }
                    }
                    dragNode.selfTarget = null;
                    dragNode.childTarget = null;
                    action = TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal;
                }
                return action;
            }
            // Starts a session: a detached node skips its subtree, and an attached node that still
            // holds a self target is reported through Checks.fail.
            case 10: {
                DragNode dragNode = (DragNode) object;
                TraversableNode$Companion$TraverseDescendantsAction action;
                if (!dragNode.attached) {
                    action = TraversableNode$Companion$TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                } else {
                    if (dragNode.selfTarget != null) {
                        Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    dragNode.selfTarget = null;
                    SelfReference reference = (SelfReference) this.val$drop;
                    reference.value = reference.value;
                    action = TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal;
                }
                return action;
            }
            // Entry filter that is true when the view's transition name is among the captured
            // names.
            case 9: {
                Map.Entry entry = (Map.Entry) object;
                Iterable names = (Collection) this.val$drop;
                View view = (View) entry.getValue();
                WeakHashMap animators = ViewHelper.animators;
                return CollectionUtil.contains(names, view.getTransitionName());
            }
            // The signal is cancelled only when completion carries an error.
            case 8: {
                if ((Throwable) object != null) {
                    ((CancellationSignal) this.val$drop).cancel();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Request request = (Request) object;
                ModifierNode node = (LazyLayoutNode) this.val$drop;
                // The suspend task is launched in the node's scope only while the node is
                // attached.
                if (node.attached) {
                    ComparisonUtils.launch(node.scope(), null, null, new SuspendTask(node, request, null, 4), 3);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ((androidx.compose.ui.node.b) this.val$drop).Z((Measure) object);
                return Unit.INSTANCE;
            }
            case 5: {
                SourceSpec spec = (SourceSpec) this.val$drop;
                // The argument is ignored and a new handle is built for the captured spec.
                return new SourceHandle(spec, 0);
            }
            case 4: {
                return ResourceText.describe((Entry) object, (Resources) this.val$drop);
            }
            case 3: {
                // Maps the entry's value through the captured mapper.
                return ((EntryMapper) this.val$drop).map(((Entry) object).value);
            }
            // Publishes inset ruler values for the layer, only while at least one user is
            // registered with the owner's insets listener.
            case 2: {
                DrawEvent event = (DrawEvent) object;
                Owner owner = ((Host) this.val$drop).owner;
                if (owner.getInsetsListener().users.count() > 0) {
                    InsetsConfig config = InsetsHelper.config;
                    event.active = true;
                    Layer layer = event.layer;
                    Coordinates coordinates = layer.coordinates();
                    // Origin and size are captured only while origin still equals the constant it
                    // is compared with, and later events keep the stored values.
                    if (PackedIntPair.same(event.origin, 9223372034707292159L)) {
                        event.origin = OffsetUtils.round(coordinates.toRoot(0L));
                        event.size = coordinates.getSize();
                    }
                    layer.rootNode().observer.onRead();
                    long size = coordinates.getSize();
                    KeyedMap insets = owner.getInsetsListener().insets;
                    // The packed size holds width in the high 32 bits and height in the low 32, so
                    // width 1080 and height 2400 come from (1080 << 32) | 2400.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xFFFFFFFFL);
                    for (InsetsSpec spec : InsetsHelper.specs) {
                        Object found = insets.get(spec);
                        // getClass throws on null, so every spec must have an entry in insets.
                        found.getClass();
                        InsetsValue value = (InsetsValue) found;
                        InsetsHelper.applyRuler(event, ((InsetsRulers) spec).outer, value.current, width, height);
                        // Source and target rulers are applied only while the insets are visible,
                        // and the outer and inner rulers on every pass.
                        if ((Boolean) ((MutableStateHolder) value.visible).getValue()) {
                            InsetsHelper.applyRuler(event, value.sourceRuler, value.source, width, height);
                            InsetsHelper.applyRuler(event, value.targetRuler, value.target, width, height);
                        }
                        InsetsHelper.applyRuler(event, ((InsetsRulers) spec).inner, value.maximum, width, height);
                    }
                    StateList rulers = owner.getInsetsListener().rulers;
                    if (rulers.isNotEmpty()) {
                        SnapshotList keys = owner.getInsetsListener().rulerKeys;
                        Object[] content = rulers.content;
                        int count = rulers.size;
                        // The rect ruler key at index i pairs with the state at the same index in
                        // rulers.
                        for (int i = 0; i < count; i++) {
                            StateHolderRef state = (MutableStateRef) content[i];
                            RectRulers rectRulers = (RectRulers) keys.get(i);
                            Rect rect = (Rect) state.getValue();
                            event.put(rectRulers.left(), rect.left);
                            event.put(rectRulers.top(), rect.top);
                            event.put(rectRulers.right(), rect.right);
                            event.put(rectRulers.bottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Chains the holder's value onto the given chain with then.
                return ((Chain) object).then(((Holder) this.val$drop).value);
            }
            // Collects alignment lines. An owner whose placeOrder is Integer.MAX_VALUE is skipped.
            // Otherwise dirty lines are laid out first, each line is recorded at the owner's inner
            // node, and then parents are walked up to the tracker owner's inner node, re-adding at
            // each node every line it knows with that node's position.
            case 0: {
                LineOwner lineOwner = (LineOwner) object;
                Tracker tracker = (Tracker) this.val$drop;
                if (lineOwner.placeOrder() != Integer.MAX_VALUE) {
                    if (lineOwner.getLines().dirty) {
                        lineOwner.layoutChildren();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) lineOwner.getLines().lineMap.entrySet()) {
                        Tracker.addLine(tracker, (Key) entry.getKey(), ((Number) entry.getValue()).intValue(), lineOwner.innerNode());
                    }
                    Node node = lineOwner.innerNode().parent;
                    // getClass throws on null, so the parent chain must reach the tracker owner's
                    // inner node.
                    node.getClass();
                    while (!node.equals(tracker.owner.innerNode())) {
                        for (Key key : (Set<Key>) tracker.linesOf(node).keySet()) {
                            Tracker.addLine(tracker, key, tracker.positionOf(node, key), node);
                        }
                        node = node.parent;
                        node.getClass();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any other selector fails the pending call's sink with the error when a sink is set,
            // then clears it, so a repeated call does nothing.
            default: {
                Throwable error = (Throwable) object;
                PendingCall call = (PendingCall) this.val$drop;
                ResultSink sink = call.sink;
                if (sink != null) {
                    sink.fail(error);
                }
                call.sink = null;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the selector and the target, and passes arity 1 to the base.
     */
    public SwitchedAction(Object object, int n) {
        this.switching_field = n;
        this.val$drop = object;
        super(1);
    }

    /**
     * Fixes the selector to case 10 and takes reference as the target.
     */
    public SwitchedAction(DropEvent event, DragNode node, SelfReference reference) {
        this.switching_field = 10;
        this.val$drop = reference;
        super(1);
    }
}
