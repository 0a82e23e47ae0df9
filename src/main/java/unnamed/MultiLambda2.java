/*
 * A two-argument function whose behaviour is fixed by kind at construction, with target holding
 * the object each branch casts and acts on. invoke switches on kind. Its branches render
 * composable content, filter sets of changed state objects for a recomposer or an observer, merge
 * pending change notifications, check that flow emissions come from the collecting coroutine,
 * validate lists before saving, launch a scroll, search for characters or forward to target. Kind
 * 14 and unlisted kinds delegate to static routines. Arguments must have the types the chosen
 * branch casts to, or invoke fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import com.cv.docscanner.model.AboutCardModel;
import com.cv.docscanner.model.AboutHeaderModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiLambda2 implements CoroutineFunction {
    public final Object target;
    public final int kind;

    /**
     * The middle int is ignored; both constructors store the same two fields.
     */
    public MultiLambda2(Object object, int unused, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public MultiLambda2(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Object result = null;
        switch (n) {
            default: {
                return com.inmobi.media.ue.a((com.inmobi.media.ue)this.target, (String)object, (Map)object2);
            }
            case 14: {
                return com.inmobi.media.cq.a((com.inmobi.media.cq)this.target, (String)object, (Map)object2);
            }
            case 13: {
                SwitchLambda lambda = (SwitchLambda)this.target;
                ((Integer)object2).getClass();
                // The Integer argument is only null-checked; rendering always passes
                // changedFlags(1) regardless of its value.
                CommonUtils.renderSwitch(lambda, (RenderState)object, DelayUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                object2 = (Unit)object2;
                Function1 function1 = (Function1)this.target;
                function1.invoke(object);
                return Unit.INSTANCE;
            }
            case 11: {
                char[] arrc = (char[])this.target;
                CharSequence sequence = (CharSequence)object;
                int start = (Integer)object2;
                sequence.getClass();
                // A negative index means no char of the array occurs at or after start, and null
                // is returned; otherwise the result pairs the match index with a length of 1, e.g.
                // chars {';'} on "a;b" from 0 give (1, 1).
                int index = StringSearch.indexOfAny(sequence, arrc, start, false);
                if (index >= 0) {
                    result = new ValuePair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return result;
            }
            case 10: {
                Collection collection;
                Object current;
                ObserverRegistration registration = (ObserverRegistration)this.target;
                Set set = (Set)object;
                AtomicReference atomicReference = (AtomicReference)registration.pending;
                // Merges the new changes into the pending ones until the swap succeeds.
                do {
                    // A null pending value takes the new set as is, a pending Set is unioned with
                    // it, and a pending List is combined with it; any other type is reported and
                    // null is returned.
                    if ((current = atomicReference.get()) == null) {
                        collection = (Collection)set;
                    } else if (current instanceof Set) {
                        collection = (Collection)CameraKeyMapper.unionOf(new Set[]{(Set)current, set});
                    } else if (current instanceof List) {
                        Collection pendingList = (Collection)current;
                        collection = CollectionUtils.plusAll((Iterable)CameraKeyMapper.asIterable(set), pendingList);
                    } else {
                        RuntimeErrors.report("Unexpected notification");
                        Errors.unreachable();
                        return result;
                    }
                } while (!atomicReference.compareAndSet(current, collection));
                // A drain task is posted only when markScheduled returns true; otherwise the
                // merged changes wait in pending.
                if (registration.markScheduled()) {
                    ((FocusAndHandlerAction)registration.scheduler).invoke(new FullscreenSource(registration, 9));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Calls onChanged at most once with the whole set, as soon as one element is not
                // an ObservedState or has read kind 4; otherwise nothing is reported.
                SetObserver observer = (Channel2)this.target;
                Set set = (Set)object;
                if (set instanceof ScatterSetWrapper) {
                    ScatterSet scatterSet = ((ScatterSetWrapper)set).set;
                    Object[] elements = scatterSet.elements;
                    long[] metadata = scatterSet.metadata;
                    // The last metadata word is never scanned as a group, and an array shorter
                    // than two words means there is nothing to visit.
                    int lastGroup = metadata.length - 2;
                    // Walks the metadata group by group; a slot whose control byte has the high bit clear is full.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The constant equals the mask 0x8080808080808080, so the test is true
                            // when at least one of the 8 control bytes is full; a byte with its
                            // high bit set and low bit clear counts as unused, and a group of only
                            // unused bytes is skipped whole.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // slots is 8 for every group except lastGroup, which gets 7: with
                                // lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, but group 2 gives
                                // ~0 >>> 31 = 1.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks a full slot; the element
                                    // index is group * 8 + slot, and the word shifts right one
                                    // byte per slot so the next byte is tested.
                                    if ((word & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        if (!(element instanceof ObservedState) || ((ObservedState)element).hasReadKind(4)) {
                                            observer.onChanged(set);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Fewer than 8 slots means the last group was just scanned, so the
                                // loop ends.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable)set;
                // Any other set is iterated; an empty Collection returns early without creating an
                // iterator.
                if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!(element instanceof ObservedState) || ((ObservedState)element).hasReadKind(4)) {
                        observer.onChanged(set);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ScrollableNode node = (ScrollableNode)this.target;
                float f = ((Float)object).floatValue();
                float f2 = ((Float)object2).floatValue();
                // The scroll runs in a coroutine on the node's scope; TRUE is returned at once
                // without waiting for it.
                ObjectUtils.launch(node.coroutineScope(), null, null, new ScrollByTask(node, f, f2, null), 3);
                return Boolean.TRUE;
            }
            case 7: {
                // Folds over the emitting context's elements: object carries the running count,
                // each element whose key maps to that same element in collectContext adds one, and
                // a mismatch sets the count to Integer.MIN_VALUE.
                CheckedCollector collector = (CheckedCollector)this.target;
                int count = (Integer)object;
                ContextElementType element = (ContextElementType)object2;
                ContextKey key = element.getKey();
                ContextElementType collectElement = collector.collectContext.get(key);
                // For the job key the emitting job need not equal the collector's own: its parent
                // chain is climbed until the expected job or a job that is not a CoroutineResumer
                // is met, and a chain that runs out of parents leaves null.
                if (key == ItemId.jobKey) {
                    Callback5 expected = (Callback5)collectElement;
                    Callback5 current = (Callback5)element;
                    // Climbs the parent chain until the expected job or a non-resumer is reached.
                    while (current != null) {
                        if (current == expected || !(current instanceof CoroutineResumer)) {
                            result = current;
                            break;
                        }
                        ParentHandle parent = (ParentHandle)StateGate.parentLinks.get((CoroutineResumer)current);
                        if (parent != null) {
                            current = parent.getParent();
                            continue;
                        }
                        current = null;
                    }
                    // If the climb did not end on the expected job, the emission came from another
                    // coroutine and the flow invariant error is thrown.
                    if (result != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null expected job still passes when the climb ended at null, but it adds
                    // nothing to the count.
                    if (expected != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 6: {
                ComposeViewHolder holder = (ComposeViewHolder)this.target;
                Set set = (Set)object;
                // Change sets are only gathered under stateLock and while the recomposer's state
                // is at least Idle; otherwise the set is dropped and nothing is resumed.
                synchronized (holder.stateLock) {
                    if (((Recomposer.State)holder.state.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                        ScatterSet changes = holder.pendingChanges;
                        if (set instanceof ScatterSetWrapper) {
                            ScatterSet scatterSet = ((ScatterSetWrapper)set).set;
                            Object[] elements = scatterSet.elements;
                            long[] metadata = scatterSet.metadata;
                            int lastGroup = metadata.length - 2;
                            // Walks the metadata group by group; a slot whose control byte has the high bit clear is full.
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // Unlike the observer branch, this keeps every
                                                // element that is not an ObservedState or has read
                                                // kind 1, adding each to pendingChanges rather than
                                                // stopping at the first.
                                                if (!(element instanceof ObservedState) || ((ObservedState)element).hasReadKind(1)) {
                                                    changes.add(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (element instanceof ObservedState && !((ObservedState)element).hasReadKind(1)) continue;
                                changes.add(element);
                            }
                        }
                        // The continuation is taken inside the lock but resumed after leaving it,
                        // so resumeWith never runs while stateLock is held.
                        result = holder.nextContinuation();
                    }
                }
                if (result != null) {
                    Unit unit = Unit.INSTANCE;
                    ((Continuation2)result).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineFunction coroutineFunction = (CoroutineFunction)this.target;
                SaveScope scope = (SaveScope)object;
                // The wrapped function produces the list to save from the scope and the value.
                List list = (List)coroutineFunction.invoke(scope, object2);
                Collection collection = (Collection)list;
                int size = collection.size();
                for (int index = 0; index < size; ++index) {
                    Object item = list.get(index);
                    if (item != null) {
                        SaveableRegistry registry = scope.registry;
                        // Each non-null item must be accepted by the scope's registry; with no
                        // registry nothing is checked, and null items always pass.
                        if (registry != null && !registry.contains(item)) {
                            throw new IllegalArgumentException("item at index " + index + " can't be saved: " + item);
                        }
                    }
                }
                // An empty list saves as null; a non-empty one is copied into a new ArrayList.
                return !collection.isEmpty() ? new ArrayList<>(collection) : result;
            }
            case 4: {
                ComposableContent content = (ComposableContent)this.target;
                ((Integer)object2).getClass();
                content.render((RenderState)object, DelayUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                PassportSizeUtils dispatcher = (PassportSizeUtils)this.target;
                ((Integer)object).getClass();
                // object2 may match several of these checks, and each matching one applies
                // independently: listeners are recorded, lookups are dispatched and Releasables
                // are released.
                if (object2 instanceof ViewStateListener) {
                    ViewStateListener listener = (ViewStateListener)object2;
                    ScatterSet releasing = (ScatterSet)dispatcher.releasing;
                    // The releasing set is created on first use and kept on the dispatcher for
                    // later listeners.
                    if (releasing == null) {
                        ScatterSet defaultSet = DefaultHolder3.defaultInstance;
                        releasing = new ScatterSet();
                        dispatcher.releasing = releasing;
                    }
                    releasing.insert(listener);
                    ((NodeList2)dispatcher.callbacks).append(listener);
                }
                if (object2 instanceof SpanLookupBase) {
                    dispatcher.dispatch((SpanLookupBase)object2);
                }
                if (object2 instanceof Releasable) {
                    ((Releasable)object2).release();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AboutHeaderModel header = (AboutHeaderModel)this.target;
                int flags = (Integer)object2;
                // changed is false only when bits 0, 1 and 3 of flags equal exactly 2, e.g. flags
                // 2 give false and flags 3 give true; together with bit 0 it goes to
                // shouldExecute, which decides between drawing and skipping the group.
                boolean changed = (flags & 0xB) != 2;
                ComposerImpl composer = (ComposerImpl)(RenderState)object;
                if (composer.shouldExecute(flags & 1, changed)) {
                    String updateNote = header.getUpdateNote();
                    ComposableFilter modifier = DelayUtils.paddingXY(NoModifier.INSTANCE, 12.0f, 6.0f);
                    long l = ColorHelper.noteColor;
                    long l2 = CoroutineContextCheck.intToPackedFloat(13);
                    FontStyle fontStyle = new FontStyle(1);
                    // Draws the header's update note inside 12 horizontal and 6 vertical padding,
                    // using noteColor and font style 1.
                    TextComposables.text(updateNote, modifier, l, l2, fontStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262088);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AboutCardModel card = (AboutCardModel)this.target;
                ((Integer)object2).getClass();
                // The Integer argument is only null-checked; the card is always rendered with
                // changedFlags(9).
                CaptureSessionStore.renderCard(card, (RenderState)object, DelayUtils.changedFlags(9));
                return Unit.INSTANCE;
            }
            case 0: {
                VersionHistory history = (VersionHistory)this.target;
                int flags = (Integer)object2;
                boolean changed = (flags & 0xB) != 2;
                ComposerImpl composer = (ComposerImpl)(RenderState)object;
                if (composer.shouldExecute(flags & 1, changed)) {
                    ComposableFilter modifier = DelayUtils.padding(BaseModifier.INSTANCE, 16.0f);
                    VerticalAlignment alignment = MiscHelper.centerVertically;
                    // Builds a row padded by 16 and centred vertically, holding the version name
                    // and a trailing arrow icon.
                    RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(CategoryDbUtils.horizontalArrangement, alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    ComposableFilter materialized = DelayUtils.materializeModifier(composer, modifier);
                    DefaultTokens.INSTANCE.getClass();
                    DefaultLocalProvider factory = NodeSetters.factory;
                    // A new node is created from the factory only while inserting; otherwise the
                    // existing node is reused, and either way it then receives the measure policy,
                    // locals, key hash and modifier.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    CategoryDbUtils.emitIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                    CategoryDbUtils.emitIfChanged(composer, NodeSetters.setLocalMap, localMap);
                    CategoryDbUtils.emitIfActive(composer, keyHash, NodeSetters.setKeyHash);
                    CategoryDbUtils.launchOnState(composer, NodeSetters.applyOnAttach);
                    CategoryDbUtils.emitIfChanged(composer, NodeSetters.setModifier, materialized);
                    String versionName = history.getVersionName();
                    long l = CoroutineContextCheck.intToPackedFloat(15);
                    FontWeight fontWeight = FontWeight.titleWeight;
                    LocalKey colorsKey = ColorSchemes.localColors;
                    TextComposables.text(versionName, null, ((ThemeColors)composer.consume(colorsKey)).contentColor, l, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    ImageVector icon = CharFilter.arrowForward;
                    // The arrow icon is built once and cached.
                    if (icon == null) {
                        // The arrow path is drawn in a 24 by 24 viewport with a baseColor fill,
                        // then stored in CharFilter.arrowForward so later calls skip building it.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorHelper.baseColor);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        pathBuilder.moveTo(12.0f, 4.0f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineTo(16.17f, 11.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(12.17f);
                        pathBuilder.lineToRelative(-5.58f, 5.59f);
                        pathBuilder.lineTo(12.0f, 20.0f);
                        pathBuilder.lineToRelative(8.0f, -8.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
                        icon = builder.build();
                        CharFilter.arrowForward = icon;
                    }
                    // The arrow uses the theme content color at 60 percent alpha, fainter than the
                    // version text beside it.
                    ComposableLabels.drawLabel(icon, null, null, ColorHelper.withAlpha(((ThemeColors)composer.consume(colorsKey)).contentColor, 0.6f), composer, 48, 4);
                    // Closes the row node opened by startNode.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
