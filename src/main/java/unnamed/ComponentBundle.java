/*
 * Groups a handle, its options and a MediaEventForwarder into one value whose three final fields
 * are set only by the constructor.
 */
package unnamed;

public final class ComponentBundle {
    public final ComponentHandle handle;
    public final ComponentOptions options;
    public final MediaEventForwarder listener;

    public ComponentBundle(ComponentHandle handle, ComponentOptions options, MediaEventForwarder listener) {
        this.handle = handle;
        this.options = options;
        this.listener = listener;
    }
}
