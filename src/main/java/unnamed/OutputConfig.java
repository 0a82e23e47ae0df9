/*
 * Describes one output: its id, format, resolution and tag, plus optional image, recording,
 * data-space, codec-profile and thumbnail settings, all fixed at construction, and one mutable
 * pendingCallback. hasValidFormat checks the codec profile and the thumbnail mode together.
 * toString builds its label through StringFormatter.concatIntPrefix from the id and "Output-".
 */
package unnamed;

import android.util.Size;

import java.util.Objects;

public final class OutputConfig {
    /**
     * The only non-final field; the constructor never sets it, so it starts null.
     */
    public ItemGroup2 pendingCallback;
    public final int outputId;
    public final Size resolution;
    public final int format;
    public final String tag;
    public final DataSpace dataSpace;
    public final RecordingMode recordingMode;
    public final CodecProfile codecProfile;
    public final ImageMode imageMode;
    public final ThumbnailMode thumbnailMode;

    /**
     * i becomes outputId and i2 becomes format, so the parameter order differs from the field
     * order. size and str must be non-null, or a NullPointerException is thrown before any field
     * is set. The other settings may be null.
     */
    public OutputConfig(int i, int i2, ImageMode imageMode, RecordingMode recordingMode, DataSpace dataSpace, CodecProfile codecProfile, ThumbnailMode thumbnailMode, Size size, String str) {
        Objects.requireNonNull(size);
        Objects.requireNonNull(str);
        this.outputId = i;
        this.resolution = size;
        this.format = i2;
        this.tag = str;
        this.dataSpace = dataSpace;
        this.recordingMode = recordingMode;
        this.codecProfile = codecProfile;
        this.imageMode = imageMode;
        this.thumbnailMode = thumbnailMode;
    }

    /**
     * Returns false only when codecProfile is set and matches none of 0, 1 and 3, and
     * thumbnailMode is also set and matches neither 0 nor 1. A null profile returns true, and so
     * does a non-matching profile with a null thumbnailMode.
     */
    public final boolean hasValidFormat() {
        CodecProfile profile = this.codecProfile;
        if (profile != null) {
            long j = profile.value;
            if (!CodecProfile.matches(j, 0L) && !CodecProfile.matches(j, 1L) && !CodecProfile.matches(j, 3L)) {
                ThumbnailMode thumbnail = this.thumbnailMode;
                if (thumbnail != null) {
                    long j2 = thumbnail.value;
                    if (!ThumbnailMode.matches(j2, 0L) && !ThumbnailMode.matches(j2, 1L)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return StringFormatter.concatIntPrefix(this.outputId, "Output-");
    }
}
