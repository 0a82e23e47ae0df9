package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates the GL view's OpenGL ES 2 context and keeps it (eglInfo), so the editor's background GL
 * work can share its textures; contextDirty tells the view a new context is to be shared.
 */
public class EglStateHolder implements GLSurfaceView.EGLContextFactory {
    /** Set when a view made a new context that the shared GL context does not know yet. */
    public static volatile boolean contextDirty = false;
    public EglContextState eglInfo;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // 12440 is EGL_CONTEXT_CLIENT_VERSION: OpenGL ES 2.
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{12440, 2, EGL10.EGL_NONE});
        EglContextState state = new EglContextState();
        state.egl = egl;
        state.display = display;
        state.config = config;
        state.context = context;
        state.created = true;
        eglInfo = state;
        contextDirty = true;
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (eglInfo != null && eglInfo.context == context) {
            eglInfo = null;
        }
        egl.eglDestroyContext(display, context);
    }
}
