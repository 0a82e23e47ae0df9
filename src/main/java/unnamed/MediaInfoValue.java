/*
 * Tagged value over the Dropbox MediaInfo.Tag: PENDING carries no data, METADATA carries a
 * MediaMetadataValue. Equality checks the tag first and then, only for METADATA, the metadata;
 * toString delegates to MediaInfoValueSerializer.
 */
package unnamed;

import com.dropbox.core.v2.files.MediaInfo;

import java.util.Arrays;

/**
 * Media info value: either pending or carrying metadata.
 */
public final class MediaInfoValue {
    public MediaInfo.Tag tag;

    public MediaMetadataValue metadata;

    /**
     * Shared pending instance with metadata left null.
     */
    public static final MediaInfoValue PENDING;

    static {
        MediaInfo.Tag pendingTag = MediaInfo.Tag.PENDING;
        MediaInfoValue mediaInfoValue = new MediaInfoValue();
        mediaInfoValue.tag = pendingTag;
        PENDING = mediaInfoValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof MediaInfoValue)) {
            return false;
        }
        MediaInfoValue mediaInfoValue = (MediaInfoValue) o;
        MediaInfo.Tag tag = this.tag;
        MediaInfo.Tag otherTag = mediaInfoValue.tag;
        if (tag != otherTag) {
            return false;
        }
        // Equal PENDING tags are enough; any tag besides PENDING and METADATA makes even same-tag
        // values unequal.
        switch (tag) {
            case PENDING:
                return true;
            case METADATA:
                MediaMetadataValue metadata = this.metadata;
                MediaMetadataValue otherMetadata = mediaInfoValue.metadata;
                // The == test covers both sides null or the same object before equals is called.
                return metadata == otherMetadata || metadata.equals(otherMetadata);
            default:
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes tag and metadata together; Arrays.hashCode accepts null elements, so PENDING
        // hashes without metadata.
        return Arrays.hashCode(new Object[]{this.tag, this.metadata});
    }

    @Override
    public final String toString() {
        return MediaInfoValueSerializer.INSTANCE.serialize(this, false);
    }
}
