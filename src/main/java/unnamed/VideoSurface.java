/*
 * Surface that video can be drawn to, exposing its SurfaceHolder, its backing View, a size setter,
 * a visibility setter and an egr listener.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.vu.wuh.egr;

public interface VideoSurface {
    void setListener(egr listener);

    SurfaceHolder getHolder();

    void setSurfaceSize(int width, int height);

    View getView();

    void setVisibility(int visibility);
}
