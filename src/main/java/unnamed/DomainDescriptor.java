/*
 * Holds a domain, description and label on top of a metadata frame whose id is always "----", with
 * value equality over all three strings. hashCode mixes the same three fields that equals
 * compares, and toString prints the frame id, domain and description.
 */
package unnamed;

public final class DomainDescriptor extends MetadataFrame {
    public final String domain;
    public final String description;
    public final String label;

    public DomainDescriptor(String domain, String description, String label) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other != null && DomainDescriptor.class == other.getClass()) {
                DomainDescriptor that = (DomainDescriptor)other;
                // Dereferences this object's fields, so a null field throws NullPointerException;
                // the other object's fields are passed as arguments.
                if (this.description.equals(that.description) && this.domain.equals(that.domain) && this.label.equals(that.label)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the domain and description through Utils2.hashMixString, then adds the label's
        // hash.
        return this.label.hashCode() + Utils2.hashMixString(Utils2.hashMixString(527, 31, this.domain), 31, this.description);
    }

    @Override
    public final String toString() {
        String frameId = this.id;
        String domain = this.domain;
        // The label is not printed.
        return frameId + ": domain=" + domain + ", description=" + this.description;
    }
}
