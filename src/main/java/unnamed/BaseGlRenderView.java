/*
 * Renders a scene through a GLSurfaceView renderer and fits that view into the OverlayView
 * contract, where it takes no touch items. Every invalidate, postInvalidate and setTransformation
 * call ends in scheduleRender, which asks for a GL frame only while renderRequested allows it. On
 * the GL thread, onSurfaceCreated marks the scene for setup and onSurfaceChanged queues a viewport
 * task. onDrawFrame rebuilds the EGL context when flagged, clears the buffers, runs initScene on
 * first use and draws through the renderer. The bounds field is filled by onSizeChanged on the UI
 * thread and decides whether a frame draws anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseGlRenderView extends GlSurfaceViewBase implements OverlayView, GLSurfaceView.Renderer {
  public boolean needsInit;
  public EglStateHolder eglState;
  public float aspectRatio;
  public long lastFrameMillis;
  public volatile boolean renderRequested;
  public volatile boolean dirty;
  public FrameRunnable frameCallback;
  public Rect bounds;
  
  public BaseGlRenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public abstract void initScene() throws IllegalAccessException, InstantiationException;
  
  // Requests a frame when one may be drawn; otherwise remembers that an invalidate was missed.
  public final void scheduleRender() {
    // Nothing in this class clears dirty; it is only raised here, on each call that finds
    // renderRequested false.
    dirty |= !renderRequested;
    if (renderRequested) {
      // Clearing the flag before requestRender makes each permit yield one request; later calls
      // only mark dirty until renderRequested is set true again.
      renderRequested = false;
      requestRender();
      if (notifyOnRender) {
        stateHolder.eventBus.post(new RenderRequestEvent());
      }
      post(frameCallback);
    }
  }
  
  @Override
  public final View getView() {
    return this;
  }
  
  @Override
  public final boolean canAccept(TouchInput touchInput) {
    return false;
  }
  
  @Override
  public final void setItem(TouchInput touchInput) {
  }
  
  @Override
  public final boolean canRemove(TouchInput touchInput) {
    return false;
  }
  
  @Override
  public void setTransformation(ViewTransform transformation) {
    scheduleRender();
  }
  
  @Override
  @Deprecated
  public void setLayerContainerCallback(LayerContainerCallback callback) {
  }
  
  @Override
  public abstract void setImageRect(Rect imageRect);
  
  @Override
  public final void invalidate() {
    super.invalidate();
    scheduleRender();
  }
  
  @Override
  public final void postInvalidate() {
    super.postInvalidate();
    scheduleRender();
  }
  
  @Override
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // bounds is updated in place, so it must be non-null before the first size change; frames draw
    // the scene only while both its sides are positive.
    bounds.set(0, 0, width, height);
  }
  
  @Override
  public final void onSurfaceChanged(GL10 gl, int width, int height) {
    runOnGlThread(new ViewportTask(this, width, height, 1));
    // Float division here, so 1080 by 1920 yields 0.5625; the value is taken only while aspectRatio
    // still holds Float.MIN_VALUE.
    aspectRatio = (aspectRatio == Float.MIN_VALUE) ? ((float) width / height) : aspectRatio;
  }
  
  @Override
  public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
    needsInit = true;
  }
  
  @Override
  public final void onDrawFrame(GL10 gl) {
    try {
      if (EglStateHolder.contextDirty) {
        EglContextState eglInfo = eglState.eglInfo;
        if (eglInfo != null) {
          // The flag is cleared before createEglContext runs, so a failure there is logged by the
          // catch below and not retried on the next frame.
          EglStateHolder.contextDirty = false;
          GlContextManager.getInstance().createEglContext((EGL10) eglInfo.egl, (EGLContext) eglInfo.context, (EGLDisplay) eglInfo.display, (EGLConfig) eglInfo.config);
        }
      }
      GLES20.glDisable(3042);
      GLES20.glDisable(2884);
      GLES20.glDisable(2929);
      float[] bg = IconFactory.getIconColorComponents();
      GLES20.glClearColor(bg[0], bg[1], bg[2], bg[3]);
      GLES20.glClear(16384 | 256);
      long start = lastFrameMillis;
      lastFrameMillis = System.nanoTime() / 1000000L;
      long delta = lastFrameMillis - start;
      long elapsed = Math.max(delta, 1L);
      long framesPerSecond = 1000L / elapsed;
      if (isAttached && bounds.width() > 0 && bounds.height() > 0 && stateHolder != null) {
        if (needsInit) {
          initScene();
          // Cleared only after initScene returns; if it throws, the catch logs the error and the
          // next frame tries again.
          needsInit = false;
        }
        // This cast requires the instance to be an ExportImageView; a renderer already inside a
        // render is skipped for this frame.
        SceneRenderer renderer = ((ExportImageView) this).renderer;
        if (!renderer.isRendering) {
          renderer.render(null, false);
        }
      }
      GLES20.glFinish();
    } catch (Throwable e) {
      // Catching Throwable keeps any failure from escaping onDrawFrame; it is logged and the frame
      // ends.
      ErrorLogger.log(e);
    }
  }
}
