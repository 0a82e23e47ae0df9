/*
 * Holds one embedded picture from an ID3 tag under the frame id "APIC": a picture type, a MIME
 * type, an optional description and the raw image bytes. It hands the bytes and the picture type
 * to a metadata builder, and its equals and hashCode cover all four fields, comparing the image by
 * content rather than by array identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * An ID3 APIC frame.
 */
public final class AttachedPictureFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] imageData;

    public AttachedPictureFrame(int pictureType, String mimeType, byte[] imageData, String description) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.imageData = imageData;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
        byte[] data = this.imageData;
        int i = this.pictureType;
        // Only the picture type and the image bytes reach the builder; the MIME type and
        // description stay behind.
        builder.setArtworkData(i, data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (AttachedPictureFrame.class == cls) {
                AttachedPictureFrame attachedPictureFrame = (AttachedPictureFrame) obj;
                // mimeType is dereferenced directly while description goes through Objects.equals,
                // so only the description may be null here.
                if (this.pictureType == attachedPictureFrame.pictureType && this.mimeType.equals(attachedPictureFrame.mimeType) && Objects.equals(this.description, attachedPictureFrame.description) && Arrays.equals(this.imageData, attachedPictureFrame.imageData)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] data = this.imageData;
        // 527 is 17 * 31, so the hash begins as (17 * 31 + pictureType) * 31; for picture type 3
        // that is 530 * 31 = 16430, before the MIME type is mixed in.
        int Code = Utils2.hashMixString((this.pictureType + 527) * 31, 31, this.mimeType);
        String str = this.description;
        return Arrays.hashCode(data) + ((Code + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }


}
