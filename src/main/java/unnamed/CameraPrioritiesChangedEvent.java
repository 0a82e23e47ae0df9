/*
 * Stateless singleton camera event with no fields; its only behavior is a fixed toString label.
 */
package unnamed;

public final class CameraPrioritiesChangedEvent extends CameraEvent {
    public static final CameraPrioritiesChangedEvent INSTANCE = new CameraPrioritiesChangedEvent();

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
