/*
 * Records the revertible fields of a LayerBase as a map from field name to a copied or wrapped
 * value, and later compares snapshots or writes values back. The constructor chooses the copy for
 * each field from its FieldChangeMarker strategy. isDifferent defines what counts as a change, and
 * differsFrom applies it to every stored entry. restoreChanged uses it to write back only the
 * fields that changed, reaching nested LayerBase values through new snapshots.
 */
package unnamed;

import android.os.Parcel;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.FieldEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class to help save the state and restore the state
 */
public final class RevertibleSnapshot extends ConcurrentHashMap<String, Object> {

    // names of the fields marked as non-has-changes; they are skipped when two snapshots are compared
    public final HashSet<String> mNonHasChangesFields = new HashSet<>();

    /**
     * Copies the values of the model's revertible fields and stores them by field name
     *
     * @param revertibleModel
     */
    public RevertibleSnapshot(LayerBase revertibleModel) {
        revertibleModel.getClass().toString();

        // Fields come from the model's revertibleFields map, and each marker's strategy decides
        // how the current value is kept.
        for (Map.Entry<Field, FieldChangeMarker> entry : revertibleModel.revertibleFields.entrySet()) {
            Field field = entry.getKey();
            FieldChangeMarker revertMarker = entry.getValue();

            try {
                Object value = field.get(revertibleModel);
                FieldEnum strategy = revertMarker.strategy();

                // Allocate mutable object reference values using Parcel value copy approach
                // for other immutable values store as is (no need to copy them)
                switch (strategy) {

                    // Stores the result of a Parcel round trip instead of the model's own object.
                    case CLONE_INV_PROCESSOR:
                        value = cloneValue(value);
                        break;

                    // List items are wrapped in RevertibleListItem
                    case LIST_INV_PROCESSOR:
                        value = wrapListItems(value);
                        break;

                    case INTERF_INV_PROCESSOR:
                        // Interface-backed fields store a ProxyState around the proxy's delegate;
                        // restoreChanged later hands it back through restore.
                        value = new ProxyState(((ProxyInterface) value).delegate);
                        break;
                }

                // Null values, including a failed or unsupported copy, are not stored, so get
                // returns null for that field later; ConcurrentHashMap also rejects null keys and
                // values.
                if (field.getName() != null && value != null) {

                    if(revertMarker.isNonHasChangesMarker()) {
                        mNonHasChangesFields.add(field.getName());
                    }

                    put(field.getName(), value);
                }

            } catch (IllegalAccessException e) {
                // An inaccessible field is logged and left out of the snapshot.
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Writes the value to a Parcel, rewinds to position 0 and reads it back with the value's class
     * loader; the Parcel is recycled after a successful read. Null input returns null. On failure
     * the error is logged and passed to AppLog.throwRuntime, and null is returned if that call
     * returns.
     */
    public static Object cloneValue(Object value) {

        if (value == null) {
            return null;
        }
        try {
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(value);
            parcel.setDataPosition(0);
            Object clone = parcel.readValue(value.getClass().getClassLoader());
            parcel.recycle();
            return clone;
        } catch (Exception e) {
            ErrorLogger.log(e);
            AppLog.throwRuntime(e);
            return null;
        }
    }

    /**
     * Returns null for null input or, after a warning, for a value that is not a List; otherwise
     * returns a new list wrapping each element in order.
     */
    public static ArrayList<RevertibleListItem> wrapListItems(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof List) {
            List list = (List) value;
            ArrayList<RevertibleListItem> result = new ArrayList<>(list.size());
            for (Object object : list) {
                // Every element must be a EffectChain.Effect, or the cast throws.
                result.add(new RevertibleListItem((EffectChain.Effect) object));
            }
            return result;

        } else {
            android.util.Log.w("RevertibleSnapshot", "SET_LIST_RVRT Strategy for type " + value.getClass() + " is not possible");
            return null; //unsupported type
        }
    }

    public static boolean isDifferent(Object objectValue1, Object objectValue2) {

        // Exactly one null counts as different. Two nulls fall through to the identity test below
        // and count as equal.
        if ((objectValue1 == null || objectValue2 == null) && objectValue1 != objectValue2) {
            return true;
        }

        // Lists compare by size and then element by element in order, recursively.
        if (objectValue1 instanceof List && objectValue2 instanceof List) {
            List list1 = (List) objectValue1;
            List list2 = (List) objectValue2;
            if (list1.size() != list2.size()) {
                return true;
            }
            for (int i = 0, len = list1.size(); i < len; i++) {
                if (isDifferent(list1.get(i), list2.get(i))) {
                    return true;
                }
            }

        } else if (objectValue1 instanceof Map && objectValue2 instanceof Map) {

            Map map1 = (Map) objectValue1;
            Map map2 = (Map) objectValue2;
            if (map1.size() != map2.size()) {
                return true;
            }
            // Each key of map1 is looked up in map2. A key missing from map2 yields null, so it
            // differs unless map1 also maps it to null.
            for (Object key : map1.keySet()) {
                if (isDifferent(map1.get(key), map2.get(key))) {
                    return true;
                }
            }

        } else if (objectValue1 instanceof Set && objectValue2 instanceof Set) {

            Set set1 = (Set) objectValue1;
            Set set2 = (Set) objectValue2;
            if (set1.size() != set2.size()) {
                return true;
            }
            // Sets compare by size and by contains, so their elements are matched with their own
            // equals and hashCode, not with this method.
            for (Object el : set1) {
                if (!set2.contains(el)) {
                    return true;
                }
            }

        } else if (objectValue1 instanceof LayerBase && objectValue2 instanceof LayerBase) {
            LayerBase filter1 = (LayerBase) objectValue1;
            LayerBase filter2 = (LayerBase) objectValue2;
            // Layers of different classes differ outright. Layers of the same class are compared
            // through fresh snapshots of their revertible fields.
            if (objectValue1.getClass() != objectValue2.getClass()) {
                return true; //change was a filter replacement
            } else {
                RevertibleSnapshot prevState = new RevertibleSnapshot(filter1);
                RevertibleSnapshot nextState = new RevertibleSnapshot(filter2);

                if (prevState.differsFrom(nextState)) {
                    return true;
                }
            }

        } else if (objectValue1 instanceof EffectChain.Effect && objectValue2 instanceof EffectChain.Effect &&
                (objectValue1.getClass() == objectValue2.getClass()) ||
                (objectValue1 == objectValue2 || objectValue1.equals(objectValue2))) {
            // By operator precedence, this branch is taken for two effects of the same class,
            // whatever their contents, and for any identical or equal pair.
            return false;
        } else if (objectValue1 instanceof FloatQuad && objectValue2 instanceof FloatQuad) {
            FloatQuad filter1 = (FloatQuad) objectValue1;
            FloatQuad filter2 = (FloatQuad) objectValue2;
            if ((objectValue1 == objectValue2 || objectValue1.equals(objectValue2))) {
                return false;
            } else if (objectValue1.getClass() != objectValue2.getClass()) {
                return true; //change was a filter replacement
            } else {
                // Same-class quads differ only if some component differs by more than 0.001: 1.0
                // and 1.0005 count as equal.
                return !(Math.abs(filter2.v0 - filter1.v0) <= 0.001f)
                        || !(Math.abs(filter2.v1 - filter1.v1) <= 0.001f)
                        || !(Math.abs(filter2.v2 - filter1.v2) <= 0.001f)
                        || !(Math.abs(filter2.v3 - filter1.v3) <= 0.001f);

            }
        } else {
            // Any other unequal pair, including mixed kinds such as a List and a Set, is
            // different.
            return true;
        }
        return false;
    }

    /**
     * To compare to RevertibleSnapshot object
     *
     * @param next
     * @return
     */
    public final boolean differsFrom(RevertibleSnapshot next) {
        // Unequal entry counts count as a change, for example a field that is stored in one
        // snapshot but null in the other.
        if (entrySet().size() != next.entrySet().size()) {
            return true;
        }

        for (Entry<String, Object> entry : entrySet()) {
            // Only this snapshot's non-has-changes set is consulted, and only the keys of this
            // snapshot are checked.
            if(mNonHasChangesFields.contains(entry.getKey())) {
                //if its marked non has changes then means it has no effect it has changes or not
                continue;
            }
            Object prevValue = entry.getValue();
            Object nextValue = next.get(entry.getKey());
            if (isDifferent(prevValue, nextValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the stored values back into the model's revertible fields that differ from them.
     *
     * @param revertibleModel
     * @return whether any field was changed
     */
    public final boolean restoreChanged(LayerBase revertibleModel) {

        boolean changed = false;

        for (Map.Entry<Field, FieldChangeMarker> entry : revertibleModel.revertibleFields.entrySet()) {
            Field field = entry.getKey();
            FieldChangeMarker marker = entry.getValue();

            //fields marked only-has-changes are not reverted
            if(marker.isOnlyHasChangesMarker()) {
                continue;
            }
            try {
                // A field absent from the snapshot reads as null here.
                Object prevValue = get(field.getName());
                Object nextValue = field.get(revertibleModel);

                //if new value and prevValue is same then means nothing has changed
                if (!isDifferent(nextValue, prevValue)) {
                    continue;
                }

                // changed is set before the strategy branch, so it stays true even when a list
                // field is then skipped.
                changed = true;
                if (marker.strategy() == FieldEnum.CLONE_INV_PROCESSOR) {
                    // The stored value passes through cloneValue again instead of the stored
                    // instance being written.
                    field.set(revertibleModel, cloneValue(prevValue));

                } else if (marker.strategy() == FieldEnum.INTERF_INV_PROCESSOR) {
                    ((ProxyInterface) nextValue).restore(prevValue);

                } else if (marker.strategy() == FieldEnum.LIST_INV_PROCESSOR) {
                    // The current list is cleared in place and refilled from the stored wrappers,
                    // and each LayerBase child is first reverted to its stored snapshot. Entries
                    // that are not RevertibleListItem are dropped.
                    if (!(prevValue instanceof List)) {
                        continue; // unsupported list wrapping
                    }
                    List list = (List) field.get(revertibleModel);
                    if (list == null) {
                        continue;
                    }
                    list.clear();
                    Iterator itr = ((List) prevValue).iterator();
                    while (itr.hasNext()) {
                        Object child = itr.next();
                        if (child instanceof RevertibleListItem) {
                            RevertibleListItem item = (RevertibleListItem) child;
                            RevertibleSnapshot childState = item.snapshot;
                            EffectChain.Effect prevChild = item.layer;

                            // we restore child state, if the state was stored
                            if (prevChild instanceof LayerBase && childState != null) {
                                ((LayerBase) prevChild).revertState(childState);
                            }

                            list.add(prevChild);
                        }
                    }
                } else {
                    // Field.set throws IllegalArgumentException when given null for a primitive
                    // field, so such fields are left as they are.
                    if (field.getType().isPrimitive() && prevValue == null) {
                        continue;
                    }
                    field.set(revertibleModel, prevValue);
                }

            } catch (IllegalAccessException e) {
                ErrorLogger.log(e);
            }
        }
        return changed;
    }
}
