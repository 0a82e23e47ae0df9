/*
 * Implementers report not dismissable unless they override isDismissable.
 */
package unnamed;

public interface ListenerHolder {
    default boolean isDismissable() {
        return false;
    }
}
