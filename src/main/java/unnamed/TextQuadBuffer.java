package unnamed;

/**
 * The text layer's quad: the four corners (quadVertices, clip space) and their texture coordinates
 * (textureCoords) are written in place by the layer, which then sets bufferDirty; they are
 * uploaded on the next bindAttributes().
 */
public final class TextQuadBuffer {
    public final float[] quadVertices = new float[8];
    public final float[] textureCoords = new float[8];
    public boolean bufferDirty = true;
    public final TexturedQuadBuffer buffer = new TexturedQuadBuffer(quadVertices, textureCoords);

    public void bindAttributes(GlProgram program) {
        if (bufferDirty) {
            buffer.updateVertices(quadVertices, textureCoords);
            bufferDirty = false;
        }
        buffer.bindAttributes(program);
    }

    public void disableAttributes() {
        buffer.disableAttributes();
    }
}
