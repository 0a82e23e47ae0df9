package unnamed;

/**
 * The adjust step's program (LayerRenderer): the uniform locations it looks up on first use
 * (-1 = not looked up yet) and the 4x4 colour matrix it uploads.
 */
public class ShaderProgram extends GlProgram {
    public int bgImgLocation = -1;
    public int brightLocation = -1;
    public int gmLocation = -1;
    public int colorMatrixLocation = -1;
    public int blakishLocation = -1;
    public int colorIndexLocation = -1;
    public float[] colorMatrixValues;

    public ShaderProgram(GlShaderResource vertexShader, GlShaderResource fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
