package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.view.Surface;

/**
 * A texture drawn with an android Canvas: the canvas draws into a Surface whose SurfaceTexture
 * feeds the GL texture (GL_TEXTURE_EXTERNAL_OES). The text layer renders its text here. The
 * surface is made with the GL texture, on the GL thread; resize() and the first bind() make it.
 */
public final class GlTexture extends Texture {
    public int width;
    public int height;
    /** True once this texture made its GL name and surface (release frees them). */
    public boolean owned;
    /** A frame has been drawn into the surface, so the texture has content to show. */
    public volatile boolean dirty;
    /** The last drawn frame has been latched into the GL texture. */
    public volatile boolean uploaded;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /** The canvas locked for drawing, until unlockCanvas(). */
    public Canvas canvas;

    public GlTexture(int target) {
        super(target);
    }

    @Override
    public boolean isExternal() {
        return target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    public void allocate(int textureId) {
        allocateStorage(minFilter, magFilter, wrapS, wrapT);
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setDefaultBufferSize(Math.max(width, 1), Math.max(height, 1));
        surface = new Surface(surfaceTexture);
        owned = true;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** Sets the drawing size, each side at most the device's largest texture side (GL thread). */
    public void resize(int w, int h) {
        ensureCreated();
        int max = Texture.maxTextureSize();
        w = Math.min(w, max);
        h = Math.min(h, max);
        if (w != width || h != height) {
            width = w;
            height = h;
            surfaceTexture.setDefaultBufferSize(w, h);
        }
    }

    /** Posts the drawn canvas to the texture; it is latched on the next bind(). */
    public void unlockCanvas() {
        if (canvas != null) {
            surface.unlockCanvasAndPost(canvas);
            canvas = null;
            uploaded = false;
            dirty = true;
            changeCount++;
        }
    }

    /** Latches a newly drawn frame, then binds the texture for the sampler at location (GL thread). */
    public void bind(int location, int textureUnit) {
        ensureCreated();
        if (dirty && !uploaded) {
            surfaceTexture.updateTexImage();
            uploaded = true;
            onContentUpdated();
        }
        bindToUnit(location, textureUnit);
    }

    public String describe() {
        return "width=" + width + "\nheight=" + height + "\nhandle=" + textureHandle
                + "\nsurface=" + (surface != null) + "\ndirty=" + dirty + "\nuploaded=" + uploaded;
    }

    @Override
    public void release() {
        super.release();
        if (owned) {
            surface.release();
            surfaceTexture.release();
            surface = null;
            surfaceTexture = null;
            owned = false;
        }
    }
}
