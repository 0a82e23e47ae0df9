/*
 * Declares the operations of a camera capture session. These cover submitting request lists,
 * bursts and reprocessing requests with a CaptureOutcomeCallback, applying session parameters,
 * starting and stopping a repeating request, making capture and reprocess request builders, and
 * closing. Every submission method returns a boolean, while setRepeating, both builder factories
 * and setTemplateType declare CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public interface CaptureSessionInterface extends CaptureSessionBase {
    String getCameraId();

    boolean submitBurst(ArrayList requests, CaptureOutcomeCallback callback);

    boolean submitRequests(List requests, CaptureOutcomeCallback callback);

    boolean submitCaptureBurst(CaptureRequestSpec request, ArrayList requests, CaptureOutcomeCallback callback);

    boolean applySessionConfig(SessionConfigData parameters);

    boolean setRepeating(RepeatingRequest request) throws CameraAccessException;

    void stopRepeating();

    boolean startReprocessing(InputConfiguration inputConfiguration, ArrayList requests, CaptureOutcomeCallback callback);

    void close();

    CaptureRequest.Builder createRequestBuilder(int templateType) throws CameraAccessException;

    /**
     * Takes an earlier TotalCaptureResult, where createRequestBuilder takes a template type.
     */
    CaptureRequest.Builder createReprocessBuilder(TotalCaptureResult result) throws CameraAccessException;

    void setTemplateType(int templateType) throws CameraAccessException;

    boolean submitReprocessList(ArrayList requests, CaptureOutcomeCallback callback);
}
