/*
 * Produces a saved-state Bundle whose source depends on kind. Kinds 0 and 2 return the Bundle
 * produced by the activity or fragment manager held in source. Kind 1 turns a registry snapshot of
 * lists into parcelable-list entries, and any other kind gathers a state holder's flows, nested
 * savers and regular values into one Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SavedStateProvider implements StateSaver {
    public final Object source;
    public final int kind;
    public SavedStateProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // unnamed.StateSaver
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.v((ComponentActivity) this.source);
            case 1:
                Map map = ((MultiBindingRegistry) this.source).snapshot();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // Lists that are not ArrayLists are copied into one, because
                    // putParcelableArrayList only accepts an ArrayList.
                    ArrayList arrayList = value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value);
                    bundle.putParcelableArrayList(key, arrayList);
                }
                return bundle;
            case 2:
                return ((FragmentManager) this.source).Y();
            default:
                StateHolder stateHolder = (StateHolder) this.source;
                // Each flow's current value and then each nested saver's Bundle are passed to set
                // under their keys, and both loops finish before regular is read.
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap((LinkedHashMap) stateHolder.flows).entrySet()) {
                    String key = (String) entry.getKey();
                    stateHolder.set(((ValueWrapper) ((ValueHolder) entry.getValue())).getValue(), key);
                }
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap((LinkedHashMap) stateHolder.savedStateProviders).entrySet()) {
                    String key = (String) entry.getKey();
                    stateHolder.set(((StateSaver) entry.getValue()).saveState(), key);
                }
                LinkedHashMap regular = (LinkedHashMap) stateHolder.regular;
                SavedPair[] savedPairs;
                // An empty regular map gives a zero-length pair array without building a list.
                if (regular.isEmpty()) {
                    savedPairs = new SavedPair[0];
                } else {
                    ArrayList pairs = new ArrayList<>(regular.size());
                    for (Map.Entry entry : (Set<Map.Entry>) regular.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        pairs.add(new SavedPair(key, value));
                    }
                    // Each key and value in regular becomes one SavedPair, in the LinkedHashMap's
                    // insertion order.
                    savedPairs = (SavedPair[]) pairs.toArray(new SavedPair[0]);
                }
                int length = savedPairs.length;
                // Arrays.copyOf with the full length hands bundleOf an equal-length copy of the
                // pairs.
                Bundle result = BundleUtils.bundleOf(Arrays.copyOf(savedPairs, length));
                return result;
        }
    }
}
