/*
 * Wraps an OpenGL ES framebuffer whose color output is a 2D RGBA texture, so scenes can be
 * rendered off screen and then sampled, read back or exported. allocate creates the framebuffer
 * and renderbuffer and attaches the texture. clear binds it as the render target, drawing follows,
 * and endFrame switches back to the default framebuffer and rebinds the texture for sampling.
 * Width and height are kept here and used by the storage, viewport and export calls. readRgbPixels
 * is static and reads from the default framebuffer, not from an instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import com.cv.bellafen.common.helper.AppNative;
import com.cv.bellafen.editor.helper.Native;

import java.nio.Buffer;
import java.nio.IntBuffer;

public final class GlFrameBuffer extends Texture {
    public int framebufferId = 0;
    public int renderbufferId = 0;
    public int width;
    public int height;

    /**
     * Size is capped at the device's maximum texture size, so 8000 by 3000 with a limit of 4096
     * becomes 4096 by 3000; 3553 is GL_TEXTURE_2D.
     */
    public GlFrameBuffer(int requestedWidth, int requestedHeight) {
        super(3553);
        int maxSize = Texture.maxTextureSize();
        this.width = Math.min(requestedWidth, maxSize);
        this.height = Math.min(requestedHeight, maxSize);
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final void allocate(int textureId) {
        int nativeState = Native.DEFAULT_VALUE;
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        this.framebufferId = framebuffers[0];
        int[] renderbuffers = new int[1];
        GLES20.glGenRenderbuffers(1, renderbuffers, 0);
        this.renderbufferId = renderbuffers[0];
        // 36160 is GL_FRAMEBUFFER; the framebuffer has to be bound while the texture is attached
        // to it.
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        allocateStorage(magFilter, minFilter, wrapS, wrapT);
        // Attaches the texture at mip level 0 as GL_COLOR_ATTACHMENT0 (36064); its storage is
        // allocated just before.
        GLES20.glFramebufferTexture2D(36160, 36064, target, textureId, 0);
        // Unbinds the texture, the renderbuffer (36161) and the framebuffer, so later drawing
        // starts from the default bindings.
        GLES20.glBindTexture(target, 0);
        GLES20.glBindRenderbuffer(36161, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    @Override
    public final void allocateStorage(int minFilter, int magFilter, int wrapS, int wrapT) {
        super.allocateStorage(minFilter, magFilter, wrapS, wrapT);
        int nativeState = Native.DEFAULT_VALUE;
        // Allocates width by height RGBA (6408) unsigned-byte (5121) storage with no data, so the
        // contents stay undefined until something draws into it.
        GLES20.glTexImage2D(3553, 0, 6408, this.width, this.height, 0, 6408, 5121, (Buffer) null);
    }

    public final boolean resize(int newWidth, int newHeight) {
        // An unchanged size returns false and touches no GL state.
        if (this.width == newWidth && this.height == newHeight) {
            return false;
        }
        this.width = newWidth;
        this.height = newHeight;
        int nativeState = Native.DEFAULT_VALUE;
        GLES20.glBindRenderbuffer(36161, this.renderbufferId);
        // glTexImage2D acts on the bound texture, so the handle is bound before storage is
        // reallocated at the new size.
        GLES20.glBindTexture(target, this.textureHandle);
        allocateStorage(minFilter, magFilter, wrapS, wrapT);
        return true;
    }

    public final void clear(boolean clearBuffers, boolean transparent) {
        ensureCreated();
        int nativeState = Native.DEFAULT_VALUE;
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        // The viewport matches the buffer, so drawing covers the whole texture.
        GLES20.glViewport(0, 0, this.width, this.height);
        // With clearBuffers false the framebuffer is only bound, and its earlier contents stay.
        if (clearBuffers) {
            if (transparent) {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            } else {
                float[] iconColorComponents = IconFactory.getIconColorComponents();
                // Opaque clears use the four icon color components as red, green, blue and alpha.
                GLES20.glClearColor(iconColorComponents[0], iconColorComponents[1], iconColorComponents[2], iconColorComponents[3]);
            }
            // 16640 is GL_COLOR_BUFFER_BIT plus GL_DEPTH_BUFFER_BIT.
            GLES20.glClear(16640);
        }
    }

    public final void endFrame() {
        int handle = this.textureHandle;
        int nativeState = Native.DEFAULT_VALUE;
        // Drawing returns to the default framebuffer before the texture is bound for reading and
        // the update is recorded.
        GLES20.glBindFramebuffer(36160, 0);
        BaseGlDrawable.checkGlError();
        GLES20.glBindTexture(target, handle);
        onContentUpdated();
        changeCount++;
    }

    @Override
    public final void bindToUnit(int uniformLocation, int textureUnit) {
        ensureCreated();
        int handle = this.textureHandle;
        int nativeState = Native.DEFAULT_VALUE;
        // textureUnit is a GL_TEXTUREn constant; subtracting GL_TEXTURE0 (33984) gives the index
        // the sampler uniform expects, so 33986 sets 2.
        GLES20.glUniform1i(uniformLocation, textureUnit - 33984);
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(target, handle);
    }

    @Override
    public final void release() {
        // Each object is unbound before it is deleted, and then Texture releases the texture
        // itself.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{this.framebufferId}, 0);
        GLES20.glBindRenderbuffer(36161, 0);
        GLES20.glDeleteRenderbuffers(1, new int[]{this.renderbufferId}, 0);
        super.release();
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    public final Bitmap exportBitmap(int textureId) {
        AppLog.log("Exporting img: Creating empty bitmap for read:Width: " + this.width + " Height: " + this.height);
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        System.currentTimeMillis();
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        GLES20.glViewport(0, 0, this.width, this.height);
        // glFinish waits for pending drawing, so the native read sees the finished frame.
        GLES20.glFinish();
        AppNative.readPixelsFromTexture(bitmap, textureId);
        GLES20.glBindFramebuffer(36160, 0);
        BaseGlDrawable.checkGlError();
        System.currentTimeMillis();
        return bitmap;
    }

    public static int[] readRgbPixels(int x, int y, int viewportWidth, int viewportHeight) {
        // Negative coordinates are clamped to 0 and at most a 2 by 2 block is read; x = -5 and y =
        // 10 with a viewport 1 wide reads 1 by 2 pixels from (0, 10).
        int max = Math.max(x, 0);
        int max2 = Math.max(y, 0);
        int min = Math.min(2, viewportWidth);
        int min2 = Math.min(2, viewportHeight);
        int[] pixels = new int[(min * min2)];
        IntBuffer buffer = IntBuffer.wrap(pixels);
        if (buffer == null) {
            buffer = IntBuffer.wrap(pixels);
        }
        ((Buffer) buffer).position(0);
        int nativeState = Native.DEFAULT_VALUE;
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        GLES20.glFinish();
        GLES20.glReadPixels(max, max2, min, min2, 6408, 5121, buffer);
        GLES20.glBindFramebuffer(36160, 0);
        BaseGlDrawable.checkGlError();
        Bitmap bitmap = null;
        int[] rgb;
        try {
            // only tracked for recycling once the pixel copy has succeeded
            Bitmap created = Bitmap.createBitmap(min, min2, Bitmap.Config.ARGB_8888);
            created.copyPixelsFromBuffer(buffer);
            bitmap = created;
            // Only the pixel at (0, 0) of the block is returned, as red, green and blue values
            // from 0 to 255.
            int pixel = bitmap.getPixel(0, 0);
            rgb = new int[]{Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
        } catch (Throwable error) {
            // On a failure the error is logged and black (0, 0, 0) is returned; if logging itself
            // throws, that error is rethrown after any kept bitmap is recycled.
            try {
                ErrorLogger.log(error);
                rgb = new int[]{0, 0, 0};
            } catch (Throwable loggingError) {
                if (bitmap != null) {
                    try {
                        bitmap.recycle();
                    } catch (Exception ignored) {
                    }
                }
                throw loggingError;
            }
            if (bitmap != null) {
                try {
                    bitmap.recycle();
                } catch (Exception ignored) {
                }
            }
            return rgb;
        }
        // The bitmap is only a temporary copy, so it is recycled on each path where it was kept.
        try {
            bitmap.recycle();
        } catch (Exception ignored) {
        }
        return rgb;
    }
}
