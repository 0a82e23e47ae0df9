package unnamed;

import android.content.Context;
import android.graphics.Rect;

/**
 * Made by BlendTextureLayer.createLayer: the view layer of the blend-texture
 * effect, a quad over the image that would carry the overlay texture. The only overlay is
 * TextureSettings.DEFAULT (no texture), so the layer has nothing to draw and takes no touches.
 */
public final class TextureLayer extends LayerView {
    public float[] textureCoordinates;
    public float[] vertices;
    public float[] transformedVertices;
    public ViewTransform transform;
    public boolean initialized;
    public BlendTextureLayer settings;
    public Rect imageRect;

    public TextureLayer(Context context) {
        super(context);
    }

    @Override
    public boolean hasContent() {
        return false;
    }

    @Override
    public boolean canRemove(TouchInput input) {
        return false;
    }

    @Override
    public void prepareDraw() {
        initialized = true;
    }

    @Override
    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
    }

    @Override
    public void drawTo(Texture targetTexture) {
        // TextureSettings.DEFAULT (no texture) is the only overlay, so nothing is drawn over the image.
    }
}
