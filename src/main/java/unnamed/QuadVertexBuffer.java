/*
 * Holds quad vertex data in a direct float buffer and mirrors it into one GL array buffer, created
 * lazily and recreated after release. Data comes in two layouts: setVertices gives interleaved
 * vertices of six floats, and setVertexData gives three separate blocks. bindAttributes points the
 * three shader attributes at whichever layout is current. uploadBuffer reallocates GL storage only
 * when bufferDirty is set and otherwise overwrites it in place. Every GL call needs a current GL
 * context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import com.cv.bellafen.editor.helper.Native;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class QuadVertexBuffer extends BaseGlDrawable {

    // Four interleaved vertices: position, texture coordinate, background texture coordinate
    public static final float[] quadVertices = {
            -1.0f,  1.0f, 0.0f, 1.0f, 0.0f, 1.0f,
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1.0f,  1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
            1.0f, -1.0f, 1.0f, 0.0f, 1.0f, 0.0f
    };

    /**
     * True selects the three-block layout set by setVertexData; false selects the interleaved
     * layout set by setVertices.
     */
    public boolean needsUpload;

    /**
     * 0 means no GL buffer exists; the next bindAttributes or setVertexData generates one.
     */
    public int vertexBufferId;

    /**
     * Number of floats in the position array, used to find where the other two blocks start.
     */
    public int vertexCount;

    /**
     * True makes the next upload call glBufferData to allocate storage; false makes it overwrite
     * with glBufferSubData.
     */
    public boolean bufferDirty;

    public FloatBuffer buffer;

    // -1 until bindAttributes looks the three attribute locations up in the program.
    public int positionLocation = -1;
    /**
     * Set together with positionLocation, so they are valid only once positionLocation is not -1.
     */
    public int texCoordLocation;
    public int bgTexCoordLocation;

    @Override
    public final void release() {
        // Deleting the buffer and zeroing the id makes the next bind or setVertexData create a new
        // one. Cached attribute locations stay.
        int nativeState = Native.DEFAULT_VALUE;
        GLES20.glDeleteBuffers(1, new int[] { vertexBufferId }, 0);
        vertexBufferId = 0;
        // The next buffer has no storage, so its first upload must be a full one.
        bufferDirty = true;
    }

    /**
     * Needs a non-null buffer and a generated id. The byte size is 4 per float times the capacity;
     * for example, 24 floats give 96 bytes.
     */
    public final void uploadBuffer() {
        int id = vertexBufferId;
        boolean dirty = bufferDirty;
        FloatBuffer buffer = this.buffer;
        int nativeState = Native.DEFAULT_VALUE;

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id);
        // glBufferSubData requires the same size as the existing storage. That holds because every
        // capacity change sets bufferDirty.
        if (dirty)
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * buffer.capacity(), buffer, GLES20.GL_DYNAMIC_DRAW);
        else
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, 4 * buffer.capacity(), buffer);
        // Unbinding restores the array buffer binding to 0, so later GL calls don't touch this
        // buffer by accident.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        bufferDirty = false;
    }

    public void bindAttributes(GlProgram program) {
        // The program is made current first; attribute lookups and pointers refer to it.
        program.use();

        if (vertexBufferId == 0) {
            int nativeState = Native.DEFAULT_VALUE;
            int[] ids = { 0 };
            GLES20.glGenBuffers(1, ids, 0);
            vertexBufferId = ids[0];
            // A buffer created here is filled from the current float buffer, which must already be
            // set.
            uploadBuffer();
        }

        // Locations are looked up only on the first call and reused after that.
        if (positionLocation == -1) {
            positionLocation = program.getAttribLocation("a_Pos");
            texCoordLocation = program.getAttribLocation("a_tCoord");
            bgTexCoordLocation = program.getAttribLocation("a_bgTCoord");
        }

        int id = vertexBufferId;
        boolean mode = needsUpload;
        int BAR_SIZE = vertexCount;
        int elementIdx0 = positionLocation;
        int elementIdx1 = texCoordLocation;
        int offset = bgTexCoordLocation;
        int nativeState = Native.DEFAULT_VALUE;

        int loanElementSize = 4;

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id);
        if (mode) {
            // Separate blocks: positions, then texture coordinates, then background texture coordinates
            GLES20.glVertexAttribPointer(elementIdx0, 2, GLES20.GL_FLOAT, false, 0, 0);
            // Block offset in bytes. For example, 8 position floats give 32, so texture
            // coordinates start at 32 and background coordinates at 64.
            int byteOffset = BAR_SIZE * loanElementSize;
            GLES20.glVertexAttribPointer(elementIdx1, 2, GLES20.GL_FLOAT, false, 0, byteOffset);
            GLES20.glVertexAttribPointer(offset, 2, GLES20.GL_FLOAT, false, 0, byteOffset * 2);
        } else {
            // Stride is 24 bytes (six floats), with offsets 0, 8 and 16, matching quadVertices.
            GLES20.glVertexAttribPointer(elementIdx0, 2, GLES20.GL_FLOAT, false, loanElementSize * 6, 0);
            GLES20.glVertexAttribPointer(elementIdx1, 2, GLES20.GL_FLOAT, false, loanElementSize * 6, loanElementSize * 2);
            GLES20.glVertexAttribPointer(offset, 2, GLES20.GL_FLOAT, false, loanElementSize * 6, loanElementSize * 4);
        }
        GLES20.glEnableVertexAttribArray(elementIdx0);
        GLES20.glEnableVertexAttribArray(elementIdx1);
        GLES20.glEnableVertexAttribArray(offset);

        // Attribute pointers keep referring to the buffer after it is unbound.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public final void disableVertexAttributes() {
        int id = vertexBufferId;
        // Does nothing if no GL buffer exists.
        if (id == 0) {
            return;
        }
        int elementIdx0 = positionLocation;
        int elementIdx1 = texCoordLocation;
        int offset = bgTexCoordLocation;
        int nativeState = Native.DEFAULT_VALUE;

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id);
        GLES20.glDisableVertexAttribArray(elementIdx0);
        GLES20.glDisableVertexAttribArray(elementIdx1);
        GLES20.glDisableVertexAttribArray(offset);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Fills only the client-side buffer in the interleaved layout; it makes no GL call.
     */
    public final void setVertices(float[] vertices) {
        needsUpload = false;
        FloatBuffer buffer = this.buffer;
        // Capacity -1 when there is no buffer forces a mismatch, so a buffer is allocated.
        int capacity = -1;
        if (buffer != null) {
            capacity = buffer.capacity();
        }
        if (vertices.length != capacity) {
            buffer = ByteBuffer.allocateDirect(4 * vertices.length).order(ByteOrder.nativeOrder()).asFloatBuffer();
            bufferDirty = true;
        }
        // Resetting position to 0 makes later reads and uploads start at the first float.
        buffer.put(vertices).position(0);
        this.buffer = buffer;
    }

    /** Fills the buffer with positions, texture and background texture coordinates in three blocks and uploads it. */
    public final void setVertexData(float[] cord, float[] coordTex, float[] bgCoordTex) {
        // Three blocks: positions, texture coordinates and background coordinates. The buffer size
        // assumes all three arrays are as long as cord, so cord of 8 floats gives 24 floats.
        int blockCount = 3;
        if (vertexBufferId == 0) {
            int nativeState = Native.DEFAULT_VALUE;
            int[] ids = { 0 };
            GLES20.glGenBuffers(1, ids, 0);
            vertexBufferId = ids[0];
            // A fresh object has no data yet; the upload at the end gives the new buffer its storage.
            if (buffer != null) uploadBuffer();
        }

        vertexCount = cord.length;
        needsUpload = true;

        FloatBuffer buffer = this.buffer;
        int capacity = -1;
        if (buffer != null) {
            capacity = buffer.capacity();
        }
        if(vertexCount * blockCount != capacity) {
            buffer = ByteBuffer.allocateDirect(4 * vertexCount * blockCount).order(ByteOrder.nativeOrder()).asFloatBuffer();
            bufferDirty = true;
        }

        // Resetting before writing matters when an existing buffer of the same size is reused.
        buffer.position(0);
        buffer.put(cord).put(coordTex).put(bgCoordTex).position(0);
        this.buffer = buffer;
        uploadBuffer();
    }
}
