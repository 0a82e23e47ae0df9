package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.cv.bellafen.editor.helper.Native;

// Custom texture to allow for displaying Canvas.
public final class CanvasTexture extends Texture {
    /** The texture width, limited to the maximum texture size. */
    public int textureWidth;
    /** The texture height, limited to the maximum texture size. */
    public int textureHeight;
    /** Created on getting OPENGL texture, released with the texture. */
    public SurfaceTexture surfaceTexture;
    /** Acts as intermediary to allow CanvasTexture to update canvas. */
    public Surface surface;
    /** Canvas currently locked for drawing, if any. */
    public Canvas canvas;
    /** If we have a dirty frame that has not been drawn yet. */
    public volatile boolean frameAvailable;
    /** Set once a canvas has been posted. */
    public boolean canvasPosted;
    /** Set once the texture has been released. */
    public boolean isReleased;

    public CanvasTexture(int gdlContext) {
        super(gdlContext);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void initTexture(int textureId) {
        setTextureParameters(minFilter, magFilter, wrapS, wrapT);
        // The surface texture and surface are created only once. Later calls reuse them until
        // release() sets them back to null.
        if (surfaceTexture == null)
            surfaceTexture = new SurfaceTexture(textureId);
        // The requested size is saved first because the reset below would otherwise lose it. On a
        // second init the same size is applied again to the existing surface texture.
        int width = textureWidth;
        int height = textureHeight;
        // Reset the size so that setTextureSize applies it to the surface texture.
        textureWidth = 0;
        textureHeight = 0;
        setTextureSize(width, height);
        if (surface == null)
            surface = new Surface(surfaceTexture);
    }

    @Override
    public void drawFrame(int refreshTime, int extra) {
        if (frameAvailable) {
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
                onFrameUpdated();
            }
        }
        // The flag is cleared even when there is no surface texture yet, so a frame posted before
        // init is dropped, not delayed.
        frameAvailable = false;
        int nativeState = Native.DEFAULT_VALUE;
        // Leaves no external texture bound while the base class draws.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        super.drawFrame(refreshTime, extra);
    }

    @Override
    public void release() {
        super.release();
        // Both the surface texture and the surface must exist here. Calling release() before
        // initTexture() or twice throws NullPointerException.
        surfaceTexture.release();
        surface.release();
        surface = null;
        surfaceTexture = null;
        isReleased = true;
    }

    public String debugInfo() {
        try {
            // Each of the first three values is true when the field is null, not when it is set.
            return "surface=" + (surface == null)
                    + "\nsurfaceTexture=" + (surfaceTexture == null)
                    + "\ncanvas=" + (canvas == null)
                    + "\nisReleasedDebug=" + isReleased
                    + "\ntextureWidth=" + (textureWidth)
                    + "\ntextureHeight=" + (textureHeight)
                    + "\n";
        }catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getTextureWidth() {
        return textureWidth;
    }

    @Override
    public int getTextureHeight() {
        return textureHeight;
    }

    /**
     * Both sides are clamped to the maximum texture size. For example, with a maximum of 4096 a
     * request of 5000x3000 is stored as 4096x3000. The check compares the unclamped request, so a
     * repeated oversized request is applied again. Without a surface texture nothing is stored.
     */
    public final void setTextureSize(int width, int height) {
        assertValid();
        if (textureWidth != width || textureHeight != height) {
            if (surfaceTexture != null) {
                int maxSize = Texture.getMaxTextureSize();
                width = Math.min(width, maxSize);
                height = Math.min(height, maxSize);
                surfaceTexture.setDefaultBufferSize(width, height);
                textureWidth = width;
                textureHeight = height;
            } else {
                AppInitializer.logWarning("GDLCanvText's surfaceTexture is null");
            }
        }
    }

    /** Sets the texture to be updated the next frame. */
    public final void postCanvas() {
        // Only a locked canvas is posted. canvasPosted is still set when there was none.
        // frameAvailable is read by drawFrame on the GL side.
        if (canvas != null) {
            surface.unlockCanvasAndPost(canvas);
            canvas = null;
            frameAvailable = true;
            updateCount += 1;
            updatePending.set(true);
        }
        canvasPosted = true;
    }
}
