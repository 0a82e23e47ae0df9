/*
 * Keeps a list of 2D float positions in an OpenGL array buffer and feeds it to a shader's a_Pos
 * attribute. setData copies floats into a reusable direct FloatBuffer and uploads it, bindAttrib
 * points the attribute at the buffer, disableAttrib turns the attribute off, and release deletes
 * the GL buffer. bindAttrib and setData both create the GL buffer when bufferId is 0. The dirty
 * flag picks between reallocating GPU storage and overwriting it in place.
 */
package unnamed;

import android.opengl.GLES20;

import com.cv.bellafen.editor.helper.Native;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlVertexBuffer extends BaseGlDrawable
{
    /**
     * 0 means no GL buffer exists yet or it was released.
     */
    public int bufferId;
    public int floatCount;
    // A new GL buffer has no storage, so its first upload must be a full one.
    public boolean dirty = true;
    public FloatBuffer buffer;
    // -1 until bindAttrib looks the attribute location up in the program.
    public int attribLocation = -1;
    
    public final void bindAttrib(final ShaderProgram program) {
        program.use();
        if (this.bufferId == 0) {
            final int nativeState = Native.DEFAULT_VALUE;
            final int[] array = { 0 };
            GLES20.glGenBuffers(1, array, 0);
            this.bufferId = array[0];
            this.uploadData();
        }
        if (this.attribLocation == -1) {
            this.attribLocation = program.getAttribLocation("a_Pos");
        }
        final int bufferId = this.bufferId;
        final int attribLocation = this.attribLocation;
        final int nativeState = Native.DEFAULT_VALUE;
        // 34962 is GL_ARRAY_BUFFER and 5126 is GL_FLOAT: each vertex reads 2 tightly packed floats
        // from offset 0, and the pointer keeps this buffer after the unbind below.
        GLES20.glBindBuffer(34962, bufferId);
        GLES20.glVertexAttribPointer(attribLocation, 2, 5126, false, 0, 0);
        GLES20.glEnableVertexAttribArray(attribLocation);
        GLES20.glBindBuffer(34962, 0);
    }
    
    public final void disableAttrib() {
        final int bufferId = this.bufferId;
        if (bufferId != 0) {
            final int attribLocation = this.attribLocation;
            final int nativeState = Native.DEFAULT_VALUE;
            GLES20.glBindBuffer(34962, bufferId);
            GLES20.glDisableVertexAttribArray(attribLocation);
            GLES20.glBindBuffer(34962, 0);
        }
    }
    
    @Override
    public final void release() {
        final int[] array = { this.bufferId };
        final int nativeState = Native.DEFAULT_VALUE;
        GLES20.glDeleteBuffers(1, array, 0);
        this.bufferId = 0;
        // Forces the next upload to reallocate storage in the new GL buffer; attribLocation is
        // kept.
        this.dirty = true;
    }
    
    public final void setData(final FloatArrayList list) {
        if (this.bufferId == 0) {
            final int nativeState = Native.DEFAULT_VALUE;
            final int[] array = { 0 };
            GLES20.glGenBuffers(1, array, 0);
            this.bufferId = array[0];
            this.uploadData();
        }
        final int floatCount = this.floatCount;
        final int size = list.size;
        // A size change needs glBufferData, since glBufferSubData cannot resize storage.
        if (floatCount != size) {
            this.dirty = true;
        }
        this.floatCount = size;
        FloatBuffer buffer = this.buffer;
        final int capacity = buffer != null ? buffer.capacity() : -1;
        if (this.floatCount > capacity) {
            // The new buffer holds twice the needed floats (8 bytes per float at 4 bytes each),
            // e.g. 10 floats get room for 20, so later growth up to that size skips reallocation.
            buffer = ByteBuffer.allocateDirect(this.floatCount * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
            this.dirty = true;
        }
        ((Buffer) buffer).limit(this.floatCount);
        ((Buffer) buffer.put(list.data, 0, this.floatCount)).position(0);
        this.buffer = buffer;
        this.uploadData();
    }
    
    public final void uploadData() {
        final int bufferId = this.bufferId;
        final int floatCount = this.floatCount;
        final FloatBuffer buffer = this.buffer;
        final boolean dirty = this.dirty;
        final int nativeState = Native.DEFAULT_VALUE;
        GLES20.glBindBuffer(34962, bufferId);
        if (dirty) {
            // 35048 is GL_DYNAMIC_DRAW; the size is in bytes, 4 per float.
            GLES20.glBufferData(34962, floatCount * 4, buffer, 35048);
        }
        else {
            GLES20.glBufferSubData(34962, 0, floatCount * 4, buffer);
        }
        GLES20.glBindBuffer(34962, 0);
        this.dirty = false;
    }
}
