/*
 * Every void method has an empty body, so nothing passed to setParameters or setCallback is kept,
 * and getConfig still returns null afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Capture controller that does nothing and completes every request at once.
 */
public final class NoOpMediaSource implements CaptureController {

    public NoOpMediaSource() {
    }

    @Override
    public void close() {
    }

    @Override
    public void setTemplate(int template) {
    }

    @Override
    public Future2 startCapture() {
        return EmptyDeferred.INSTANCE;
    }

    @Override
    public Future2 submitRequest(DeserializingAdapter frameCallback) {
        // A single request resolves to BooleanHolder(false) and a batch to an empty list, whatever
        // the callbacks or the two int arguments.
        return CompositeBase.immediateFuture(new BooleanHolder(false));
    }

    @Override
    public Future2 submitRequests(ArrayList frameCallback, int onError, int onSuccess) {
        return CompositeBase.immediateFuture(Collections.EMPTY_LIST);
    }

    @Override
    public void setCallback(EventListener3 stateCallback) {
    }

    @Override
    public void setParameters(TrackConfig cameraParameters) {
    }

    /**
     * Always null here, so callers must cope with no configuration.
     */
    @Override
    public TrackConfig getConfig() {
        return null;
    }


    @Override
    public Future2 setTorch(boolean isOn) {
        return EmptyDeferred.INSTANCE;
    }

    @Override
    public void stop() {

    }


}
