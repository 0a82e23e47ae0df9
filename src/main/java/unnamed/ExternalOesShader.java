/*
 * Fragment shader whose source uses an _IMG2D placeholder, rewritten into the sampler type that
 * matches whether frames come from an external OES texture.
 */
package unnamed;

import android.opengl.GLES20;

public final class ExternalOesShader extends GlShaderResource {
    public String source;
    public boolean externalOes;
    public ExternalOesShader(final String source) {
        super(source, GLES20.GL_FRAGMENT_SHADER);
        this.source = source;
        this.externalOes = false;
    }

    /**
     * With externalOes set, "uniform _IMG2D tex;" becomes "uniform samplerExternalOES tex;" and
     * the extension directive is prepended, unless the source already contains it, so the
     * directive is never doubled. Otherwise the placeholder becomes sampler2D.
     */
    @Override
    public final String preprocess(final String source) {
        String result;
        if (this.externalOes) {
            String extensionLine;
            if (source.contains("#extension GL_OES_EGL_image_external : require")) {
                extensionLine = "";
            }
            else {
                extensionLine = "#extension GL_OES_EGL_image_external : require\n";
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(extensionLine);
            sb.append(source.replace("_IMG2D", "samplerExternalOES"));
            result = sb.toString();
        }
        else {
            result = source.replace("_IMG2D", "sampler2D");
        }
        return result;
    }

    /**
     * Passes the shader type through, while source stays null and externalOes stays false.
     */
    public ExternalOesShader(final String source, final int shaderType) {
        super(source, shaderType);
    }
}
