/*
 * Immutable value holding an audio codec, bitrate, sample rate, channel count, profile and
 * non-null media type, with equals, hashCode and toString all built over the same six fields.
 */
package unnamed;

public final class AudioProfileInfo {
    public final int bitrate;
    public final int channels;
    public final int codec;
    public final String mediaType;
    public final int profile;
    public final int sampleRate;

    public AudioProfileInfo(int codec, int bitrate, int sampleRate, int channels, int profile, String mediaType) {
        this.codec = codec;
        // A null mediaType is rejected at construction, so equals and hashCode can call methods on
        // it without checks; if failNull returns normally, throw null still raises a
        // NullPointerException.
        if (mediaType == null) {
            NullGuard.failNull("Null mediaType");
            throw null;
        }
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AudioProfileInfo) {
            AudioProfileInfo audioProfileInfo = (AudioProfileInfo) obj;
            if (this.codec == audioProfileInfo.codec && this.mediaType.equals(audioProfileInfo.mediaType) && this.bitrate == audioProfileInfo.bitrate && this.sampleRate == audioProfileInfo.sampleRate && this.channels == audioProfileInfo.channels && this.profile == audioProfileInfo.profile) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in the same order equals compares them, multiplying by 1000003 and
        // XOR-ing in each next field, so objects equal by equals always hash alike; e.g. codec 0
        // starts the fold at 0 ^ 1000003 = 1000003.
        return ((((((((((this.codec ^ 1000003) * 1000003) ^ this.mediaType.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channels) * 1000003) ^ this.profile;
    }

    @Override
    public final String toString() {
        // Output starts with the label AudioProfileProxy{ and lists the six fields as name=value
        // pairs.
        StringBuilder builder = new StringBuilder("AudioProfileProxy{codec=");
        builder.append(this.codec);
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", sampleRate=");
        builder.append(this.sampleRate);
        builder.append(", channels=");
        builder.append(this.channels);
        builder.append(", profile=");
        return StringFormatHelper.appendAndFinish(this.profile, "}", builder);
    }
}
