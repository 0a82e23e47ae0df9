/*
 * Builds a default CaptureSettings from empty parts: two empty lists, options frozen from a fresh
 * MutableOptions, a template value of -1, and tags copied from a new MutableTagSet.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class DefaultConfiguration {
    public final CaptureSettings settings;

    public DefaultConfiguration() {
        HashSet hashSet = new HashSet<>();
        MutableOptions mutableOptions = MutableOptions.create();
        ArrayList arrayList = new ArrayList<>();
        TagSet mutableTags = MutableTagSet.create();
        Object templateOption = CaptureSettings.templateOption;
        ArrayList arrayList2 = new ArrayList<>(hashSet);
        ImmutableOptions options = ImmutableOptions.from(mutableOptions);
        ArrayList arrayList1 = new ArrayList<>(arrayList);
        TagSet emptyTags = TagSet.EMPTY;
        ArrayMap arrayMap2 = new ArrayMap<>();
        ArrayMap arrayMap1 = mutableTags.tags;
        // Copying each key into a new ArrayMap gives the TagSet its own map instead of sharing the
        // mutable tag set's map.
        for (String key : (Set<String>) arrayMap1.keySet())
            arrayMap2.put(key, arrayMap1.get(key));
        TagSet tagSet = new TagSet(arrayMap2);
        this.settings = new CaptureSettings(arrayList2, options, -1, arrayList1, tagSet);
    }
}
