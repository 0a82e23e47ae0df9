package unnamed;

import android.opengl.GLES20;

/**
 * A GL program linked from a vertex and a fragment shader on first use. firstUniform,
 * secondUniform and thirdUniform cache uniform locations for the passes that draw with it
 * (-1 = not looked up yet).
 */
public class GlProgram extends BaseGlDrawable {
    public final GlShaderResource vertexShader;
    public final GlShaderResource fragmentShader;
    public int programHandle = 0;
    public int firstUniform = -1;
    public int secondUniform = -1;
    public int thirdUniform = -1;

    public GlProgram(GlShaderResource vertexShader, GlShaderResource fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Links the program if needed and makes it current (GL thread). */
    public final void use() {
        if (programHandle == 0) {
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertexShader.compile());
            GLES20.glAttachShader(program, fragmentShader.compile());
            GLES20.glLinkProgram(program);
            int[] status = {0};
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                AppLog.log("Program link failed: " + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                return;
            }
            programHandle = program;
        }
        GLES20.glUseProgram(programHandle);
    }

    public final int getUniformLocation(String name) {
        use();
        return GLES20.glGetUniformLocation(programHandle, name);
    }

    public final int getAttribLocation(String name) {
        use();
        return GLES20.glGetAttribLocation(programHandle, name);
    }

    @Override
    public void release() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
        vertexShader.release();
        fragmentShader.release();
        firstUniform = -1;
        secondUniform = -1;
        thirdUniform = -1;
    }
}
