/*
 * Tracks playback entries keyed by generated ids. Each incoming request is matched to an existing
 * entry by window index, or by sequence number and ad position, and a new entry is created when
 * nothing matches. currentKey names the entry in focus: prepare moves it, commit creates, marks
 * and activates entries, and the listener hears when the current entry becomes active. Requests
 * numbered below the current entry's sequence number, or below lastSeenId + 1 when there is none,
 * are ignored. getKey, prepare and commit are synchronized on the instance, while
 * findOrCreateEntry and onEntryFinished are not.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class EntryCacheManager {
    public static final KeyFactory2 keyFactory;
    public static final Random RANDOM;
    public EntryListener2 listener;
    public String currentKey = null;
    public final PrimaryIndex primaryIndex = new PrimaryIndex();
    public final SecondaryIndex secondaryIndex = new SecondaryIndex();
    public final HashMap entriesByKey = new HashMap();
    public MediaTimeline currentRequest = MediaTimeline.EMPTY;
    /**
     * Sequence number of the last created entry that finished; starting at -1 puts the first
     * threshold at 0.
     */
    public long lastSeenId = -1;

    static {
        keyFactory = new KeyFactory2(0);
        RANDOM = new Random();
    }

    /**
     * Only an entry that was created and holds a real sequence number updates lastSeenId; focus is
     * cleared either way.
     */
    public final void onEntryFinished(CacheEntry3 entry) {
        long j = entry.sequenceNumber;
        if (j != -1 && entry.created) {
            this.lastSeenId = j;
        }
        this.currentKey = null;
    }

    public final CacheEntry3 findOrCreateEntry(int windowIndex, CacheKey5 adKey) {
        HashMap map = this.entriesByKey;
        CacheEntry3 excludedCacheEntry = null;
        long j = Long.MAX_VALUE;
        for (CacheEntry3 entry : (Collection<CacheEntry3>) map.values()) {
            long j2 = entry.sequenceNumber;
            CacheKey5 key = entry.mediaKey;
            // An entry in the same window that still has no sequence number adopts the key's
            // number once it reaches the owning manager's threshold. For example, with lastSeenId
            // 4 and no current entry, a key numbered 5 is adopted and one numbered 3 is not.
            if (j2 == -1 && windowIndex == entry.windowIndex && adKey != null) {
                long j3 = adKey.sequenceNumber;
                EntryCacheManager g = entry.manager;
                CacheEntry3 lastEntry = (CacheEntry3) g.entriesByKey.get(g.currentKey);
                long j4;
                if (lastEntry == null || (j4 = lastEntry.sequenceNumber) == -1) {
                    j4 = g.lastSeenId + 1;
                }
                if (j3 >= j4) {
                    entry.sequenceNumber = j3;
                }
            }
            long j5;
            // With a numbered key, an entry without a media key matches only a non-ad key with an
            // equal number. An entry with a media key needs number, group and index all equal.
            // Without a numbered key, only the window index is compared.
            if (adKey != null && (j5 = adKey.sequenceNumber) != -1) {
                if (key == null
                        ? adKey.isAd() || j5 != entry.sequenceNumber
                        : j5 != key.sequenceNumber || adKey.groupIndex != key.groupIndex || adKey.indexInGroup != key.indexInGroup) {
                    continue;
                }
            } else if (windowIndex != entry.windowIndex) {
                continue;
            }
            long j6 = entry.sequenceNumber;
            // The lowest sequence number wins, and an unnumbered match (-1) always replaces the
            // held one. On a tie, the later entry in HashMap order replaces the held one only when
            // both carry a media key.
            if (j6 != -1 && j6 >= j) {
                if (j6 == j) {
                    String defaultValue = StringTable.DEFAULT_VALUE;
                    if (excludedCacheEntry.mediaKey != null && key != null) {
                        excludedCacheEntry = entry;
                    }
                }
                continue;
            }
            excludedCacheEntry = entry;
            j = j6;
        }
        // With no match, a fresh id from the shared keyFactory keys the map and is passed to the
        // new entry.
        if (excludedCacheEntry == null) {
            String newUid = (String) keyFactory.get();
            excludedCacheEntry = new CacheEntry3(this, newUid, windowIndex, adKey);
            map.put(newUid, excludedCacheEntry);
        }
        return excludedCacheEntry;
    }

    public final synchronized String getKey(MediaTimeline timeline, CacheKey5 key) {
        // Resolves the window index by looking up the key's uid in the timeline, with
        // secondaryIndex reused as the output object, then returns the id of the matching or new
        // entry.
        return findOrCreateEntry(timeline.getPeriodByUid(key.uid, this.secondaryIndex).windowIndex, key).id;
    }

    public final synchronized void prepare(CacheRequest request) {
        CacheKey5 key;
        int windowIndex = request.windowIndex;
        MediaTimeline timeline = request.timeline;
        boolean z = true;
        boolean isEmpty = timeline.isEmpty();
        String str = this.currentKey;
        HashMap map = this.entriesByKey;
        // An empty timeline ends the current entry; if currentKey is set, its entry must be in the
        // map, because getClass throws on null.
        if (isEmpty) {
            if (str != null) {
                CacheEntry3 finishedEntry = (CacheEntry3) map.get(str);
                finishedEntry.getClass();
                onEntryFinished(finishedEntry);
            }
        } else {
            // The previous current entry is kept so that an ad request repeating its number, group
            // and index can stop early.
            CacheEntry3 entry = (CacheEntry3) map.get(str);
            this.currentKey = findOrCreateEntry(windowIndex, request.key).id;
            commit(request);
            CacheKey5 key2 = request.key;
            if (key2 == null || !key2.isAd()) {
                z = false;
            }
            if (z) {
                long j = request.key.sequenceNumber;
                if (entry != null && entry.sequenceNumber == j && (key = entry.mediaKey) != null && key.groupIndex == request.key.groupIndex && key.indexInGroup == request.key.indexInGroup) {
                    return;
                }
                // For any other ad request, an entry for the key built from the same number and
                // uid is made to exist.
                findOrCreateEntry(windowIndex, new CacheKey5(j, request.key.uid));
                this.listener.getClass();
            }
        }
    }

    public final synchronized void commit(CacheRequest request) {
        this.listener.getClass();
        // The listener must be non-null even for an empty timeline, which then changes nothing.
        if (request.timeline.isEmpty()) {
            return;
        }
        CacheKey5 key = request.key;
        if (key != null) {
            long j = key.sequenceNumber;
            if (j != -1) {
                CacheEntry3 currentEntry = (CacheEntry3) this.entriesByKey.get(this.currentKey);
                long j2;
                if (currentEntry == null || (j2 = currentEntry.sequenceNumber) == -1) {
                    j2 = this.lastSeenId + 1;
                }
                // A stale request is dropped when its number is below the threshold, for example 3
                // when the current entry holds 5.
                if (j < j2) {
                    return;
                }
            }
            CacheEntry3 currentEntry2 = (CacheEntry3) this.entriesByKey.get(this.currentKey);
            // While the current entry is unnumbered, requests for another window are ignored.
            if (currentEntry2 != null && currentEntry2.sequenceNumber == -1 && currentEntry2.windowIndex != request.windowIndex) {
                return;
            }
        }
        CacheEntry3 newEntry = findOrCreateEntry(request.windowIndex, request.key);
        // The first committed entry takes focus when none is current.
        if (this.currentKey == null) {
            this.currentKey = newEntry.id;
        }
        CacheKey5 key2 = request.key;
        // An ad request also creates and marks an entry for a key built from its uid, number and
        // group index.
        if (key2 != null && key2.isAd()) {
            CacheKey5 newKey = new CacheKey5(request.key.uid, request.key.sequenceNumber, request.key.groupIndex);
            CacheEntry3 newEntry2 = findOrCreateEntry(request.windowIndex, newKey);
            if (!newEntry2.created) {
                newEntry2.created = true;
                request.timeline.getPeriodByUid(request.key.uid, this.secondaryIndex);
                this.secondaryIndex.getAdGroupTimeUs(request.key.groupIndex);
                SecondaryIndex index = this.secondaryIndex;
                Math.max(0L, StringTable.toMillis(0L) + StringTable.toMillis(index.positionInWindowUs));
                this.listener.getClass();
            }
        }
        if (!newEntry.created) {
            newEntry.created = true;
            this.listener.getClass();
        }
        // onEntryActive fires at most once per entry, and only while that entry is the current
        // one.
        if (newEntry.id.equals(this.currentKey) && !newEntry.active) {
            newEntry.active = true;
            this.listener.onEntryActive(request, newEntry.id);
        }
    }
}
