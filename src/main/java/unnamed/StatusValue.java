/*
 * Bundles unrelated uses of one int value, told apart by mType: split-support status constants
 * (type 2), a lazily created shared instance (type 3), resource-id values from fromValue (type 4),
 * log-level checks, dimension conversion, a hash accumulator and a mask lookup. Most methods read
 * mValue directly and ignore mType. Only hashCode, toString and getStatus switch on the type, and
 * getStatus returns mValue in every case.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

// Small int-backed value whose meaning depends on the type it was created with.
public class
StatusValue {

    public static final String[] PROPAGATION_KEYS =
            new String[]{
                    "android:visibilityPropagation:visibility", "android:visibilityPropagation:center"
            };

    /**
     * These constants use type 2, so toString prints their SplitSupportStatus names from mValue 0,
     * 1 and 2.
     */
    public static final StatusValue AVAILABLE = new StatusValue(0, 2, (byte) 0);
    public static final StatusValue UNAVAILABLE = new StatusValue(1, 2, (byte) 0);
    public static final StatusValue ERROR = new StatusValue(2, 2, (byte) 0);


    /**
     * Public and mutable: fromValue and hashDouble change it after construction.
     */
    public int mValue;

    /**
     * Written only under LOCK in getInstance, so concurrent first calls still create a single
     * instance.
     */
    public static volatile StatusValue sInstance;

    public static final Object LOCK = new Object();

    /**
     * Type 4 takes the constructor's default branch and starts at Integer.MIN_VALUE, which is then
     * replaced by value.
     */
    public static StatusValue fromValue(final int value) {
        StatusValue stringResource = new StatusValue(4);
        stringResource.mValue = value;
        return stringResource;
    }


    public static StatusValue getInstance() {
        StatusValue instance;
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new StatusValue(3, 0, (byte) 0);
            }
            instance = sInstance;
        }
        return instance;
    }

    /**
     * Prefixes "WM-" and keeps at most 20 characters of the tag, so the result never exceeds 23. A
     * 25-character tag keeps its first 20 characters, and a 20-character tag is kept whole. A null
     * tag throws.
     */
    public static String tagFor(String tag) {
        final int maxLength = 23;
        int n = tag.length();
        StringBuilder tagPrefix = new StringBuilder(maxLength);
        tagPrefix.append("WM-");
        if (n >= maxLength - 3) {
            tagPrefix.append(tag.substring(0, maxLength - 3));
        } else {
            tagPrefix.append(tag);
        }
        return tagPrefix.toString();
    }


    /**
     * Type 9 starts at 1000, type 17 takes the next IdSource id, and every other type starts at
     * Integer.MIN_VALUE, which resolveDimension treats as unset.
     */
    public StatusValue(int type) {
        mType = type;
        switch (type) {
            case 9:
                mValue = 1 * 1000;
                break;
            case 17:
                mValue = IdSource.next();
                break;
            default:
                mValue = Integer.MIN_VALUE;
        }
    }

    /**
     * marker only selects this overload and is not stored.
     */
    public StatusValue(int value, int type, byte marker) {
        mType = type;
        mValue = value;
    }

    /**
     * Folds a double into mValue the way Double.hashCode does: the high and low 32 bits of its bit
     * pattern are XORed and added to mValue*31. From 0, hashing 1.0 gives 0x3FF00000.
     */
    public void hashDouble(double z) {
        long bits = Double.doubleToLongBits(z);
        mValue = mValue * 31 + (int) (bits ^ (bits >>> 32));
    }

    /**
     * For the MIN_VALUE sentinel the result is 0; otherwise mValue is read as dp, converted by
     * CommonUtils.dpToPx, and truncated to int.
     */
    public int resolveDimension(Context context) {
        if (mValue != Integer.MIN_VALUE) {

            return (int) CommonUtils.dpToPx(context, mValue);
        }
        return 0;
    }


    /**
     * The log methods treat mValue as a minimum level: a message is written only when mValue is at
     * or below that level's Log constant. With mValue 4 (INFO), info, warning and error messages
     * are written but debug messages are not.
     */
    public void debug(String TAG, String msg) {
        if (mValue <= android.util.Log.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public void debugThrowable(String TAG, String msg, Throwable t) {
        if (mValue <= android.util.Log.DEBUG) {
            Log.d(TAG, msg, t);
        }
    }

    public void error(String TAG, String msg) {
        if (mValue <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }

    public void errorThrowable(String TAG, String msg, Throwable t) {
        if (mValue <= Log.ERROR) {
            Log.e(TAG, msg, t);
        }
    }

    public final int mType;

    /**
     * mType is set to 16. generatorId must fit in one bit, and the low bit of targetId must equal
     * it: generator 1 with target 7 passes, while target 6 fails.
     */
    public StatusValue(final int generatorId, final int targetId) {
        mType = 16;
        Preconditions3.checkArgument(
                (generatorId & 1) == generatorId,
                "Generator ID %d contains more than %d reserved bits",
                generatorId,
                1);

        Preconditions3.checkArgument(
                (targetId & 1) == generatorId, "Cannot supply target ID from different generator ID");
        mValue = targetId;
    }


    
    /**
     * Only type 6 hashes to mValue; every other type uses identity hashing. equals is not
     * overridden, so equality is by identity for all types.
     */
    @SuppressWarnings("EqualsHashCode")
    @Override
    public int hashCode() {
        switch (mType) {
            case 6:
                return mValue;


            default:
                return super.hashCode();
        }
    }


    /**
     * positive is ignored, and mValue keeps the int default 0.
     */
    public StatusValue(int type, boolean positive) {
        mType = type;
    }

    /**
     * Maps selected mValue codes to fixed masks, for example 23 to 15 (bits 0 to 3), 29 to 12 and
     * 42 to 16. Unlisted values give 0.
     */
    public int mapToMask() {
        switch (mValue) {
            case (2):
                return 10;
            case (5):
                return 11;
            case (42):
                return 1 << 4;
            case 22:
                return 1 << 30;
            case 23:
                return (1 << 0) | (1 << 1) | (1 << 2) | (1 << 3);
            case 29:
                return (1 << 2) | (1 << 3);
            default:
                return 0;
        }
    }

    public int getStatus() {
        switch (mType) {
            case 10:
                return mValue;

            case 11:
                return mValue;

            case 12:
                return mValue;

            case 13:
                return mValue;

            default:
                return mValue;
        }

    }

    public void info(String tag, String msg) {
        if (mValue <= android.util.Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public void warning(String TAG, String msg) {
        if (mValue <= android.util.Log.WARN) {
            Log.w(TAG, msg);
        }
    }

    /**
     * A value of -1 means no text. Null inputs or -1 hide the view, if one exists, and return
     * false. Otherwise mValue goes to setText(int) as a string resource id and the view is shown.
     */
    public static boolean applyTo(StatusValue stringRes, TextView textView) {
        if (stringRes == null || textView == null || stringRes.mValue == -1) {

            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            return false;
        } else {
            textView.setText(stringRes.mValue);
            textView.setVisibility(View.VISIBLE);
            return true;
        }
    }


    @Override
    public String toString() {
        // Type 15 prints "StringRes:" plus the id, or an empty string for -1. Type 2 names the
        // split status and gives UNKNOWN outside 0 to 2. Type 5 gives
        // ExistenceFilter{count=mValue}, and the other types fall back to Object.toString.
        String result;
        switch (mType) {
            case 15:
                if (mValue == -1) {
                    result = "";
                } else {
                    result = "StringRes:" + mValue;
                }
                break;

            case 2:
                switch (mValue) {
                    case 0:
                        result = "SplitSupportStatus: AVAILABLE";
                        break;
                    case 1:
                        result = "SplitSupportStatus: UNAVAILABLE";
                        break;
                    case 2:
                        result = "SplitSupportStatus: ERROR_SPLIT_PROPERTY_NOT_DECLARED";
                        break;
                    default:
                        result = "UNKNOWN";
                }
                break;

            case 5:
                StringBuilder builder = new StringBuilder("ExistenceFilter").append('{');
                builder.append("count");
                builder.append('=');
                builder.append(mValue);
                builder.append('}');
                result = builder.toString();
                break;

            default:
                result = super.toString();
                break;
        }
        return result;
    }
}
