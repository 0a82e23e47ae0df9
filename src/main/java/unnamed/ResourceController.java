/*
 * Interface for a component that is given a callback and options and is later released.
 */
package unnamed;

public interface ResourceController {
    void setCallback(final ControllerCallback callback);

    void setOptions(final ControllerOptions options);

    void release();
}
