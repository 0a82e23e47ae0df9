/*
 * Abstract timeline of windows, each spanning a run of periods, which subclasses describe through
 * counts and getters that fill caller-supplied holders. Window navigation follows a repeat mode: 0
 * returns -1 past either end, 1 stays on the same window, and 2 wraps around. getPeriodPositionUs
 * turns a window-relative position into a period uid and a clamped offset within that period.
 * equals and hashCode walk every window, every period and the window order, so their cost grows
 * with the timeline's size.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return this.getWindowCount() == 0;
    }

    /**
     * Uses a default-position projection of 0.
     */
    public final void getWindowAt(int i, PrimaryIndex window) {
        this.getWindow(i, window, 0L);
    }

    public abstract PrimaryIndex getWindow(int windowIndex, PrimaryIndex window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract SecondaryIndex getPeriod(int periodIndex, SecondaryIndex period, boolean setIds);

    /**
     * The base order is plain index order whatever the shuffle flag, and -1 marks an empty
     * timeline.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return this.isEmpty() == true ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return this.isEmpty() == true ? -1 : this.getWindowCount() - 1;
    }

    /**
     * With 3 windows and index 2, mode 0 gives -1, mode 1 gives 2 and mode 2 gives 0. Any other
     * mode goes to throwInvalidRepeatMode.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case 0:
                return windowIndex == this.getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == this.getLastWindowIndex(shuffleModeEnabled) ? this.getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                ErrorLogger2.throwInvalidRepeatMode();
                return 0;
        }

    }

    /**
     * Mirrors getNextWindowIndex in unshuffled order, so in mode 2 window 0 wraps to the last
     * window.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        switch(repeatMode) {
            case 0:
                return windowIndex == this.getFirstWindowIndex(false) ? -1 : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == this.getFirstWindowIndex(false) ? this.getLastWindowIndex(false) : windowIndex - 1;
            default:
                ErrorLogger2.throwInvalidRepeatMode();
                return 0;
        }

    }

    /**
     * getClass() turns a null result, which occurs when neither a position nor a window default is
     * set, into a NullPointerException.
     */
    public final Pair getPeriodPosition(PrimaryIndex window, SecondaryIndex period, int windowIndex, long windowPositionUs) {
        Pair pair = this.getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);

        pair.getClass();
        return pair;
    }

    public final Pair getPeriodPositionUs(PrimaryIndex window, SecondaryIndex period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        long positionUs;

        ObjectUtils.checkIndex(windowIndex, this.getWindowCount());
        this.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // -9223372036854775807 (Long.MIN_VALUE + 1) is treated as unset. An unset request falls
        // back to the window's default position, and an unset default yields null.
        if (windowPositionUs == -9223372036854775807L) {
            positionUs = window.defaultPositionUs;
            if (positionUs == -9223372036854775807L) {
                return null;
            }
        } else {
            positionUs = windowPositionUs;
        }

        int periodIndex = window.firstPeriodIndex;

        this.getPeriod(periodIndex, period, false);
        // Starting from the window's first period, it advances while the next period starts at or
        // before the position, stopping on an exact match or at the window's last period. With
        // periods starting at 0, 5000 and 9000 µs, position 6000 ends on the second period.
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != positionUs && this.getPeriod(periodIndex + 1, period, false).positionInWindowUs <= positionUs) {
            ++periodIndex;
        }

        // The period is fetched again with setIds true before its uid is read.
        this.getPeriod(periodIndex, period, true);
        long periodPositionUs = positionUs - period.positionInWindowUs;
        long ubPeriodDurationUs = period.durationUs;

        // When the duration is known the offset is clamped to [0, duration - 1]. For example,
        // position 6000 in a period that starts at 5000 and lasts 800 gives min(1000, 799) = 799.
        if (ubPeriodDurationUs != -9223372036854775807L)
            periodPositionUs = Math.min(periodPositionUs, ubPeriodDurationUs - 1L);

        periodPositionUs = Math.max(0L, periodPositionUs);
        Object uid = period.uid;
        uid.getClass();
        return Pair.create(uid, periodPositionUs);
    }

    public SecondaryIndex getPeriodByUid(Object periodUid, SecondaryIndex period) {
        return this.getPeriod(this.getIndexOfPeriod(periodUid), period, true);
    }

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Moves inside the current window unless the previous period was its last. In that case it
     * returns the first period of the next window under the repeat mode, or -1 when there is none.
     */
    public final int getNextWindowIndexFromPeriod(int previousPeriodIndex, SecondaryIndex period, PrimaryIndex window, int repeatMode, boolean shuffleModeEnabled) {
        int currentWindowIndex = this.getPeriod(previousPeriodIndex, period, false).windowIndex;

        if (this.getWindow(currentWindowIndex, window, 0L).lastPeriodIndex == previousPeriodIndex) {
            int nextWindowIndex = this.getNextWindowIndex(currentWindowIndex, repeatMode, shuffleModeEnabled);
            return nextWindowIndex == -1 ? -1 : this.getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
        } else {
            return previousPeriodIndex + 1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Timeline)) {
            return false;
        } else {
            Timeline other = (Timeline)obj;
            // Matching counts let the loops below index both timelines with the same bounds.
            if (other.getWindowCount() == this.getWindowCount() && other.getPeriodCount() == this.getPeriodCount()) {
                PrimaryIndex window = new PrimaryIndex();
                SecondaryIndex period = new SecondaryIndex();
                PrimaryIndex otherWindow = new PrimaryIndex();
                SecondaryIndex otherPeriod = new SecondaryIndex();

                int i;

                for(i = 0; i < this.getWindowCount(); ++i) {
                    if (!this.getWindow(i, window, 0L).equals(other.getWindow(i, otherWindow, 0L)))
                        return false;
                }

                for(i = 0; i < this.getPeriodCount(); ++i) {
                    if (!this.getPeriod(i, period, true).equals(other.getPeriod(i, otherPeriod, true)))
                        return false;
                }

                // After the content, the shuffled window order is compared by walking both
                // timelines from the same first window with repeat mode 0.
                i = this.getFirstWindowIndex(true);
                if (i != other.getFirstWindowIndex(true))
                    return false;

                int lastWindowIndex = this.getLastWindowIndex(true);
                if (lastWindowIndex != other.getLastWindowIndex(true))
                    return false;

                // Each step asks both timelines for the successor of the same index, so the walk
                // ends at their common last window.
                while(i != lastWindowIndex) {
                    int nextWindowIndex = this.getNextWindowIndex(i, 0, true);
                    if (nextWindowIndex != other.getNextWindowIndex(i, 0, true))
                        return false;

                    i = nextWindowIndex;
                }

                return true;
            } else
                return false;
        }
    }

    @Override
    public int hashCode() {
        PrimaryIndex window = new PrimaryIndex();
        SecondaryIndex period = new SecondaryIndex();
        // 217 is 7 * 31. The hash folds in the window count, each window, the period count, each
        // period and then the shuffled window order.
        int result = 217 + this.getWindowCount();

        for(int i = 0; i < this.getWindowCount(); ++i)
            result = result * 31 + this.getWindow(i, window, 0L).hashCode();

        result = result * 31 + this.getPeriodCount();

        for(int i = 0; i < this.getPeriodCount(); ++i)
            result = result * 31 + this.getPeriod(i, period, true).hashCode();

        int windowIndex = this.getFirstWindowIndex(true);

        // Mode 0 returns -1 after the last window, which ends the loop, and an empty timeline
        // starts at -1 and skips it.
        while(windowIndex != -1) {
            result = result * 31 + windowIndex;
            windowIndex = this.getNextWindowIndex(windowIndex, 0, true);
        }

        return result;
    }

    static {
        StringTable.reserveKey(0);
        StringTable.reserveKey(1);
        StringTable.reserveKey(2);
    }
}
