// Library cases of SortComparator that no app code reaches (not compiled).
package unnamed;

import android.util.Size;
import android.view.View;
import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Each case casts both arguments to the one type it orders and returns a negative, zero or
 * positive int for before, equal or after; objects of another type throw ClassCastException, and a
 * single sort must feed every pair through the same case.
 */
public final class SortComparator implements Comparator {
            /**
             * Orders two focus targets by where their layout nodes sit in the tree, comparing by
             * v() the first pair of ancestors at which their root-to-node chains part.
             */
            case 0 -> {
                LayoutNode a = (LayoutNode) aOrigin;
                LayoutNode b = (LayoutNode) bOrigin;
                // Attached nodes sort before detached ones; two detached nodes compare equal.
                if (!FocusUtils.isAttached(a) || !FocusUtils.isAttached(b)) {
                    if (FocusUtils.isAttached(a)) {
                        return -1;
                    } else if (FocusUtils.isAttached(b)) {
                        return 1;
                    }
                } else {
                    androidx.compose.ui.node.b commonAncestor = NodeUtil.requireLayoutNode(a);
                    androidx.compose.ui.node.b other = NodeUtil.requireLayoutNode(b);

                    // The same layout node gives 0 without walking ancestors.
                    if (!ObjectUtils.areEqual(commonAncestor, other)) {
                        // collect the ancestors of each node, root first
                        Object[] parentsAScratchPad = new androidx.compose.ui.node.b[16];
                        int sizeA = 0;
                        // Each ancestor reached through u() is put at index 0 after the earlier
                        // ones shift right, so once u() returns null the array reads root first:
                        // node n under parent p under root r ends as [r, p, n].
                        for (androidx.compose.ui.node.b node = commonAncestor; node != null; node = node.u()) {
                            int newSize = sizeA + 1;
                            // Growth takes double the capacity or newSize, whichever is larger:
                            // the 17th ancestor turns 16 slots into max(17, 32) = 32.
                            if (parentsAScratchPad.length < newSize) {
                                int oldCapacity = parentsAScratchPad.length;
                                Object[] copy = new Object[Math.max(newSize, oldCapacity * 2)];
                                System.arraycopy(parentsAScratchPad, 0, copy, 0, oldCapacity);
                                parentsAScratchPad = copy;
                            }

                            // The shift is skipped only for the first node, when there is nothing
                            // to move; each later node moves all sizeA entries, so a chain of
                            // depth d moves about d*d/2 elements.
                            if (sizeA != 0) {
                                System.arraycopy(parentsAScratchPad, 0, parentsAScratchPad, 1, sizeA);
                            }

                            parentsAScratchPad[0] = node;
                            sizeA++;
                        }

                        // The second chain starts again at 16 slots and grows on its own, giving
                        // an independent root-first chain of length sizeB.
                        Object[] parentsBScratchPad = new androidx.compose.ui.node.b[16];
                        int sizeB = 0;
                        for (androidx.compose.ui.node.b node = other; node != null; node = node.u()) {
                            int newSize = sizeB + 1;
                            if (parentsBScratchPad.length < newSize) {
                                int oldCapacity = parentsBScratchPad.length;
                                Object[] copy = new Object[Math.max(newSize, oldCapacity * 2)];
                                System.arraycopy(parentsBScratchPad, 0, copy, 0, oldCapacity);
                                parentsBScratchPad = copy;
                            }

                            if (sizeB != 0) {
                                System.arraycopy(parentsBScratchPad, 0, parentsBScratchPad, 1, sizeB);
                            }

                            parentsBScratchPad[0] = node;
                            sizeB++;
                        }

                        // Walks from the root down to the shorter chain's last level; the first
                        // level where the chains differ compares those two ancestors by v().
                        int maxDepth = Math.min(sizeA - 1, sizeB - 1);

                        // maxDepth is negative only when one chain is empty, which skips the walk.
                        if (maxDepth >= 0) {
                            int index = 0;

                            while (true) {
                                // Index 0 holds each root, so nodes in separate trees already
                                // differ there and are ordered by their roots' v(); two sibling
                                // nodes differ only at their own level and are ordered by their
                                // own v().
                                if (!ObjectUtils.areEqual(parentsAScratchPad[index], parentsBScratchPad[index])) {
                                    // v() of the two differing ancestors alone decides, so equal
                                    // v() values under one parent return 0 for distinct nodes.
                                    return ObjectUtils.compare(((androidx.compose.ui.node.b) parentsAScratchPad[index]).v(), ((androidx.compose.ui.node.b) parentsBScratchPad[index]).v());
                                }

                                // Stops at the shorter chain's last index; when that chain is a
                                // prefix of the other, the loop exits without a result.
                                if (index == maxDepth) {
                                    break;
                                }

                                ++index;
                            }
                        }

                        // Reached when no level differs, including when one node is an ancestor of
                        // the other.
                        CoroutineErrors.throwIllegalStateMessage("Could not find a common ancestor between the two FocusModifiers.");
                    }
                }

                return 0;
            }
            case 1 -> {
                LayoutCoordinates aNode = (LayoutCoordinates) aOrigin;
                LayoutCoordinates bNode = (LayoutCoordinates) bOrigin;
                // Float.compare, unlike <, ranks NaN above every number and -0.0 below 0.0.
                // Example: lefts 10 and 10 tie, tops 5 and 8 give -1, so the first sorts earlier.
                BoundsF aBounds = aNode.getBounds();
                BoundsF bBounds = bNode.getBounds();
                // Left, then top, bottom and right, all ascending.
                result = Float.compare(aBounds.left, bBounds.left);
                if (result == 0) {
                    result = Float.compare(aBounds.top, bBounds.top);
                    if (result == 0) {
                        // Bottom is compared before right, so two boxes with the same top-left
                        // corner order by height before width.
                        result = Float.compare(aBounds.bottom, bBounds.bottom);
                        if (result == 0) {
                            result = Float.compare(aBounds.right, bBounds.right);
                        }
                    }
                }

                return result;
            }
            case 2 -> {
                // Example: a with q 7 and b with q 3 give compare(3, 7) < 0, so a sorts first.
                androidx.compose.ui.node.b aNode = (androidx.compose.ui.node.b) aOrigin;
                androidx.compose.ui.node.b bNode = (androidx.compose.ui.node.b) bOrigin;
                // q descending; hashCode breaks ties so distinct nodes rarely compare 0, though
                // equal hashes still do.
                result = ObjectUtils.compare(bNode.q, aNode.q);
                if (result == 0) {
                    result = ObjectUtils.compare(aNode.hashCode(), bNode.hashCode());
                }

                return result;
            }
            case 3 -> {
                // Example: rights 50 and 30 give Float.compare(30, 50) = -1, so the box reaching
                // further right sorts first.
                LayoutCoordinates aNode = (LayoutCoordinates) aOrigin;
                LayoutCoordinates bNode = (LayoutCoordinates) bOrigin;
                BoundsF aBounds = aNode.getBounds();
                BoundsF bBounds = bNode.getBounds();
                // Mirror of kind 1: right descending first, top and bottom ascending, then left
                // descending.
                result = Float.compare(bBounds.right, aBounds.right);
                if (result == 0) {
                    result = Float.compare(aBounds.top, bBounds.top);
                    if (result == 0) {
                        result = Float.compare(aBounds.bottom, bBounds.bottom);
                        if (result == 0) {
                            result = Float.compare(bBounds.left, aBounds.left);
                        }
                    }
                }

                return result;
            }
            case 4 -> {
                // first must hold a BoundsF; pairs with equal top and bottom compare 0 whatever
                // else they hold, leaving their order to the sort.
                PairHolder aPair = (PairHolder) aOrigin;
                PairHolder bPair = (PairHolder) bOrigin;
                // Only top then bottom of the bounds in first; left and right are ignored.
                result = Float.compare(((BoundsF) aPair.first).top, ((BoundsF) bPair.first).top);
                if (result == 0) {
                    result = Float.compare(((BoundsF) aPair.first).bottom, ((BoundsF) bPair.first).bottom);
                }

                return result;
            }
            case 5 -> {
                // Element 1 of each row must be an int[] holding the key at index 0; a shorter row
                // or an empty array throws ArrayIndexOutOfBoundsException.
                Object[] aRow = (Object[]) aOrigin;
                Object[] bRow = (Object[]) bOrigin;
                // Kinds 5, 6, 16, 19 and 26 subtract ints, which orders correctly only while the
                // difference fits: Integer.MIN_VALUE minus 1 wraps to Integer.MAX_VALUE and
                // reverses the order.
                return ((int[]) aRow[1])[0] - ((int[]) bRow[1])[0];
            }
            case 6 -> {
                // Example: keys 3 and 7 give 3 - 7 = -4, so the first array sorts earlier.
                int[] aArray = (int[]) aOrigin;
                int[] bArray = (int[]) bOrigin;
                return aArray[0] - bArray[0];
            }
            case 7 -> {
                // Kinds 7 and 8 give the same ascending size ordering through compareValues.
                SizedItem aItem = (SizedItem) aOrigin;
                SizedItem bItem = (SizedItem) bOrigin;
                return ComparatorUtils.compareValues(aItem.size, bItem.size);
            }
            case 8 -> {
                SizedItem firstSize = (SizedItem) aOrigin;
                SizedItem secondSize = (SizedItem) bOrigin;
                return ComparatorUtils.compareValues(firstSize.size, secondSize.size);
            }
            case 9 -> {
                byte[] rightArray = (byte[]) aOrigin;
                byte[] leftArray = (byte[]) bOrigin;
                // Shorter arrays first; lengths are never negative, so this subtraction cannot
                // overflow.
                return rightArray.length - leftArray.length;
            }
            case 10 -> {
                // Equal priorities give 0, so a stable sort such as List.sort keeps such items in
                // their input order.
                SortableItem sortedLayers = (SortableItem) aOrigin;
                SortableItem currentLayer = (SortableItem) bOrigin;
                int sortedLayersPriority = sortedLayers.priority;
                int currentLayersPriority = currentLayer.priority;
                // Priorities are compared without subtraction, ascending.
                if (sortedLayersPriority == currentLayersPriority) {
                    result = 0;
                } else {
                    // Example: priorities 1 and 4 give -1, so priority 1 sorts first.
                    result = sortedLayersPriority > currentLayersPriority ? 1 : -1;
                }

                return result;
            }
            case 11 -> {
                // Sizes 10 and 4 give 4 - 10 = -6, so the size-10 value sorts first; the
                // subtraction has the same overflow limit as kinds 5 and 6.
                SizedValue sizedValue = (SizedValue) aOrigin;
                SizedValue sizedValueNextValue = (SizedValue) bOrigin;
                // Larger getSize() first.
                return sizedValueNextValue.getSize() - sizedValue.getSize();
            }
            case 12 -> {
                // Example: Z values 4 and 2 give -1, so the view at Z 4 sorts first.
                View compareFrom = (View) aOrigin;
                View compareTo = (View) bOrigin;
                WeakHashMap viewMap = ViewCompat.viewMap;
                float compareFromPriority = compareFrom.getZ();
                float compareToPriority = compareTo.getZ();
                // Higher Z first; a NaN on either side compares equal to everything.
                if (compareFromPriority > compareToPriority) {
                    result = -1;
                } else if (compareFromPriority < compareToPriority) {
                    result = 1;
                } else {
                    result = 0;
                }

                return result;
            }
            case 14 -> {
                // first must be a String; the pairs' second values take no part.
                PairHolder aPair = (PairHolder) aOrigin;
                PairHolder bPair = (PairHolder) bOrigin;
                return ComparatorUtils.compareValues((String) aPair.first, (String) bPair.first);
            }
            case 15 -> {
                androidx.compose.ui.node.b aNode = (androidx.compose.ui.node.b) aOrigin;
                androidx.compose.ui.node.b bNode = (androidx.compose.ui.node.b) bOrigin;
                // Same as kind 2 but with q ascending.
                result = ObjectUtils.compare(aNode.q, bNode.q);
                if (result == 0) {
                    result = ObjectUtils.compare(aNode.hashCode(), bNode.hashCode());
                }

                return result;
            }
            /**
             * Example: orders 2 and 5 give -3, so the order-2 item sorts first.
             */
            case 16 -> {
                return ((OrderedItem) aOrigin).order - ((OrderedItem) bOrigin).order;
            }
            case 17 -> {
                // Only getName() is compared, so the files' folders play no part; two files of the
                // same name in different folders are compared as equal strings.
                File file1 = (File) aOrigin;
                File file2 = (File) bOrigin;
                NaturalOrderComparator instance = NaturalOrderComparator.INSTANCE;
                return NaturalOrderComparator.compareNatural(file1.getName(), file2.getName());
            }
            case 18 -> {
                ScrollInfo scrollInfo1 = (ScrollInfo) aOrigin;
                ScrollInfo scrollInfo2 = (ScrollInfo) bOrigin;
                // Entries with a recyclerView come first, then immediate ones, then higher
                // velocity, then shorter distance.
                int type1 = scrollInfo1.recyclerView == null ? 1 : 0;
                int type2 = scrollInfo2.recyclerView == null ? 1 : 0;
                // type1 and type2 differ only when exactly one entry has a recyclerView, and that
                // entry gets -1 or 1 without the later fields being read.
                if (type1 != type2) {
                    if (scrollInfo1.recyclerView != null) {
                        result = -1;
                    } else {
                        result = 1;
                    }

                    return result;
                } else if (scrollInfo1.immediate != scrollInfo2.immediate) {
                    if (scrollInfo1.immediate) {
                        result = -1;
                    } else {
                        result = 1;
                    }

                    return result;
                } else {
                    // Velocities 5 and 9 give 9 - 5 = 4, so the faster entry sorts first;
                    // distances 3 and 8 then give 3 - 8 = -5, the nearer first; both subtract ints
                    // as kinds 5 and 6 do.
                    result = scrollInfo2.velocity - scrollInfo1.velocity;
                    if (result != 0) {
                        return result;
                    } else {
                        result = scrollInfo1.distance - scrollInfo2.distance;
                        if (result != 0) {
                            return result;
                        } else {
                            return 0;
                        }
                    }
                }
            }
            case 19 -> {
                WeightedItem aItem = (WeightedItem) aOrigin;
                WeightedItem bItem = (WeightedItem) bOrigin;
                return aItem.weight - bItem.weight;
            }
            case 20 -> {
                Comparable comparable = (Comparable) aOrigin;
                // Natural ordering of the first argument; a non-Comparable first argument throws
                // ClassCastException.
                return comparable.compareTo(bOrigin);
            }
            case 21 -> {
                ChannelProvider provider1 = (ChannelProvider) aOrigin;
                ChannelProvider provider2 = (ChannelProvider) bOrigin;
                // Each provider is judged by its own class loader; a null loader, which
                // getClassLoader returns for bootstrap classes, makes Class.forName search the
                // bootstrap loader.
                ClassLoader loader = provider1.getClass().getClassLoader();
                int priority1 = 3;
                int priority2 = 3;

                try {
                    // Passing false loads the class without running its static initializer; only
                    // whether it is found matters. A failure keeps the priority at 3.
                    Class.forName("android.app.Application", false, loader);
                    priority1 = 8;
                } catch (Exception e) {
                }

                loader = provider2.getClass().getClassLoader();

                try {
                    Class.forName("android.app.Application", false, loader);
                    priority2 = 8;
                } catch (Exception e) {
                }

                // Ascending: a provider whose loader finds android.app.Application (8) sorts after
                // one whose loader does not (3), since 8 - 3 = 5.
                return priority1 - priority2;
            }
            case 22 -> {
                // Only the area counts, so 100×400 and 200×200 compare equal at 40,000.
                Size a = (Size) aOrigin;
                Size b = (Size) bOrigin;
                // Areas are computed in long: 65536 × 65536 = 4,294,967,296 would overflow int.
                long aInt = ((long) a.getWidth()) * a.getHeight();
                long bInt = ((long) b.getWidth()) * b.getHeight();
                return ComparatorUtils.compareValues(aInt, bInt);
            }
            case 23 -> {
                DoublePoint aPoint = (DoublePoint) aOrigin;
                DoublePoint bPoint = (DoublePoint) bOrigin;
                // Kind 23 orders by y; kinds 24 and 25 both order by x.
                return ComparatorUtils.compareValues(aPoint.y, bPoint.y);
            }
            case 24 -> {
                DoublePoint aPoint = (DoublePoint) aOrigin;
                DoublePoint bPoint = (DoublePoint) bOrigin;
                return ComparatorUtils.compareValues(aPoint.x, bPoint.x);
            }
            case 25 -> {
                DoublePoint aPoint = (DoublePoint) aOrigin;
                DoublePoint bPoint = (DoublePoint) bOrigin;
                return ComparatorUtils.compareValues(aPoint.x, bPoint.x);
            }
            case 26 -> {
                IdentifiedItem a = (IdentifiedItem) aOrigin;
                IdentifiedItem b = (IdentifiedItem) bOrigin;
                // Example: ids 9 and 4 give 5, so the id-4 item sorts first.
                result = a.id - b.id;
                return result;
            }
            case 27 -> {
                Map.Entry aEntry = (Map.Entry) aOrigin;
                Map.Entry bEntry = (Map.Entry) bOrigin;
                // Kinds 27 and 28 both order entries by their Integer keys; non-Integer keys throw
                // ClassCastException.
                return ComparatorUtils.compareValues((Integer) aEntry.getKey(), (Integer) bEntry.getKey());
            }
            case 28 -> {
                Map.Entry aEntry = (Map.Entry) aOrigin;
                Map.Entry bEntry = (Map.Entry) bOrigin;
                return ComparatorUtils.compareValues((Integer) aEntry.getKey(), (Integer) bEntry.getKey());
            }
            /**
             * Any kind that no case above matches, 13 among them, falls into this branch and casts
             * both arguments to ItemGroup2.
             */
            default -> {
                // Each group ranks by the highest index of its outputs' itemIds in
                // ItemOrder.order. Example: with order [x, y, z], group A with outputs {z, x}
                // ranks 2 and B with {y} ranks 1, so B sorts first.
                ItemGroup2 aGroup = (ItemGroup2) aOrigin;
                ItemGroup2 bGroup = (ItemGroup2) bOrigin;
                // highest position in ItemOrder.order among each group's outputs
                Iterator iterator = aGroup.outputs.iterator();
                if (iterator.hasNext()) {
                    OutputConfig output = (OutputConfig) iterator.next();
                    Integer maxIndexA = ItemOrder.order.indexOf(output.itemId);
                    while (iterator.hasNext()) {
                        output = (OutputConfig) iterator.next();
                        Integer index = ItemOrder.order.indexOf(output.itemId);
                        // compareTo < 0 replaces the maximum only with a strictly larger index, so
                        // repeated itemIds do not change the rank.
                        if (maxIndexA.compareTo(index) < 0) {
                            maxIndexA = index;
                        }
                    }

                    // Group B's outputs are read only after A is known to have at least one
                    // output.
                    Iterator iteratorB = bGroup.outputs.iterator();
                    if (iteratorB.hasNext()) {
                        output = (OutputConfig) iteratorB.next();
                        Integer maxIndexB = ItemOrder.order.indexOf(output.itemId);
                        while (iteratorB.hasNext()) {
                            output = (OutputConfig) iteratorB.next();
                            Integer index = ItemOrder.order.indexOf(output.itemId);
                            if (maxIndexB.compareTo(index) < 0) {
                                maxIndexB = index;
                            }
                        }

                        // Equal ranks give 0, for example when both groups' highest-ranked outputs
                        // share the same itemId.
                        return ComparatorUtils.compareValues(maxIndexA, maxIndexB);
                    }
                }

                // Reached when either group has no outputs.
                XAesGcmProtoSerialization.throwNoSuchElement();
                return 0;
            }
}
