/*
 * Builds a table from Room journal mode ordinals to switch case numbers, with TRUNCATE mapped to 1
 * and WRITE_AHEAD_LOGGING to 2.
 */
package unnamed;

import androidx.room.RoomDatabase$JournalMode;

public abstract class JournalModeSwitchMap {
    // Switch case index for each JournalMode ordinal.
    public static final int[] $SwitchMap$androidx$room$RoomDatabase$JournalMode;

    static {
        // The table is filled in a local array and assigned to the field only once complete. Any
        // other mode stays at 0.
        int[] iArr = new int[RoomDatabase$JournalMode.values().length];
        try {
            iArr[RoomDatabase$JournalMode.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RoomDatabase$JournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$room$RoomDatabase$JournalMode = iArr;
    }
}
