package unnamed;

import android.opengl.EGL14;
import android.opengl.GLES20;

/**
 * Base of the editor's GL textures (frame buffers, uploaded bitmaps): creates the GL texture name
 * on first use, keeps its filter and wrap parameters and binds it to a texture unit for a sampler.
 */
public abstract class Texture extends BaseGlDrawable {
    /** Largest texture side of the device, asked once. */
    private static int maxSize = 0;

    /** GL texture target, e.g. GL_TEXTURE_2D. */
    public final int target;
    /** GL texture name; 0 until created. */
    public int textureHandle = 0;
    public int minFilter = GLES20.GL_LINEAR;
    public int magFilter = GLES20.GL_LINEAR;
    public int wrapS = GLES20.GL_CLAMP_TO_EDGE;
    public int wrapT = GLES20.GL_CLAMP_TO_EDGE;
    /** Counts content updates, so users can tell a changed texture. */
    public int changeCount = 0;

    public Texture(int target) {
        this.target = target;
    }

    public static synchronized int maxTextureSize() {
        if (maxSize <= 0) {
            if (!EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT)) {
                // On a GL thread: ask the current context (GlInfo would replace it with its own).
                int[] size = new int[1];
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
                maxSize = size[0];
            } else {
                maxSize = GlInfo.getMaxTextureSize();
            }
        }
        return maxSize;
    }

    public abstract boolean isExternal();

    /** Sets up the storage of the newly created, bound texture name. */
    public abstract void allocate(int textureId);

    public abstract int getWidth();

    public abstract int getHeight();

    /** Sets the filter and wrap parameters; takes effect on the next (re)allocation. */
    public final void setParameters(int minFilter, int magFilter, int wrapS, int wrapT) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }

    /** Applies the parameters to the texture bound at target. */
    public void allocateStorage(int minFilter, int magFilter, int wrapS, int wrapT) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, wrapT);
    }

    /** Creates the GL texture name and its storage on first use (GL thread). */
    public final void ensureCreated() {
        if (textureHandle == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(target, ids[0]);
            textureHandle = ids[0];
            allocate(ids[0]);
            checkGlError();
        }
    }

    /** Called after the content was redrawn or uploaded. */
    public void onContentUpdated() {
    }

    /** Binds the texture to textureUnit (GL_TEXTUREn) and points the sampler uniform at it. */
    public void bindToUnit(int uniformLocation, int textureUnit) {
        GLES20.glActiveTexture(textureUnit);
        ensureCreated();
        GLES20.glUniform1i(uniformLocation, textureUnit - GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureHandle);
    }

    @Override
    public void release() {
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureHandle}, 0);
            textureHandle = 0;
        }
    }
}
