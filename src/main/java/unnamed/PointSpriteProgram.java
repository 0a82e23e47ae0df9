package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Feeds a list of points (clip space, x,y pairs) to a point-sprite program as its a_Pos attribute. */
public final class PointSpriteProgram {
    public FloatBuffer buffer;
    /** Number of floats set (two per point). */
    public int vertexCount;
    public int positionLocation = -1;

    public void setPoints(PointBuffer points) {
        if (buffer == null || buffer.capacity() < points.size) {
            buffer = ByteBuffer.allocateDirect(Math.max(points.size, 2) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        buffer.clear();
        buffer.put(points.data, 0, points.size).position(0);
        vertexCount = points.size;
    }

    /** Makes the program current and points its a_Pos attribute at the points. */
    public void use(GlProgram program) {
        program.use();
        positionLocation = program.getAttribLocation("a_Pos");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, buffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
    }

    public void release() {
        if (positionLocation >= 0) {
            GLES20.glDisableVertexAttribArray(positionLocation);
        }
    }
}
