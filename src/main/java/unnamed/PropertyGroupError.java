/*
 * Models an invalid-property-group error as a tag with optional payloads: pathError for PATH and
 * templateName for TEMPLATE_NOT_FOUND. fromTag builds payload-free values, and shared instances
 * exist for six payload-free tags. equals compares tags first and payloads only for those two
 * tags, hashCode covers the tag and both payloads, and toString is delegated to Formatter2.
 */
package unnamed;

import com.dropbox.core.v2.fileproperties.InvalidPropertyGroupError$Tag;

import java.util.Arrays;

/**
 * Error value identified by an {@code InvalidPropertyGroupError} tag.
 */
public final class PropertyGroupError {

    /**
     * Discriminating tag type for {@link PropertyGroupError}.
     */
    public InvalidPropertyGroupError$Tag tag;
    /**
     * Value compared for the PATH tag.
     */
    public PathError pathError;

    /**
     * Value compared for the TEMPLATE_NOT_FOUND tag.
     */
    public String templateName;
    /**
     * These constants are created during class initialization; fromTag reads no static state, so
     * declaring RESTRICTED_CONTENT last does not matter.
     */
    public static final PropertyGroupError OTHER = fromTag(InvalidPropertyGroupError$Tag.OTHER);
    public static final PropertyGroupError UNSUPPORTED_FOLDER = fromTag(InvalidPropertyGroupError$Tag.UNSUPPORTED_FOLDER);
    public static final PropertyGroupError PROPERTY_FIELD_TOO_LARGE = fromTag(InvalidPropertyGroupError$Tag.PROPERTY_FIELD_TOO_LARGE);
    public static final PropertyGroupError DOES_NOT_FIT_TEMPLATE = fromTag(InvalidPropertyGroupError$Tag.DOES_NOT_FIT_TEMPLATE);
    public static final PropertyGroupError DUPLICATE_PROPERTY_GROUPS = fromTag(InvalidPropertyGroupError$Tag.DUPLICATE_PROPERTY_GROUPS);

    /**
     * Both payloads stay null, so fromTag(PATH) or fromTag(TEMPLATE_NOT_FOUND) yields a value with
     * nothing to compare.
     */
    public static PropertyGroupError fromTag(InvalidPropertyGroupError$Tag tag) {
        PropertyGroupError ret = new PropertyGroupError();
        ret.tag = tag;
        return ret;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof PropertyGroupError) {
            PropertyGroupError other = (PropertyGroupError) obj;
            // Different tags are never equal; for a payload-free tag the tag alone decides, so
            // OTHER equals any other instance tagged OTHER.
            if (tag != other.tag) {
                return false;
            }
            switch (tag) {
                case RESTRICTED_CONTENT:
                    return true;
                case OTHER:
                    return true;
                case UNSUPPORTED_FOLDER:
                    return true;
                case PROPERTY_FIELD_TOO_LARGE:
                    return true;
                case DOES_NOT_FIT_TEMPLATE:
                    return true;
                case TEMPLATE_NOT_FOUND:
                    // Identical references, including both null, count as equal; otherwise
                    // String.equals on this side decides.
                    return (this.templateName == other.templateName) || (this.templateName.equals(other.templateName));
                case DUPLICATE_PROPERTY_GROUPS:
                    return true;
                case PATH:
                    return (this.pathError == other.pathError) || (this.pathError.equals(other.pathError));
                // For a tag outside the listed cases, equals returns false even for identically
                // tagged instances; only the obj == this check above still holds.
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = Arrays.hashCode(new Object[]{tag, templateName, pathError});
        // Built from the tag and payloads only, so two instances that are equal by equals()
        // get the same hash code.
        return hashCode;
    }

    @Override
    public String toString() {
        return Formatter2.instance.format(this, false);
    }

    public static final PropertyGroupError RESTRICTED_CONTENT = fromTag(InvalidPropertyGroupError$Tag.RESTRICTED_CONTENT);
}
