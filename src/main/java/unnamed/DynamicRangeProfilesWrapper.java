/*
 * Wraps an Android DynamicRangeProfiles object and answers its queries as sets of
 * TenBitDynamicRange values. Supported profiles and capture-request constraints come from the
 * platform object as Long profile ids. Each set passes through convertToDynamicRanges, which looks
 * every id up in the shared DynamicRangeConversions.profileToRange map and drops ids without a
 * mapping.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DynamicRangeProfilesWrapper implements DynamicRangeProfilesSource {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(final DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    /**
     * Returns the shared EmptySetHolder set for empty input, otherwise an unmodifiable set in
     * input order. Example: ids {1, 99} where only 1 maps give a one-element set, plus one warning
     * for 99 when logging is on.
     */
    public static Set convertToDynamicRanges(final Set set) {
        if (set.isEmpty()) {
            return EmptySetHolder.INSTANCE;
        }
        final LinkedHashSet set2 = new LinkedHashSet();
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final long longValue = ((Number)iterator.next()).longValue();
            // The long is boxed to a Long for the lookup, so the map's keys must be Long values
            // for any id to match.
            final TenBitDynamicRange range = (TenBitDynamicRange)DynamicRangeConversions.profileToRange.get(longValue);
            if (range == null && DebugFlags.isLoggingEnabled()) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Dynamic range profile cannot be converted to a DynamicRange object: ");
                sb.append(longValue);
                Log.w("CXCP", sb.toString());
            }
            if (range == null) {
                continue;
            }
            set2.add(range);
        }
        final Set unmodifiableSet = Collections.unmodifiableSet(set2);
        return unmodifiableSet;
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return this.profiles;
    }

    @Override
    public final Set getProfileConstraints(final TenBitDynamicRange tenBitDynamicRange) {
        final LinkedHashMap profileMap = DynamicRangeConversions.profileToRange;
        // toProfile returns null for a range these profiles cannot express. In that case, if
        // reportUnsupported returns, the method yields null rather than an empty set.
        final Long n = DynamicRangeConversions.toProfile(tenBitDynamicRange, this.profiles);
        if (n != null) {
            final Set<Long> profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(n);
            return convertToDynamicRanges(profileCaptureRequestConstraints);
        }
        KDoc.reportUnsupported(tenBitDynamicRange, "DynamicRange is not supported: ");
        return null;
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        final Set<Long> supportedProfiles = this.profiles.getSupportedProfiles();
        return convertToDynamicRanges(supportedProfiles);
    }
}
