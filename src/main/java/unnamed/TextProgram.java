package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

/**
 * The text layer's GL program: draws the text texture (sampler bgImgLocation) through a colour
 * transform. locationB/locationC are the colour matrix and offset uniforms; their names are only in
 * the program's (hidden) shader source, so they stay -1 (unset) unless a caller looks them up, and
 * setTexture() then leaves them as they are. uniformCache keeps looked-up uniform locations by name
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
        if (locationB >= 0) {
            System.arraycopy(attachment.colorMatrix, 0, matrix, 0, 16);
            GLES20.glUniformMatrix4fv(locationB, 1, false, matrix, 0);
        }
        if (locationC >= 0) {
            GLES20.glUniform4fv(locationC, 1, attachment.colorOffset, 0);
        }
    }
}
