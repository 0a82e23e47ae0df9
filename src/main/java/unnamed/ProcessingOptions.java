/*
 * Snapshots CopyableOptions into final fields, with DEFAULT built from a fresh CopyableOptions
 * when the class loads. equals compares the superclass state, the seven flags, the keys of the
 * boolean sparse array, and the keyedValues maps entry by entry. hashCode mixes only the
 * superclass hash and the seven flags, so equal instances still get equal hashes while the sparse
 * arrays never affect the hash.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Immutable options built from {@link CopyableOptions}. */
public final class ProcessingOptions extends BaseProcessingOptions {

    /** The instance built from default {@link CopyableOptions}. */
    public static final ProcessingOptions DEFAULT;

    public final boolean enableCaching;

    public final boolean enableRetry;

    public final boolean enableLogging;

    public final boolean useTimestamps;

    public final boolean strictMode;

    public final boolean compressed;

    public final boolean verbose;

    /** Maps each key to a map of per-key values. */
    public final SparseArray keyedValues;

    /**
     * Holds the array taken from parameters.disabledKeys.
     */
    public final SparseBooleanArray enabledKeys;

    static {
        CopyableOptions options = new CopyableOptions();
        DEFAULT = new ProcessingOptions(options);
        // Passes keys 1000 through 1018 to the formatters once, at class load.
        FieldKeyBatch.formatAll(1000, 1001, 1002, 1003, 1004);
        FieldKeyBatch.formatAll(1005, 1006, 1007, 1008, 1009);
        FieldKeyBatch.formatAll(1010, 1011, 1012, 1013, 1014);
        FieldKeyFormat.format(1015);
        FieldKeyFormat.format(1016);
        FieldKeyFormat.format(1017);
        FieldKeyFormat.format(1018);
    }

    /** Constructs an instance from {@code parameters}. */
    public ProcessingOptions(CopyableOptions parameters) {
        // Lets the base class take its share of parameters before the fields here are copied.
        super(parameters);
        this.enableCaching = parameters.enableCaching;
        this.enableRetry = parameters.enableRetry;
        this.enableLogging = parameters.enableLogging;
        this.useTimestamps = parameters.useTimestamps;
        this.strictMode = parameters.strictMode;
        this.compressed = parameters.compressed;
        this.verbose = parameters.verbose;
        // Both sparse arrays are stored by reference, so later changes made through the
        // CopyableOptions' arrays show through this instance.
        this.keyedValues = parameters.keyedValues;
        this.enabledKeys = parameters.disabledKeys;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact-class check, so null and objects of any other type are unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProcessingOptions other = (ProcessingOptions) obj;
        if (!super.equals(other)) {
            return false;
        }
        if (this.enableCaching != other.enableCaching
            || this.enableRetry != other.enableRetry
            || this.enableLogging != other.enableLogging
            || this.useTimestamps != other.useTimestamps
            || this.strictMode != other.strictMode
            || this.compressed != other.compressed
            || this.verbose != other.verbose) {
            return false;
        }

        // Checking equality for enabledKeys; only the keys are compared.
        final SparseBooleanArray disabledKeys = this.enabledKeys;
        final SparseBooleanArray otherDisabledKeys = other.enabledKeys;
        // Equal sizes plus every key here being found in the other array prove the key sets are
        // identical, because sparse-array keys are unique. Keys {3,7} against {3,9} fail at 7.
        final int disabledKeysSize = disabledKeys.size();
        if (otherDisabledKeys.size() != disabledKeysSize) {
            return false;
        }
        for (int i = 0; i < disabledKeysSize; i++) {
            if (otherDisabledKeys.indexOfKey(disabledKeys.keyAt(i)) < 0) {
                return false;
            }
        }

        // Checking equality for keyedValues.
        final SparseArray keyedValues = this.keyedValues;
        final SparseArray otherKeyedValues = other.keyedValues;
        final int keyedValuesSize = keyedValues.size();
        if (otherKeyedValues.size() != keyedValuesSize) {
            return false;
        }
        for (int i = 0; i < keyedValuesSize; i++) {
            // The same key may sit at a different index in the other array, so its value is
            // fetched by that index.
            final int indexOfKey = otherKeyedValues.indexOfKey(keyedValues.keyAt(i));
            if (indexOfKey < 0) {
                return false;
            }
            if (!areMapsEqual((Map) keyedValues.valueAt(i), (Map) otherKeyedValues.valueAt(indexOfKey))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Int arithmetic wraps on overflow; only the superclass hash and the seven flags
        // contribute.
        int result = super.hashCode() + 31;
        result = 31 * result + (enableCaching ? 1 : 0);
        result = 961 * result + (enableRetry ? 1 : 0);
        result = 961 * result + (enableLogging ? 1 : 0);
        result = 28629151 * result + (useTimestamps ? 1 : 0);
        result = 31 * result + (strictMode ? 1 : 0);
        result = 31 * result + (compressed ? 1 : 0);
        result = 961 * result + (verbose ? 1 : 0);
        return 31 * result;
    }

    /**
     * Uses the same size-then-lookup argument as the key check in equals. Keys must be
     * TrackGroupArray instances, or the cast throws ClassCastException.
     */
    private static boolean areMapsEqual(Map first, Map second) {
        final int firstSize = first.size();
        if (second.size() != firstSize) {
            return false;
        }
        for (Map.Entry firstEntry : (Set<Map.Entry>) first.entrySet()) {
            final TrackGroupArray key = (TrackGroupArray) firstEntry.getKey();
            // Checking containsKey before get separates a missing key from a key mapped to null.
            if (!second.containsKey(key)) {
                return false;
            }
            if (!Objects.equals(firstEntry.getValue(), second.get(key))) {
                return false;
            }
        }
        return true;
    }
}
