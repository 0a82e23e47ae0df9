/*
 * Holds seven boolean permissions plus keyed value maps and a set of enabled keys. They are either
 * all enabled with empty containers or copied from a ProcessingOptions. The copy gets its own
 * SparseArray, top-level maps and SparseBooleanArray, so later changes to those containers in the
 * source do not show here.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class CopyableOptions extends BaseOptions {

    /**
     * Keyed option values: key -> map of values.
     */
    public final SparseArray valuesByKey;

    public final SparseBooleanArray enabledKeys;

    public final boolean allowCommit;
    public final boolean allowReset;
    public final boolean allowScroll;
    public final boolean allowZoom;
    public final boolean allowRotate;
    public final boolean allowFlip;
    public final boolean allowCrop;

    public CopyableOptions() {
        valuesByKey = new SparseArray();
        enabledKeys = new SparseBooleanArray();
        allowCommit = true;
        allowReset = true;
        allowScroll = true;
        allowZoom = true;
        allowRotate = true;
        allowFlip = true;
        allowCrop = true;
    }

    /**
     * Copies the settings of the given options; each keyed value map is copied as well.
     */
    public CopyableOptions(ProcessingOptions p) {
        // Base fields come from p through applyBase. The seven flags below then map one-to-one
        // from differently named fields of p.
        super(0);
        applyBase(p);

        allowCommit = p.enableCaching;
        allowReset = p.enableRetry;
        allowScroll = p.enableLogging;
        allowZoom = p.useTimestamps;
        allowRotate = p.strictMode;
        allowFlip = p.compressed;
        allowCrop = p.verbose;

        SparseArray source = p.keyedValues;
        SparseArray arrayCopy = new SparseArray();
        // Each value must be a Map, or the cast throws ClassCastException. Example: key 3 mapped
        // to {a=1} gets a new HashMap holding a=1 under key 3, while the objects inside the map
        // are shared.
        for (int i = 0; i < source.size(); i++) {
            arrayCopy.put(source.keyAt(i), new HashMap((Map) source.valueAt(i)));
        }
        valuesByKey = arrayCopy;

        enabledKeys = p.enabledKeys.clone();
    }
}
