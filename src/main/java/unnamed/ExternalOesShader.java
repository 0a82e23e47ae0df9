package unnamed;

public final class ExternalOesShader extends GlShaderResource {
    public String source;
    public boolean externalOes;
    public ExternalOesShader(final String source) {
        // 35632 is GL_FRAGMENT_SHADER.
        super(source, 35632);
        this.source = source;
        this.externalOes = false;
    }

    /**
     * With externalOes set, _IMG2D becomes samplerExternalOES and the OES extension line is
     * prepended once, unless the source already contains it; otherwise _IMG2D becomes sampler2D.
     */
    @Override
    public final String preprocess(final String s) {
        String string;
        if (this.externalOes) {
            String s2;
            if (s.contains("#extension GL_OES_EGL_image_external : require")) {
                s2 = "";
            }
            else {
                s2 = "#extension GL_OES_EGL_image_external : require\n";
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(s2);
            sb.append(s.replace("_IMG2D", "samplerExternalOES"));
            string = sb.toString();
        }
        else {
            string = s.replace("_IMG2D", "sampler2D");
        }
        return string;
    }

    public ExternalOesShader(final String s, final int shaderType) {
        super(s, shaderType);
    }
}
