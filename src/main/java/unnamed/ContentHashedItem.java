/*
 * Adds to item metadata a content hash that may be null or exactly 64 characters. Two instances
 * are equal when every metadata field and the hash match. toString hands formatting to
 * ItemSerializer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Item metadata with an optional content hash of exactly 64 characters.
 */
public final class ContentHashedItem extends ItemMetadata {
    public final String contentHash;

    public ContentHashedItem(String name, ItemType type, boolean isDir, Date clientModified, boolean shared, List tags, boolean isDownloadable, String contentHash) {
        super(name, type, isDir, clientModified, shared, tags, isDownloadable);
        // A null hash skips both length checks. For example, a 63-character hash fails the first
        // check and a 65-character one fails the second. The throw null after each helper call
        // stops the constructor from continuing with a bad length, even if the helper returns.
        if (contentHash != null) {
            if (contentHash.length() < 64) {
                CoroutineErrors.throwIllegalArgument("String 'contentHash' is shorter than 64");
                throw null;
            }
            if (contentHash.length() > 64) {
                CoroutineErrors.throwIllegalArgument("String 'contentHash' is longer than 64");
                throw null;
            }
        }
        this.contentHash = contentHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            ContentHashedItem other = (ContentHashedItem) obj;
            return (this.name == other.name || this.name.equals(other.name))
                    && (this.type == other.type || this.type.equals(other.type))
                    && (this.isDir == other.isDir)
                    && (this.clientModified == other.clientModified || (this.clientModified != null && this.clientModified.equals(other.clientModified)))
                    && (this.shared == other.shared)
                    && (this.tags == other.tags || (this.tags != null && this.tags.equals(other.tags)))
                    && (this.isDownloadable == other.isDownloadable)
                    && (this.contentHash == other.contentHash || (this.contentHash != null && this.contentHash.equals(other.contentHash)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array is 31 plus the element's hash, or 31 when the
        // element is null. So a null hash gives super.hashCode()*31+31.
        return super.hashCode()*31+(Arrays.hashCode(new Object[]{this.contentHash}));
    }

    @Override
    public String toString() {
        return ItemSerializer.INSTANCE.serialize(this, false);
    }
}
