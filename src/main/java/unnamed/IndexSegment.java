/*
 * Immutable pair of a field path and a Firestore index segment kind. Instances sort by path and
 * then by kind, and equality and hashing use both fields.
 */
package unnamed;

import com.google.firebase.firestore.model.FieldIndex;

public final class IndexSegment implements Comparable {
    public final x34 fieldPath;
    public final FieldIndex.Segment.Kind kind;

    public IndexSegment(x34 fieldPath, FieldIndex.Segment.Kind kind) {
        this.fieldPath = fieldPath;
        // A null kind is logged and then rejected by throw null, which raises
        // NullPointerException. A null fieldPath is accepted here but fails later in compareTo,
        // equals or hashCode.
        if (kind == null) {
            ErrorLogger2.log("Null kind");
            throw null;
        }
        this.kind = kind;
    }

    @Override
    public final int compareTo(Object obj) {
        IndexSegment other = (IndexSegment) obj;
        int result = this.fieldPath.c(other.fieldPath);
        // When the paths tie, the order falls back to the declaration order of the kind enum.
        return result != 0 ? result : this.kind.compareTo(other.kind);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IndexSegment) {
            IndexSegment other = (IndexSegment) obj;
            if (this.fieldPath.equals(other.fieldPath) && this.kind.equals(other.kind)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003; this stays consistent with equals
        // because both use the same two fields.
        return ((this.fieldPath.hashCode() ^ 1000003) * 1000003) ^ this.kind.hashCode();
    }

    public final String toString() {
        return "Segment{fieldPath=" + this.fieldPath + ", kind=" + this.kind + "}";
    }
}
