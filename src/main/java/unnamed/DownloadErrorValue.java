/*
 * Holds a download error as a tag plus an optional path value. The shared OTHER and
 * UNSUPPORTED_FILE instances are built once, at class load. Equality follows the tag, and only
 * PATH values also compare pathValue.
 */
package unnamed;

import com.dropbox.core.v2.files.DownloadError$Tag;

import java.util.Arrays;

public final class DownloadErrorValue {

    public DownloadError$Tag tag;

    /**
     * Only meaningful when tag is PATH; the shared instances leave it null.
     */
    public WriteMode pathValue;

    public static final DownloadErrorValue OTHER;

    public static final DownloadErrorValue UNSUPPORTED_FILE;

    static {
        DownloadError$Tag tagOther = DownloadError$Tag.OTHER;
        OTHER  =  new DownloadErrorValue();

        OTHER.tag  =  tagOther;
        DownloadError$Tag tagUnsupportedFile = DownloadError$Tag.UNSUPPORTED_FILE;
        UNSUPPORTED_FILE  =  new DownloadErrorValue();

        UNSUPPORTED_FILE.tag  =  tagUnsupportedFile;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof DownloadErrorValue) {
            DownloadErrorValue other = (DownloadErrorValue) obj;

            if (this.tag != other.tag) return false;
            // The tags already match here, so the switch only decides whether the payload matters.
            // PATH compares pathValue by identity and then by equals, the two tags without a
            // payload match outright, and any other tag yields false.
            switch (tag) {
                case PATH : {
                    return ((this.pathValue == other.pathValue) ||
                            (this.pathValue.equals(other.pathValue)));
                }
                case UNSUPPORTED_FILE : {
                    return true;
                }
                case OTHER : {
                    return true;
                }
                default: {
                    return false;
                }
            }

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object [] {this.tag, this.pathValue});
    }

    @Override
    public String toString() {
        return Formatter2.instance.serialize(this, false);
    }
}
