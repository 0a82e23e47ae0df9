package unnamed;

/** The blend program: cached locations of its "bg", "foreground", "mode" and "opacity_input" uniforms. */
public class GlBlendProgram extends GlProgram {
    public int bg = -1;
    public int fg = -1;
    public int mode = -1;
    public int opacity = -1;

    public GlBlendProgram(GlShaderResource vertexShader, GlShaderResource fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
