package unnamed;

import android.opengl.GLES20;

/** A vertex shader of the editor's GL programs. */
public final class VertexShader extends GlShaderResource {
    public VertexShader(String source) {
        super(source, GLES20.GL_VERTEX_SHADER);
    }
}
