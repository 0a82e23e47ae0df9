/*
 * Holds an array of metadata entries and a presentation time in microseconds. The value
 * -9223372036854775807 means no time: constructors without a time use it, and toString leaves the
 * time out when it is set. Appending returns a new instance that keeps the current time. Equality
 * and hashing cover both the entries, element by element, and the time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MetadataEntries {
    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public MetadataEntries(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public MetadataEntries(List entries) {
        this((MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
    }

    public MetadataEntries(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    /**
     * An empty argument returns this instance. Otherwise the current entries come first and the
     * new ones follow: 2 current plus 3 new gives length 5, with the new entries at indices 2 to
     * 4.
     */
    public final MetadataEntries append3(MetadataEntry... entriesToAdd) {
        if (entriesToAdd.length == 0) {
            return this;
        }
        MetadataEntry[] current = this.entries;
        Object[] combined = Arrays.copyOf(current, current.length + entriesToAdd.length);
        System.arraycopy(entriesToAdd, 0, combined, current.length, entriesToAdd.length);
        return new MetadataEntries(this.presentationTimeUs, (MetadataEntry[]) combined);
    }

    public final MetadataEntries plus(MetadataEntries metadata) {
        // A null argument returns this instance; otherwise only the other's entries are appended,
        // and its presentation time is ignored.
        return metadata == null ? this : append3(metadata.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MetadataEntries metadataEntries = (MetadataEntries) obj;
            // Arrays.equals compares the entries in order, so the same entries in a different
            // order are not equal.
            return Arrays.equals(this.entries, metadataEntries.entries) && this.presentationTimeUs == metadataEntries.presentationTimeUs;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.entries) * 31) + Long.hashCode(this.presentationTimeUs);
    }

    @Override
    public final String toString() {
        return "entries=" + Arrays.toString(this.entries) + (this.presentationTimeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + this.presentationTimeUs);
    }
}
