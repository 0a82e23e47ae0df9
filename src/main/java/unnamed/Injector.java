/*
 * One two-argument function type whose behaviour is picked by variant, with a shared constant for
 * each of the thirty cases. Variants 0 to 6 push an update block, release block, modifier,
 * density, lifecycle owner, saved-state owner or layout direction onto the View that
 * FileHelper.requireViewHolder returns for a LayoutNode. Variant 7 folds elements into a
 * comma-separated string, 8 and 9 are empty composable bodies, 10 ignores its input, and 11 to 13
 * apply a measure policy, modifier or composition locals to a layout node. The rest merge two
 * property values: 22 always throws, 16 and 26 concatenate, 14 defers to CollectionUtils.plus, and
 * the others keep the first value.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Injector extends LambdaBase implements CoroutineFunction {
    public static final Injector SET_UPDATE_BLOCK = new Injector(2, 0);
    public static final Injector SET_RELEASE_BLOCK = new Injector(2, 1);
    public static final Injector SET_MODIFIER = new Injector(2, 2);
    public static final Injector SET_DENSITY = new Injector(2, 3);
    public static final Injector SET_LIFECYCLE_OWNER = new Injector(2, 4);
    public static final Injector SET_SAVED_STATE_REGISTRY_OWNER = new Injector(2, 5);
    public static final Injector SET_LAYOUT_DIRECTION = new Injector(2, 6);
    public static final Injector JOIN_ELEMENTS = new Injector(2, 7);
    public static final Injector EMPTY_CONTENT = new Injector(2, 8);
    public static final Injector EMPTY_CONTENT_SECONDARY = new Injector(2, 9);
    public static final Injector IGNORE_INT = new Injector(2, 10);
    public static final Injector SET_MEASURE_POLICY = new Injector(2, 11);
    public static final Injector SET_NODE_MODIFIER = new Injector(2, 12);
    public static final Injector SET_COMPOSITION_LOCALS = new Injector(2, 13);
    public static final Injector JOIN_LISTS = new Injector(2, 14);
    public static final Injector KEEP_FIRST_AUTOFILL = new Injector(2, 15);
    public static final Injector MERGE_LISTS = new Injector(2, 16);
    public static final Injector KEEP_FIRST_SEMANTICS_VALUE = new Injector(2, 17);
    public static final Injector KEEP_FIRST_RESULT = new Injector(2, 18);
    public static final Injector KEEP_FIRST_UNIT = new Injector(2, 19);
    public static final Injector KEEP_FIRST_UNIT_SECOND = new Injector(2, 20);
    public static final Injector KEEP_FIRST_UNIT_THIRD = new Injector(2, 21);
    public static final Injector REJECT_PANE_TITLE = new Injector(2, 22);
    public static final Injector KEEP_FIRST_INT_HOLDER = new Injector(2, 23);
    public static final Injector KEEP_FIRST_OUTLINE = new Injector(2, 24);
    public static final Injector KEEP_FIRST_STRING = new Injector(2, 25);
    public static final Injector APPEND_LISTS = new Injector(2, 26);
    public static final Injector KEEP_FIRST_FLOAT = new Injector(2, 27);
    public static final Injector KEEP_FIRST_STRING_SECOND = new Injector(2, 28);
    public static final Injector KEEP_FIRST_BOOLEAN = new Injector(2, 29);

    /**
     * Selects the branch in invoke; 29 and any value not listed fall to the Boolean keep-first
     * default.
     */
    public final int variant;

    /**
     * i is passed to LambdaBase, and every constant passes 2, the number of arguments invoke
     * takes; i2 becomes the variant.
     */
    public Injector(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult result = null;
        boolean z2 = false;
        int i = 1;
        // Side-effect variants return this shared unit; the merge variants return one of their
        // inputs or a new list.
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.variant) {
            case 0: {
                androidx.compose.ui.node.LayoutNode layoutNode = (androidx.compose.ui.node.LayoutNode) obj;
                ActionFunction updateBlock = (ActionFunction) obj2;
                FileHelper.requireViewHolder(layoutNode).setUpdateBlock(updateBlock);
                return unit;
            }
            case 1: {
                androidx.compose.ui.node.LayoutNode layoutNode2 = (androidx.compose.ui.node.LayoutNode) obj;
                ActionFunction releaseBlock = (ActionFunction) obj2;
                FileHelper.requireViewHolder(layoutNode2).setReleaseBlock(releaseBlock);
                return unit;
            }
            case 2: {
                androidx.compose.ui.node.LayoutNode layoutNode3 = (androidx.compose.ui.node.LayoutNode) obj;
                ComposableFilter modifier = (ComposableFilter) obj2;
                FileHelper.requireViewHolder(layoutNode3).setModifier(modifier);
                return unit;
            }
            case 3: {
                androidx.compose.ui.node.LayoutNode layoutNode4 = (androidx.compose.ui.node.LayoutNode) obj;
                ScreenDensity density = (ScreenDensity) obj2;
                FileHelper.requireViewHolder(layoutNode4).setDensity(density);
                return unit;
            }
            case 4: {
                androidx.compose.ui.node.LayoutNode layoutNode5 = (androidx.compose.ui.node.LayoutNode) obj;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) obj2;
                FileHelper.requireViewHolder(layoutNode5).setLifecycleOwner(lifecycleOwner);
                return unit;
            }
            case 5: {
                androidx.compose.ui.node.LayoutNode layoutNode6 = (androidx.compose.ui.node.LayoutNode) obj;
                SavedStateOwner registryOwner = (SavedStateOwner) obj2;
                FileHelper.requireViewHolder(layoutNode6).setSavedStateRegistryOwner(registryOwner);
                return unit;
            }
            case 6: {
                androidx.compose.ui.node.LayoutNode layoutNode7 = (androidx.compose.ui.node.LayoutNode) obj;
                LayoutDirection direction = (LayoutDirection) obj2;
                View view = FileHelper.requireViewHolder(layoutNode7);
                // Ltr sets i to 0 and falls into the Rtl case, while Rtl keeps the initial 1.
                // These are the values View.setLayoutDirection uses for left-to-right and
                // right-to-left. Any other direction reports an unexpected branch and returns
                // null.
                switch (direction) {
                    case Ltr:
                        i = 0;
                        // falls through to apply the direction
                    case Rtl:
                        view.setLayoutDirection(i);
                        result = unit;
                        break;
                    default:
                        SwitchErrors.unexpectedBranch();
                        break;
                }
                return result;
            }
            case 7: {
                String acc = (String) obj;
                LayoutMeasurable element = (LayoutMeasurable) obj2;
                // Folding A and then B over an empty string gives "A" and then "A, B": the
                // separator is added only before the second and later elements.
                if (acc.length() == 0) {
                    acc = element.toString();
                } else {
                    acc = acc + ", " + element;
                }
                return acc;
            }
            case 8: {
                RenderState w2 = (RenderState) obj;
                int intValue = ((Number) obj2).intValue();
                // Bit 0 goes to shouldExecute as the changed flag, and the second flag is true
                // unless the low two bits are exactly 2. For example, 2 gives (0, false) and 3
                // gives (1, true). When nothing needs to run, the group is skipped; otherwise
                // there is no content to emit.
                if ((intValue & 3) != 2) {
                    z2 = true;
                }
                int changedBit = intValue & 1;
                CompositionWriter e = (CompositionWriter) w2;
                if (!e.shouldExecute(changedBit, z2)) {
                    e.skipToGroupEnd();
                    return unit;
                }
                return unit;
            }
            case 9: {
                RenderState w3 = (RenderState) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same check as variant 8, for the second empty-content constant.
                if ((intValue2 & 3) != 2) {
                    z2 = true;
                }
                int changedBit2 = intValue2 & 1;
                CompositionWriter e2 = (CompositionWriter) w3;
                if (!e2.shouldExecute(changedBit2, z2)) {
                    e2.skipToGroupEnd();
                    return unit;
                }
                return unit;
            }
            case 10: {
                DefaultTokens dropdownItemDefaults = (DefaultTokens) obj;
                ((Number) obj2).intValue();
                // Only checks that the tokens object is non-null; the int is unboxed and dropped.
                dropdownItemDefaults.getClass();
                return unit;
            }
            case 11: {
                // The DefaultTokens argument must really be a LayoutNode for the cast below, and
                // its c0 receives the measure policy.
                DefaultTokens s2 = (DefaultTokens) obj;
                MeasureStrategy measurePolicy = (MeasureStrategy) obj2;
                ((androidx.compose.ui.node.LayoutNode) s2).c0(measurePolicy);
                return unit;
            }
            case 12: {
                // Same cast as variant 11, with the modifier passed to the node's d0.
                DefaultTokens s3 = (DefaultTokens) obj;
                ComposableFilter modifier2 = (ComposableFilter) obj2;
                ((androidx.compose.ui.node.LayoutNode) s3).d0(modifier2);
                return unit;
            }
            case 13: {
                DefaultTokens s6 = (DefaultTokens) obj;
                NodeCompositionLocals locals = (NodeCompositionLocals) obj2;
                androidx.compose.ui.node.LayoutNode layoutNode8 = (androidx.compose.ui.node.LayoutNode) s6;
                // Stores the locals in the node's C field, then passes the density resolved from
                // them to Z.
                layoutNode8.C = locals;
                ModifierNodeChain chain = layoutNode8.G;
                LocalKey densityKey = LayoutNodeKeys.localDensity;
                CompositionScope scope = (CompositionScope) locals;
                scope.getClass();
                layoutNode8.Z((ScreenDensity) AppUtils2.resolveValue(scope, densityKey));
                LocalKey directionKey = LayoutNodeKeys.localLayoutDirection;
                CompositionScope scope2 = (CompositionScope) locals;
                LayoutDirection value = (LayoutDirection) AppUtils2.resolveValue(scope2, directionKey);
                // Work happens only when the resolved direction differs from the node's A. The
                // code then stores the value, calls D on the node, B on the parent when there is
                // one, and C on the node. Finally it calls onLayoutDirectionChange on every node
                // in the modifier chain from the head.
                if (layoutNode8.A != value) {
                    layoutNode8.A = value;
                    layoutNode8.D();
                    androidx.compose.ui.node.LayoutNode parent = layoutNode8.u();
                    if (parent != null) {
                        parent.B();
                    }
                    layoutNode8.C();
                    for (LazyListNode lazyListNode = (LazyListNode) chain.head; lazyListNode != null; lazyListNode = lazyListNode.child) {
                        lazyListNode.onLayoutDirectionChange();
                    }
                }
                // The view configuration is resolved from the same scope used for the direction
                // and passed to e0.
                layoutNode8.e0((NodeInfo) AppUtils2.resolveValue(scope2, LayoutNodeKeys.localViewConfiguration));
                LazyListNode lazyListNode2 = (LazyListNode) chain.head;
                // walk the chain while nodes of kind 0x8000 remain below
                if ((lazyListNode2.aggregateChildKindSet & 0x8000) != 0) {
                    // The outer walk follows child links and returns once the current node's
                    // aggregateChildKindSet lacks bit 0x8000, so nodes after that point are not
                    // visited.
                    for (; lazyListNode2 != null; lazyListNode2 = lazyListNode2.child) {
                        if ((lazyListNode2.kindSet & 0x8000) != 0) {
                            LazyListNode lazyListNode3 = lazyListNode2;
                            NodeList2 stack = null;
                            while (lazyListNode3 != null) {
                                // A delegating node's inner node is invalidated now if attached,
                                // or otherwise flagged to be invalidated once it attaches.
                                if (lazyListNode3 instanceof DelegatingLayoutNode) {
                                    LazyListNode delegateNode = lazyListNode3.node;
                                    if (delegateNode.isAttached) {
                                        LayoutNodeUtils.autoInvalidateUpdatedNode(delegateNode);
                                    } else {
                                        delegateNode.updatedNodeAwaitingAttachForInvalidation = true;
                                    }
                                } else if ((lazyListNode3.kindSet & 0x8000) != 0 && lazyListNode3 instanceof BranchNode) {
                                    // For a branch node, the first delegate with the bit is
                                    // followed directly. When a second one appears, the pending
                                    // node and every further match go on a stack created with room
                                    // for 16.
                                    LazyListNode delegateChild = ((BranchNode) lazyListNode3).delegate;
                                    int i5 = 0;
                                    for (; delegateChild != null; delegateChild = delegateChild.child) {
                                        if ((delegateChild.kindSet & 0x8000) != 0) {
                                            i5++;
                                            if (i5 == 1) {
                                                lazyListNode3 = delegateChild;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeList2(new LazyListNode[16]);
                                                }
                                                if (lazyListNode3 != null) {
                                                    stack.add(lazyListNode3);
                                                    lazyListNode3 = null;
                                                }
                                                stack.add(delegateChild);
                                            }
                                        }
                                    }
                                    // Exactly one match continues the inner loop with that
                                    // delegate. Zero or several matches fall through to
                                    // NodeUtil.pop for the next node to visit.
                                    if (i5 == 1) {
                                        continue;
                                    }
                                }
                                lazyListNode3 = NodeUtil.pop(stack);
                            }
                        }
                        if ((lazyListNode2.aggregateChildKindSet & 0x8000) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 14: {
                List list = (List) obj;
                List list2 = (List) obj2;
                // A null first list is replaced by SignalSource.INSTANCE; CollectionUtils.plus
                // then receives the second list and that collection, in that order.
                Collection collection = (Collection) (list == null ? SignalSource.INSTANCE : list);
                return CollectionUtils.plus((Iterable) list2, collection);
            }
            case 15: {
                AutofillDataType cr1 = (AutofillDataType) obj;
                AutofillDataType cr2 = (AutofillDataType) obj2;
                // Keep-first merge: the second value is cast only, which checks its type, and is
                // otherwise dropped. Variants 17 to 21, 24, 25 and 28 behave the same for their
                // own types.
                return cr1;
            }
            case 16: {
                List list3 = (List) obj;
                List list4 = (List) obj2;
                // A null first list returns the second list itself, not a copy. Otherwise a new
                // list holds the first's items followed by the second's; for example, [a] and [b]
                // give [a, b], and neither input is changed.
                if (list3 == null) {
                    return list4;
                }
                ArrayList arrayList = new ArrayList(list3);
                arrayList.addAll(list4);
                return arrayList;
            }
            case 17: {
                SemanticsValue first = (SemanticsValue) obj;
                SemanticsValue second = (SemanticsValue) obj2;
                return first;
            }
            case 18: {
                ResultValue rr1 = (ResultValue) obj;
                ResultValue rr2 = (ResultValue) obj2;
                return rr1;
            }
            case 19: {
                UnitResult unit2 = (UnitResult) obj;
                UnitResult unit3 = (UnitResult) obj2;
                return unit2;
            }
            case 20: {
                UnitResult unit4 = (UnitResult) obj;
                UnitResult unit5 = (UnitResult) obj2;
                return unit4;
            }
            case 21: {
                UnitResult unit6 = (UnitResult) obj;
                UnitResult unit7 = (UnitResult) obj2;
                return unit6;
            }
            case 22: {
                String s4 = (String) obj;
                String str = (String) obj2;
                // Always throws, whatever the two strings are.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 23: {
                IntHolder intHolder = (IntHolder) obj;
                // The second holder's value is read and dropped, so a null second holder throws
                // here even though the first is returned.
                int i6 = ((IntHolder) obj2).value;
                return intHolder;
            }
            case 24: {
                OutlineFactory outline = (OutlineFactory) obj;
                OutlineFactory outline2 = (OutlineFactory) obj2;
                return outline;
            }
            case 25: {
                String s5 = (String) obj;
                String str2 = (String) obj2;
                return s5;
            }
            case 26: {
                List list5 = (List) obj;
                List list6 = (List) obj2;
                // Same as variant 16: returns the second list when the first is null, or else a
                // new combined copy.
                if (list5 == null) {
                    return list6;
                }
                ArrayList arrayList2 = new ArrayList(list5);
                arrayList2.addAll(list6);
                return arrayList2;
            }
            case 27: {
                // The second value is unboxed and dropped, so it must be a non-null Number; the
                // first Float is returned.
                Float f = (Float) obj;
                ((Number) obj2).floatValue();
                return f;
            }
            case 28: {
                String str3 = (String) obj;
                String str4 = (String) obj2;
                return str3;
            }
            default: {
                // Covers variant 29: the second Boolean must be non-null to unbox, and the first
                // is returned.
                Boolean firstValue = (Boolean) obj;
                ((Boolean) obj2).booleanValue();
                return firstValue;
            }
        }
    }
}
