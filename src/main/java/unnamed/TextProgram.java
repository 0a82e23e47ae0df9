package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

/**
 * The text layer's GL program: draws the text texture (sampler bgImgLocation) through a colour
 * transform. locationB is the colour matrix uniform (the program's one 4x4 matrix, found by type:
 * the shader source is hidden), locationC the colour offset (left unset: -1). The default transform
 * (identity) keeps the text's colours. uniformCache keeps looked-up uniform locations by name
 * while the program is valid.
 */
public final class TextProgram extends GlProgram {
    public int bgImgLocation = -1;
    public int locationB = -1;
    public int locationC = -1;
    public float[] matrix = new float[16];
    public boolean valid;
    public final HashMap<String, Integer> uniformCache = new HashMap<>();

    public TextProgram(GlShaderResource vertexShader, GlShaderResource fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /**
     * The program's colour matrix is its one 4x4 matrix uniform: found by type among the linked
     * program's active uniforms (no uniform name is needed), -2 when there is none.
     */
    public int findMatrixUniform() {
        use();
        int[] count = new int[1];
        GLES20.glGetProgramiv(programHandle, GLES20.GL_ACTIVE_UNIFORMS, count, 0);
        int[] size = new int[1];
        int[] type = new int[1];
        int found = -2;
        for (int i = 0; i < count[0]; i++) {
            String uniform = GLES20.glGetActiveUniform(programHandle, i, size, 0, type, 0);
            if (type[0] == GLES20.GL_FLOAT_MAT4) {
                found = GLES20.glGetUniformLocation(programHandle, uniform);
                break;
            }
        }
        return found;
    }

    public int findLocation(String name) {
        Integer location = uniformCache.get(name);
        if (location == null) {
            location = getUniformLocation(name);
            uniformCache.put(name, location);
        }
        return location;
    }

    /** Sets the colour transform of the text being drawn (program in use). */
    public void setTexture(StickerAttachment attachment) {
        if (locationB == -1) {
            locationB = findMatrixUniform();
        }
        if (locationB >= 0) {
            System.arraycopy(attachment.colorMatrix, 0, matrix, 0, 16);
            GLES20.glUniformMatrix4fv(locationB, 1, false, matrix, 0);
        }
        if (locationC >= 0) {
            GLES20.glUniform4fv(locationC, 1, attachment.colorOffset, 0);
        }
    }
}
