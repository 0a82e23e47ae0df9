/*
 * An immutable record of a label, a priority, a path and a permission set; the set reference is
 * stored as given, so later changes by the caller show through.
 */
package unnamed;

import java.util.Set;

public final class RequestDescriptor2 {
    public RequestDescriptor2(final String label, final int priority, final String path, final Set permissions) {
        this.priority = priority;
        this.label = label;
        this.path = path;
        this.permissions = permissions;
    }

    public final int priority;
    public final String label;
    public final String path;
    public final Set permissions;
}
