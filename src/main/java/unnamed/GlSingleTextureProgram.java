package unnamed;

/** A program sampling one image; mImg caches the location of its "mImg" sampler (-1 = not yet). */
public class GlSingleTextureProgram extends GlProgram {
    public int mImg = -1;

    public GlSingleTextureProgram(GlShaderResource vertexShader, GlShaderResource fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
