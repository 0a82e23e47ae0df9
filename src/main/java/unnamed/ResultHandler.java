package unnamed;

public interface ResultHandler {

    /**
     * Receives a result along with the detector, render state and id it came from.
     */
    void handle(Object result, ComposableFunction detector, RenderState state, int id);
}
