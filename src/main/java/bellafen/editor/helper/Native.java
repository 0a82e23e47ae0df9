/*
 * Static wrappers over OpenGL ES 2.0 calls that compile and link shader programs, create and fill
 * textures, vertex buffers and framebuffers, set up vec2 vertex attributes, read pixels back and
 * issue draws, so every call needs a current GL context on the calling thread. A program is built
 * by compiling a vertex and a fragment shader, then calling createProgram, then linkProgram, then
 * useProgram. An offscreen target is built by genFramebuffer, genTexture, setTextureParams and
 * allocateTexture2D, then bindFramebuffer and attachTextureToFramebuffer. Most buffer and
 * attribute helpers bind GL_ARRAY_BUFFER, act and bind 0 again, and the methods that return to the
 * default framebuffer through unbindFramebuffer or readPixels report it to
 * FramebufferState.onUnbind.
 */
package bellafen.editor.helper;

import android.graphics.Bitmap;
import android.opengl.GLES10;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import bellafen.common.helper.AppNative;
import bellafen.common.helper.IconHelper;
import bellafen.common.helper.DSLog;
import bellafen.editor.engine.render.opengl.gles.framebuffer.FramebufferState;

public class Native extends AppNative {

    /**
     * Returns the shader name, or 0 after logging the info log and the source and deleting the
     * shader, so callers must test for 0 before linking; the status slot is preset to GL_FALSE so
     * a query that writes nothing counts as a failure.
     */
    public static int compileShader(String source, int type) {
        int[] results = new int[1];
        results[0] = GLES20.GL_FALSE;

        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, results, 0);
        int compileStatus = results[0];

        if (compileStatus == GLES20.GL_FALSE) {
            DSLog.logError("NativeError", "PGM compilation error \n" + GLES20.glGetShaderInfoLog(shader) + "\n" + source);
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static int getAttribLocation(int program, String name) {
        return GLES20.glGetAttribLocation(program, name);
    }

    public static int getGlError() {
        return GLES20.glGetError();
    }

    /**
     * Queried through GLES10; the result stays 0 if the query writes nothing.
     */
    public static int getMaxTextureSize() {
        int[] buffer = new int[1];
        buffer[0] = 0;
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, buffer, 0);
        return buffer[0];
    }

    public static String getProgramInfoLog(int program) {
        return GLES20.glGetProgramInfoLog(program);
    }

    public static int getUniformLocation(int program, String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    public static void disableScissor() {
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    /**
     * Returns the raw GL_LINK_STATUS value, GL_TRUE or GL_FALSE, not a program name; on GL_FALSE,
     * getProgramInfoLog gives the reason.
     */
    public static int linkProgram(int program, int vs, int fs) {
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);

        int[] results = new int[1];
        results[0] = GLES20.GL_FALSE;

        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, results, 0);
        return results[0];
    }



    /**
     * glFinish waits for pending rendering into fbo before the read. dst receives
     * cropWidth*cropHeight RGBA pixels at 4 bytes each, starting at (x, y) from the bottom-left
     * corner, so a 100 by 50 crop needs 20000 bytes. Afterwards the default framebuffer is bound
     * and FramebufferState is told.
     */
    public static void readPixels(int fbo, int width, int height, Buffer dst, int x, int y, int cropWidth, int cropHeight) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glFinish();
        GLES20.glReadPixels(x, y, cropWidth, cropHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, dst);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        FramebufferState.onUnbind();
    }

    public static void setViewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }

    /**
     * glTexParameteri acts on the bound texture, so the bind comes first, and the texture stays
     * bound afterwards. w_r sets the S wrap and w_s the T wrap.
     */
    public static void setTextureParams(int target, int id, int f_min, int f_mag, int w_r, int w_s) {
        GLES20.glBindTexture(target, id);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, f_min);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, f_mag);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, w_r);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, w_s);
    }

    /**
     * Allocates RGBA storage with undefined contents for whatever texture is bound to
     * GL_TEXTURE_2D, so bind it first, for example with setTextureParams.
     */
    public static void allocateTexture2D(int width, int height) {
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
    }

    /**
     * The bind and viewport are set even when clearColor is false, and the framebuffer stays bound
     * for the following draws. Transparent clears to all zeros, otherwise the colour comes from
     * IconHelper; the depth bit is cleared as well.
     */
    public static void clearFramebuffer(boolean clearColor, int id, int width, int height, boolean transparent) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id);
        GLES20.glViewport(0, 0, width, height);

        if (clearColor) {
            if (transparent) {
                GLES20.glClearColor(0, 0, 0, 0);
            } else {
                float[] color = IconHelper.getClearColor();
                GLES20.glClearColor(color[0], color[1], color[2], color[3]);
            }
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }
    }

    /**
     * Returns to the default framebuffer, records that, then binds the given texture to target.
     */
    public static void unbindFramebuffer(int target, int id) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        FramebufferState.onUnbind();
        GLES20.glBindTexture(target, id);
    }

    public static void generateMipmap(int type, int textureId) {
        GLES20.glBindTexture(type, textureId);
        GLES20.glGenerateMipmap(type);
    }

    /**
     * GLUtils takes the format and size of level 0 from the bitmap itself.
     */
    public static void uploadBitmap(int textureId, Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    public static void useProgram(int program) {
        GLES20.glUseProgram(program);
    }

    /**
     * unit is a texture-unit enum, GL_TEXTURE0 plus n, and the sampler gets n, so GL_TEXTURE2
     * stores 2. glUniform1i applies to the program in use, so call useProgram first.
     */
    public static void bindTextureUnit(int samplerLocation, int unit, int target, int texId) {
        GLES20.glUniform1i(samplerLocation, unit - GLES20.GL_TEXTURE0);
        GLES20.glActiveTexture(unit);
        GLES20.glBindTexture(target, texId);
    }

    /**
     * Sizes are capacity times 4 bytes per float, so 12 floats give 48 bytes. With transparent the
     * store is reallocated, static when extraLarge and dynamic otherwise; without it the data
     * overwrites from offset 0, which needs a store at least that large already.
     */
    public static void uploadVertexBuffer(int buffer, boolean transparent, FloatBuffer src, boolean extraLarge) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);

        if (transparent) {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, src.capacity() * 4, src, extraLarge ? GLES20.GL_STATIC_DRAW : GLES20.GL_DYNAMIC_DRAW);
        } else {
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, src.capacity() * 4, src);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * size counts floats, not bytes; setMatrices reallocates the store, otherwise the first size
     * floats are overwritten in place.
     */
    public static void uploadFloatBuffer(int buffer, int size, FloatBuffer src, boolean setMatrices) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);

        if (setMatrices) {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size * 4, src, GLES20.GL_DYNAMIC_DRAW);
        } else {
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, size * 4, src);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Same layout as uploadVertexBuffer, and it also leaves GL_ARRAY_BUFFER unbound afterwards.
     */
    public static void uploadBuffer(int buffer, boolean transparent, FloatBuffer src, boolean extraLarge) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);

        if (transparent) {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, src.capacity() * 4, src, extraLarge ? GLES20.GL_STATIC_DRAW : GLES20.GL_DYNAMIC_DRAW);
        } else {
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, src.capacity() * 4, src);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Unbinds only the external OES target; a GL_TEXTURE_2D binding is left as it is.
     */
    public static void unbindTexture() {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    public static void bindFramebuffer(int id) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id);
    }

    public static void bindRenderbuffer(int id) {
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, id);
    }

    public static int createProgram() {
        return GLES20.glCreateProgram();
    }

    public static void deleteBuffer(int id) {
        int[] buffer = new int[1];
        buffer[0] = id;
        GLES20.glDeleteBuffers(1, buffer, 0);
    }

    /**
     * Returns 0 so a caller can store the result back into its program field; a name of 0 is
     * skipped.
     */
    public static int deleteProgram(int program) {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
        }
        return 0;
    }

    public static void deleteShader(int program) {
        GLES20.glDeleteShader(program);
    }

    public static void deleteTexture(int id) {
        int[] texture = new int[1];
        texture[0] = id;
        GLES20.glDeleteTextures(1, texture, 0);
    }

    public static void disableThreeVertexAttribs(int bufferId, int location0, int location1, int location2) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glDisableVertexAttribArray(location0);
        GLES20.glDisableVertexAttribArray(location1);
        GLES20.glDisableVertexAttribArray(location2);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public static void disableTwoVertexAttribs(int bufferId, int location0, int location1) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glDisableVertexAttribArray(location0);
        GLES20.glDisableVertexAttribArray(location1);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public static void disableVertexAttrib(int bufferId, int location) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glDisableVertexAttribArray(location);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Four vertices as a triangle strip give the two triangles of a quad from the attributes
     * currently enabled.
     */
    public static void drawQuad() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * length counts floats at two per point, so 10 floats draw 5 points and an odd last float is
     * dropped.
     */
    public static void drawArrays(int length) {
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, length / 2);
    }

    /**
     * Sets three vec2 float attributes. With majorOrder each attribute is a packed block of
     * dataSize floats laid end to end, so dataSize 8 gives byte offsets 0, 32 and 64; otherwise
     * each vertex interleaves six floats, a 24-byte stride with offsets 0, 8 and 16. The pointers
     * keep the buffer bound at call time, so unbinding afterwards does not detach them.
     */
    public static void setInterleavedAttribPointers(int bufferId, boolean majorOrder, int dataSize, int location0, int location1, int location2) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);

        if (majorOrder) {
            int size = dataSize * 4;
            GLES20.glVertexAttribPointer(location0, 2, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glVertexAttribPointer(location1, 2, GLES20.GL_FLOAT, false, 0, size);
            GLES20.glVertexAttribPointer(location2, 2, GLES20.GL_FLOAT, false, 0, 2 * size);
        } else {
            GLES20.glVertexAttribPointer(location0, 2, GLES20.GL_FLOAT, false, 24, 0);
            GLES20.glVertexAttribPointer(location1, 2, GLES20.GL_FLOAT, false, 24, 8);
            GLES20.glVertexAttribPointer(location2, 2, GLES20.GL_FLOAT, false, 24, 16);
        }

        GLES20.glEnableVertexAttribArray(location0);
        GLES20.glEnableVertexAttribArray(location1);
        GLES20.glEnableVertexAttribArray(location2);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Same scheme for two vec2 attributes: blocks of dataSize floats, or a 16-byte interleaved
     * stride with offsets 0 and 8.
     */
    public static void setAttribPointers(int bufferId, boolean majorOrder, int dataSize, int location0, int location1) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        int size = dataSize * 4;

        if (majorOrder) {
            GLES20.glVertexAttribPointer(location0, 2, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glVertexAttribPointer(location1, 2, GLES20.GL_FLOAT, false, 0, size);
        } else {
            GLES20.glVertexAttribPointer(location0, 2, GLES20.GL_FLOAT, false, 16, 0);
            GLES20.glVertexAttribPointer(location1, 2, GLES20.GL_FLOAT, false, 16, 8);
        }

        GLES20.glEnableVertexAttribArray(location0);
        GLES20.glEnableVertexAttribArray(location1);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * One tightly packed vec2 attribute at offset 0 of bufferId.
     */
    public static void setVertexAttribPointer(int bufferId, int location, int dataSize, int stride) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(location);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * The scissor test stays enabled for all later draws until disableScissor.
     */
    public static void setScissor(int x, int y, int width, int height) {
        GLES20.glScissor(x, y, width, height);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
    }

    /**
     * Attaches to whichever framebuffer is bound now, so bindFramebuffer must come first;
     * afterwards texture, renderbuffer and framebuffer bindings are all reset to 0, without
     * notifying FramebufferState.
     */
    public static void attachTextureToFramebuffer(int target, int id) {
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, target, id, 0);
        GLES20.glBindTexture(target, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Each gen helper returns one new name, or 0 if nothing is written.
     */
    public static int genBuffer() {
        int[] buffers = new int[1];
        buffers[0] = 0;
        GLES20.glGenBuffers(1, buffers, 0);
        return buffers[0];
    }

    public static int genFramebuffer() {
        int[] framebuffers = new int[1];
        framebuffers[0] = 0;
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        return framebuffers[0];
    }

    public static int genRenderbuffer() {
        int[] renderbuffers = new int[1];
        renderbuffers[0] = 0;
        GLES20.glGenRenderbuffers(1, renderbuffers, 0);
        return renderbuffers[0];
    }

    public static int genTexture() {
        int[] textures = new int[1];
        textures[0] = 0;
        GLES20.glGenTextures(1, textures, 0);
        return textures[0];
    }
}
