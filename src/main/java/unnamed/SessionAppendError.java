/*
 * Models Dropbox upload-session append errors as a tag plus a detail value that is read for
 * INCORRECT_OFFSET. Tag-only values are shared static instances built by forTag. equals compares
 * tags first and then only that detail, hashCode mixes tag and detail, and toString delegates to a
 * shared formatter.
 */
package unnamed;

import com.dropbox.core.v2.files.UploadSessionAppendError$Tag;

import java.util.Arrays;

/**
 * Tagged union of upload session append errors with structural value equality.
 */
public final class SessionAppendError {



    // ------------------------------------------------------- Static instances

    public static final SessionAppendError notFound = forTag(UploadSessionAppendError$Tag.NOT_FOUND);
    public static final SessionAppendError closed = forTag(UploadSessionAppendError$Tag.CLOSED);
    public static final SessionAppendError notClosed = forTag(UploadSessionAppendError$Tag.NOT_CLOSED);
    public static final SessionAppendError tooLarge = forTag(UploadSessionAppendError$Tag.TOO_LARGE);

    public static final SessionAppendError concurrentInvalidOffset = forTag(UploadSessionAppendError$Tag.CONCURRENT_SESSION_INVALID_OFFSET);
    public static final SessionAppendError concurrentInvalidDataSize = forTag(UploadSessionAppendError$Tag.CONCURRENT_SESSION_INVALID_DATA_SIZE);

    public static final SessionAppendError payloadTooLarge = forTag(UploadSessionAppendError$Tag.PAYLOAD_TOO_LARGE);
    public static final SessionAppendError other = forTag(UploadSessionAppendError$Tag.OTHER);

    public static final SessionAppendError contentHashMismatch = forTag(UploadSessionAppendError$Tag.CONTENT_HASH_MISMATCH);

    /**
     * Leaves incorrectOffsetValue null, so tag-only instances differ only by tag.
     */
    public static SessionAppendError forTag(UploadSessionAppendError$Tag tag) {
        SessionAppendError instance = new SessionAppendError();
        instance.tag = tag;
        return instance;
    }

    public UploadSessionAppendError$Tag tag;

    /**
     * equals reads this only when the tag is INCORRECT_OFFSET.
     */
    public AppendErrorDetail incorrectOffsetValue;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof SessionAppendError) {
            SessionAppendError other = (SessionAppendError) obj;
            // Different tags are never equal, so the switch below only decides whether the
            // payloads match.
            if (tag != other.tag) {
                return false;
            }
            switch (tag) {
                case NOT_FOUND:
                    break;
                case INCORRECT_OFFSET: {

                    // The same reference, including both being null, counts as a match; otherwise
                    // this side's equals decides.
                    if(incorrectOffsetValue != other.incorrectOffsetValue &&
                            !incorrectOffsetValue.equals(other.incorrectOffsetValue)) {
                        return false;
                    }
                    break;
                }
                case CLOSED:
                case NOT_CLOSED:
                case TOO_LARGE:
                case CONCURRENT_SESSION_INVALID_OFFSET:
                case CONCURRENT_SESSION_INVALID_DATA_SIZE:
                case PAYLOAD_TOO_LARGE:
                case OTHER:
                case CONTENT_HASH_MISMATCH:
                    break;
                // A tag not listed above makes the values unequal even when the tags match.
                default:
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int r = 1;
        // Arrays.hashCode combines tag and detail, and because r is 1 the result is 31 plus that
        // value.
        int val_result = Arrays.hashCode(new Object[] { tag, incorrectOffsetValue   });
        return r * 31 + val_result;
    }

    @Override
    public final String toString() {
        // The text comes from the shared STANDARD formatter rather than from the fields here.
        return Formatter2.STANDARD.format(this, false);
    }
}
