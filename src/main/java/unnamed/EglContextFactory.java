/*
 * Creates and destroys OpenGL ES contexts for a GLSurfaceView. createContext asks EGL for a client
 * version 2 context with no shared context and records the EGL objects in contextRecord.
 * destroyContext turns a failed destroy into an exception.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 12440;
    /**
     * Replaced on each createContext call, so it describes only the latest context.
     */
    public KeyTemplateBuilder contextRecord;

    @Override // android.opengl.GLSurfaceView.EGLContextFactory
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        // Attribute pairs end with EGL_NONE; the single pair here requests client version 2.
        int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        EGLContext eglCreateContext = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        KeyTemplateBuilder keyTemplateBuilder = new KeyTemplateBuilder(15, false);
        keyTemplateBuilder.egl = egl;
        keyTemplateBuilder.display = display;
        keyTemplateBuilder.config = eglConfig;
        keyTemplateBuilder.context = eglCreateContext;
        this.contextRecord = keyTemplateBuilder;
        return eglCreateContext;
    }

    @Override // android.opengl.GLSurfaceView.EGLContextFactory
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            Objects.toString(display);
            Objects.toString(context);
            LogSink logSink = OrientationMetadata.logSink;
            // The EGL error code is appended directly after the call name in the message.
            throw new RuntimeException("eglDestroyContext" + egl.eglGetError());
        }
    }
}
