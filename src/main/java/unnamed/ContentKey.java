/*
 * Immutable key that combines a content kind, a source and an optional content hash. The
 * constructor checks the hash's length, and equals and hashCode compare all three fields, so equal
 * keys behave as one entry in hash-based collections. toString delegates to a shared default
 * printer.
 */
package unnamed;

import java.util.Arrays;

public final class ContentKey {
    public final ContentKind kind;
    public final ContentSource source;
    public final String contentHash;

    public ContentKey(ContentKind kind, ContentSource source, String contentHash) {
        this.kind = kind;
        this.source = source;
        // A null hash is accepted; a non-null hash must be exactly 64 characters, so one of 63 or
        // 65 characters fails the check.
        if (contentHash != null) {
            int n = contentHash.length();
            if (n < 64) {
                CoroutineErrors.illegalState("String 'contentHash' is shorter than 64");
                throw null;
            }

            if (n > 64) {
                CoroutineErrors.illegalState("String 'contentHash' is longer than 64");
                throw null;
            }
        }

        this.contentHash = contentHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            // Matching on the exact class means an object of any other type is never equal to a
            // key.
            if (other != null && other.getClass().equals(ContentKey.class)) {
                ContentKey that = (ContentKey) other;
                // Each field matches when both refer to the same object or equals says they match,
                // so two null hashes count as equal.
                if ((this.kind == that.kind || this.kind.equals(that.kind))
                        && (this.source == that.source || this.source.equals(that.source))
                        && (this.contentHash == that.contentHash
                                || this.contentHash != null && this.contentHash.equals(that.contentHash))) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.kind, this.source, this.contentHash};
        // Uses the same three fields as equals, so keys that are equal produce the same hash.
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        ObjectPrinter printer = ObjectPrinters.DEFAULT;
        return printer.print(this, false);
    }
}
