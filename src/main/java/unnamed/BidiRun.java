/*
 * An immutable value holding a start, an end and a right-to-left flag. It provides field-by-field
 * equality, a matching hash and a readable string.
 */
package unnamed;

public final class BidiRun {

    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun run = (BidiRun) obj;
        if(start != run.start) {
            return false;
        }
        if(end != run.end) {
            return false;
        }
        return isRtl == run.isRtl;
    }

    @Override
    public final int hashCode() {
        // The start, end and isRtl fields are combined in that order, so runs that are equal under
        // equals produce equal hashes.
        int h = Integer.hashCode(this.start);
        h = Strings.hashStep(end, h * 31, 31);
        return Boolean.hashCode(isRtl) + h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("BidiRun(start=");
        builder.append(start);
        builder.append(", end=");
        builder.append(end);
        builder.append(", isRtl=");
        builder.append(isRtl);
        builder.append(')');

        return builder.toString();
    }
}
