package unnamed;

import android.opengl.EGL14;
import android.opengl.GLES20;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the editor's GL objects (shaders, vertex buffers, textures, frame buffers): each frees its
 * GL names in release(). The statics serve all GL code of the editor.
 */
public abstract class BaseGlDrawable {
    /** Per GL thread: that thread's GL state holder (ViewportTask keeps the viewport size in it). */
    public static final Map<Thread, Object> threadContexts = new ConcurrentHashMap<>();

    /** Logs a pending GL error, if any, so a failed GL call shows up where it happened. */
    public static void checkGlError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            ErrorLogger.log(new IllegalStateException("GL error 0x" + Integer.toHexString(error)));
        }
    }

    /** GL calls need a current EGL context on this thread. */
    public static void ensureContext() {
        if (EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT)) {
            throw new IllegalStateException("No GL context on thread " + Thread.currentThread().getName());
        }
    }

    /** Frees this object's GL names; must run on its GL thread. */
    public abstract void release();
}
