package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/** A 2D texture holding an uploaded bitmap: the input of a render pass. */
public class InputTexture extends Texture {
    public int width = 0;
    public int height = 0;

    public InputTexture() {
        super(GLES20.GL_TEXTURE_2D);
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public void allocate(int textureId) {
        allocateStorage(minFilter, magFilter, wrapS, wrapT);
    }

    /** Uploads the bitmap's pixels (GL thread); the bitmap may be recycled afterwards. */
    public final void setBitmap(Bitmap bitmap) {
        ensureCreated();
        GLES20.glBindTexture(target, textureHandle);
        GLUtils.texImage2D(target, 0, bitmap, 0);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        changeCount++;
        onContentUpdated();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
