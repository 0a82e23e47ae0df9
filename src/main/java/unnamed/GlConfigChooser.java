/*
 * Supplies the EGL config for a GLSurfaceView by passing one attribute list to eglChooseConfig,
 * asking for a single match, and returning that match, or throwing when none exists.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/** Picks the editor GL view's surface config: OpenGL ES 2, RGBA 8888 with a 16-bit depth buffer. */
public class GlConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /** EGL_RENDERABLE_TYPE bit of OpenGL ES 2. */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Attribute and value pairs, closed by the EGL_NONE terminator that eglChooseConfig
        // requires.
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // A false result and a zero count both mean that no config fits, and configs[0] would then
        // be null, so the method throws instead of returning it.
        if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
            throw new IllegalArgumentException("No EGL config for OpenGL ES 2 RGBA8888");
        }
        return configs[0];
    }
}
