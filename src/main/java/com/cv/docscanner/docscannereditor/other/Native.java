/*
 * Static helpers that wrap OpenGL ES calls for textures, framebuffers, shaders and programs,
 * vertex buffers, attribute pointers and draw calls, plus three native string functions linked
 * from the native-lib library. All of them must run on a thread with a current GL context. Many
 * helpers bind a buffer or framebuffer, act on it and then rebind 0, so callers can't count on
 * those bindings lasting past the call. The texture helpers bind a texture and leave it bound, and
 * allocateTextureStorage acts on whatever texture is bound. Program setup runs createProgram,
 * compileShader for each stage, then linkProgram before the location lookups and useProgram.
 */
package com.cv.docscanner.docscannereditor.other;

import android.graphics.Bitmap;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.cv.docscanner.docscannereditor.ext.IconHelper;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.logging.AppLogger;
import com.cv.docscanner.docscannereditor.ext.render.gl.state.GlStateHelper;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class Native {
    static {
        // Runs once, when the class is first initialized; if the library can't be loaded,
        // initialization fails and none of this class's methods, GL helpers included, can be used.
        System.loadLibrary("native-lib");
    }

    public static native String NId(String str, String str2);

    public static native String BId(String str, String str2);

    public static native String IntId(String str, String str2);

    public static void bindTextureToFramebuffer(int id, int fboId) {
        // The attachment goes to whatever framebuffer is currently bound, so bindFramebuffer must
        // come first. The first parameter is passed as the texture target and the second as the
        // texture object, at mip level 0. Afterwards the texture, renderbuffer and framebuffer
        // bindings are all reset to 0.
        GLES20.glFramebufferTexture2D(36160, 36064, id, fboId, 0);
        GLES20.glBindTexture(id, 0);
        GLES20.glBindRenderbuffer(36161, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    public static void bindFramebuffer(int fbId) {
        GLES20.glBindFramebuffer(36160, fbId);
    }

    public static void bindTextureUnit(int samplerUniform, int position, int type, int textureId) {
        // glActiveTexture takes the texture-unit constant while a sampler uniform takes the
        // zero-based unit index, so position must be a unit constant and the uniform gets position
        // minus 33984; position 33986 gives 2. The uniform is set on the program currently in use.
        GLES20.glUniform1i(samplerUniform, position - 33984);
        GLES20.glActiveTexture(position);
        GLES20.glBindTexture(type, textureId);
    }

    public static void clearFramebuffer(boolean isFullFramebuffer, int fbId, int width, int height, boolean transparent) {
        // The binding and viewport are set even when isFullFramebuffer is false and nothing is
        // cleared.
        GLES20.glBindFramebuffer(36160, fbId);
        GLES20.glViewport(0, 0, width, height);
        if (isFullFramebuffer) {
            if (transparent) {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            } else {
                // Indices 0 to 3 are used as red, green, blue and alpha, so the array needs at
                // least four values.
                float[] bgColor = IconHelper.getBackgroundColor();
                GLES20.glClearColor(bgColor[0], bgColor[1], bgColor[2], bgColor[3]);
            }
            GLES20.glClear(16640);
        }
    }

    public static void unbindFramebufferAndBindTexture(int type, int textureId) {
        GLES20.glBindFramebuffer(36160, 0);
        GlStateHelper.reset();
        GLES20.glBindTexture(type, textureId);
    }

    public static void readPixelsFromFramebuffer(int fbId, int targetWidth, int targetHeight, Buffer pixels, int x, int y, int width, int height) {
        GLES20.glBindFramebuffer(36160, fbId);
        GLES20.glViewport(0, 0, targetWidth, targetHeight);
        // glFinish waits for all earlier commands, so the read sees finished rendering; pixels
        // needs room for width times height pixels in the same format allocateTextureStorage uses.
        GLES20.glFinish();
        GLES20.glReadPixels(x, y, width, height, 6408, 5121, pixels);
        GLES20.glBindFramebuffer(36160, 0);
        GlStateHelper.reset();
    }

    public static void unbindExternalTexture() {
        GLES20.glBindTexture(36197, 0);
    }

    public static int createTexture() {
        int[] textures = new int[]{0};
        GLES20.glGenTextures(textures.length, textures, 0);
        return textures[0];
    }

    public static void deleteTexture(int textureId) {
        int[] textures = new int[]{textureId};
        GLES20.glDeleteTextures(textures.length, textures, 0);
    }

    public static void setTextureParameters(int type, int textureId, int minFilter, int magFilter, int wrapS, int wrapT) {
        GLES20.glBindTexture(type, textureId);
        GLES20.glTexParameteri(type, 10241, minFilter);
        GLES20.glTexParameteri(type, 10240, magFilter);
        GLES20.glTexParameteri(type, 10242, wrapS);
        GLES20.glTexParameteri(type, 10243, wrapT);
    }

    public static void generateMipmap(int type, int textureId) {
        GLES20.glBindTexture(type, textureId);
        GLES20.glGenerateMipmap(type);
    }

    public static int getMaxTextureSize() {
        int[] maxSize = new int[]{0};
        // The query goes through the GLES 1.0 binding; if it writes nothing, the initial 0 is
        // returned.
        GLES10.glGetIntegerv(3379, maxSize, 0);
        return maxSize[0];
    }

    public static void uploadBitmapToTexture(int textureId, Bitmap bitmap) {
        GLES20.glBindTexture(3553, textureId);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
    }

    public static int createFramebuffer() {
        int[] fbIds = new int[]{0};
        GLES20.glGenFramebuffers(fbIds.length, fbIds, 0);
        return fbIds[0];
    }

    public static int createRenderbuffer() {
        int[] rbIds = new int[]{0};
        GLES20.glGenRenderbuffers(1, rbIds, 0);
        return rbIds[0];
    }

    public static void allocateTextureStorage(int width, int height) {
        // Passing null data allocates uninitialized storage for the texture currently bound to
        // this target, so a bind such as uploadBitmapToTexture must come first.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
    }

    // Returns 0 if the shader fails to compile.
    public static int compileShader(String source, int type) {
        int object = 0;
        int[] info = new int[]{0};
        int obj = GLES20.glCreateShader(type);
        GLES20.glShaderSource(obj, source);
        GLES20.glCompileShader(obj);
        // info starts at 0, so if the status query writes nothing, the shader is treated as
        // failed.
        GLES20.glGetShaderiv(obj, 35713, info, 0);
        if (info[0] == 0) {
            String error = GLES20.glGetShaderInfoLog(obj);
            // A failed shader object is logged together with its source and then deleted.
            AppLogger.error("NativeError", "PGM compilation error " + "\n" + error + "\n" + source);
            GLES20.glDeleteShader(obj);
        } else {
            object = obj;
        }
        return object;
    }

    public static void deleteShader(int object) {
        GLES20.glDeleteShader(object);
    }

    public static void enableScissor(int x, int y, int width, int height) {
        GLES20.glScissor(x, y, width, height);
        GLES20.glEnable(3089);
    }

    public static void setVertexAttribPointers(int vbo, boolean nonInterleaved, int vcount, int posLoc, int uvLoc, int texLoc) {
        GLES20.glBindBuffer(34962, vbo);
        if (nonInterleaved) {
            // vcount counts floats per attribute block, not vertices: with vcount 8 (four 2D
            // vertices) the second block starts at byte 32 and the third at byte 64.
            int offset = vcount * 4;
            GLES20.glVertexAttribPointer(posLoc, 2, 5126, false, 0, 0);
            GLES20.glVertexAttribPointer(uvLoc, 2, 5126, false, 0, offset);
            GLES20.glVertexAttribPointer(texLoc, 2, 5126, false, 0, offset + offset);
        } else {
            // In the interleaved layout each vertex holds three pairs of floats, 24 bytes, with
            // the pairs at byte offsets 0, 8 and 16.
            GLES20.glVertexAttribPointer(posLoc, 2, 5126, false, 24, 0);
            GLES20.glVertexAttribPointer(uvLoc, 2, 5126, false, 24, 8);
            GLES20.glVertexAttribPointer(texLoc, 2, 5126, false, 24, 16);
        }
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glEnableVertexAttribArray(uvLoc);
        GLES20.glEnableVertexAttribArray(texLoc);
        // Only the array-buffer binding is reset; each pointer keeps the buffer it was recorded
        // with, and the arrays stay enabled until disableVertexAttribArrays.
        GLES20.glBindBuffer(34962, 0);
    }

    public static void disableVertexAttribArrays(int vbo, int posLoc, int uvLoc, int texLoc) {
        GLES20.glBindBuffer(34962, vbo);
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(uvLoc);
        GLES20.glDisableVertexAttribArray(texLoc);
        GLES20.glBindBuffer(34962, 0);
    }

    public static void deleteBuffer(int bufferId) {
        int[] bufs = new int[]{bufferId};
        GLES20.glDeleteBuffers(1, bufs, 0);
    }

    public static int createBuffer() {
        int[] bufs = new int[]{0};
        GLES20.glGenBuffers(bufs.length, bufs, 0);
        return bufs[0];
    }

    public static void disableScissor() {
        GLES20.glDisable(3089);
    }

    public static int deleteProgram(int programId) {
        // Zero is skipped and 0 is always returned, so a caller can assign the result back to its
        // handle to clear it.
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
        }
        return 0;
    }

    public static int getUniformLocation(int program, String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    public static int getAttribLocation(int program, String name) {
        return GLES20.glGetAttribLocation(program, name);
    }

    public static void useProgram(int programId) {
        GLES20.glUseProgram(programId);
    }

    public static int createProgram() {
        return GLES20.glCreateProgram();
    }

    public static int linkProgram(int program, int vertexShader, int fragmentShader) {
        int[] status = new int[]{0};
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, 35714, status, 0);
        // The raw link status is returned, non-zero on success; on 0 the reason comes from
        // getProgramInfoLog.
        return status[0];
    }

    public static String getProgramInfoLog(int programId) {
        return GLES20.glGetProgramInfoLog(programId);
    }

    public static int getGlError() {
        return GLES20.glGetError();
    }

    public static void disableVertexAttribPair(int vbo, int loc1, int loc2) {
        GLES20.glBindBuffer(34962, vbo);
        GLES20.glDisableVertexAttribArray(loc1);
        GLES20.glDisableVertexAttribArray(loc2);
        GLES20.glBindBuffer(34962, 0);
    }

    public static void setVertexAttribPair(int vbo, boolean nonInterleaved, int vcount, int posLoc, int uvLoc) {
        GLES20.glBindBuffer(34962, vbo);
        // Uses the same block layout as setVertexAttribPointers; interleaved vertices hold two
        // pairs, a 16-byte stride with the second pair at byte 8.
        int offset = vcount * 4;
        if (nonInterleaved) {
            GLES20.glVertexAttribPointer(posLoc, 2, 5126, false, 0, 0);
            GLES20.glVertexAttribPointer(uvLoc, 2, 5126, false, 0, offset);
        } else {
            GLES20.glVertexAttribPointer(posLoc, 2, 5126, false, 16, 0);
            GLES20.glVertexAttribPointer(uvLoc, 2, 5126, false, 16, 8);
        }
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glEnableVertexAttribArray(uvLoc);
        GLES20.glBindBuffer(34962, 0);
    }

    public static void uploadFloatBuffer(int vbo, boolean reallocate, FloatBuffer data, boolean staticDraw) {
        GLES20.glBindBuffer(34962, vbo);
        if (reallocate) {
            // The size comes from capacity, not limit or position, so capacity 16 sends 64 bytes;
            // staticDraw only picks the usage hint.
            GLES20.glBufferData(34962, data.capacity() * 4, data, staticDraw ? 35044 : 35048);
        } else {
            // Overwrites from byte 0 without reallocating, so the store must already hold at least
            // capacity times four bytes.
            GLES20.glBufferSubData(34962, 0, data.capacity() * 4, data);
        }
        GLES20.glBindBuffer(34962, 0);
    }

    public static void uploadFloatBufferAndResetBinding(int vbo, boolean reallocate, FloatBuffer data, boolean staticDraw) {
        // Leaves no array buffer bound, like uploadFloatBuffer.
        uploadFloatBuffer(vbo, reallocate, data, staticDraw);
    }

    public static void drawPoints(int vcount) {
        // Two floats per vertex, so vcount 8 draws four vertices and an odd count drops its last
        // float.
        GLES20.glDrawArrays(0, 0, vcount / 2);
    }

    public static void uploadFloatBufferWithSize(int vbo, int capacity, FloatBuffer data, boolean reallocate) {
        GLES20.glBindBuffer(34962, vbo);
        if (reallocate) {
            // The byte size comes from the capacity argument, and the usage hint is always the one
            // uploadFloatBuffer uses when staticDraw is false.
            GLES20.glBufferData(34962, capacity * 4, data, 35048);
        } else {
            GLES20.glBufferSubData(34962, 0, capacity * 4, data);
        }
        GLES20.glBindBuffer(34962, 0);
    }

    public static void setViewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }

    public static void drawTriangleStrip() {
        // Always draws exactly four vertices from index 0, so the enabled arrays must supply at
        // least four.
        GLES20.glDrawArrays(5, 0, 4);
    }

    public static void setSingleVertexAttribPointer(int vbo, int loc1, int loc2, int loc3) {
        GLES20.glBindBuffer(34962, vbo);
        // Sets one tightly packed attribute from byte 0 and enables it; disableSingleVertexAttrib
        // undoes it.
        GLES20.glVertexAttribPointer(loc1, 2, 5126, false, 0, 0);
        GLES20.glEnableVertexAttribArray(loc1);
        GLES20.glBindBuffer(34962, 0);
    }

    public static void disableSingleVertexAttrib(int vbo, int loc1) {
        GLES20.glBindBuffer(34962, vbo);
        GLES20.glDisableVertexAttribArray(loc1);
        GLES20.glBindBuffer(34962, 0);
    }
}
