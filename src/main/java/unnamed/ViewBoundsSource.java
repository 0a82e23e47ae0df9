/*
 * Supplies a view's bounds, opacity and elevation, and resolves start and end
 * CaptureRequestBuilders from CaptureParams.
 */
package unnamed;

import android.graphics.Rect;

public interface ViewBoundsSource {
    Rect getBounds();

    float getOpacity();

    float getElevation();

    CaptureRequestBuilder resolveStart(CaptureParams params);

    CaptureRequestBuilder resolveEnd(CaptureParams params);
}
