/*
 * Contract for driving a camera capture session: its config, templates, torch, single and batched
 * requests, start, stop and close, with most actions returning a Future2.
 */
package unnamed;

import java.util.ArrayList;

public interface CaptureController {
    public static final CaptureControllerDefaults DEFAULT = new CaptureControllerDefaults();

    /**
     * By default the template number is ignored and an already completed future holding an
     * EmptyTemplate is returned; the default setListener does nothing.
     */
    default Future2 createTemplate(int i) {
        return BitmapDecoder.completedFuture(new EmptyTemplate());
    }

    CaptureConfig getConfig();

    void setCallback(SessionCallback callback);

    default void setListener(CaptureListener listener) {
    }

    void setParameters(CaptureConfig config);

    void setTemplate(int i);

    Future2 setTorch(boolean z);

    Future2 startCapture();

    void stop();

    Future2 submitRequest(CaptureRequest request);

    Future2 submitRequests(ArrayList arrayList, int i, int i2);

    void close();
}
