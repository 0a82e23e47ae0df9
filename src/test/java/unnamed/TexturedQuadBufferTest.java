/*
 * Checks that a TexturedQuadBuffer can be updated again after release. The shadow GLES20 records,
 * per buffer name, the byte size glBufferData allocated, and forgets it on glDeleteBuffers. It
 * logs an error when glBufferSubData writes past the bound buffer's storage, or to a buffer that
 * has none. After the second update, no error may be logged and the current bufferId must hold 64
 * bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.opengl.GLES20;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The editor's textured quad buffer, on a GL that keeps each buffer's storage as a device does. */
@RunWith(HostTestRunner.class)
@Config(shadows = TexturedQuadBufferTest.ShadowBufferGles.class)
public class TexturedQuadBufferTest {

    @Test
    public void updateAfterReleaseGivesTheNewBufferItsStorage() {
        // The shadow's static state is cleared so errors or storage from earlier runs can't leak
        // in.
        ShadowBufferGles.storage.clear();
        ShadowBufferGles.errors.clear();
        float[] vertices = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
        TexturedQuadBuffer quad = new TexturedQuadBuffer(false);
        quad.updateVertices(vertices, TexturedQuadBuffer.textureCoords);
        quad.release();
        quad.updateVertices(vertices, TexturedQuadBuffer.textureCoords);
        assertEquals(new ArrayList<String>(), ShadowBufferGles.errors);
        // 16 floats at 4 bytes each make 64 bytes, allocated under the buffer's current name.
        assertEquals(Integer.valueOf(16 * 4), ShadowBufferGles.storage.get(quad.bufferId));
    }

    /** Buffer names and their storage: a sub-data upload past a buffer's storage is an error. */
    @Implements(GLES20.class)
    public static class ShadowBufferGles {
        static final HashMap<Integer, Integer> storage = new HashMap<>();
        static final List<String> errors = new ArrayList<>();
        /**
         * Names count up from 1 and are never reused, so a buffer made after release gets a name
         * with no storage until glBufferData runs for it.
         */
        static int nextName = 1;
        static int bound;

        @Implementation
        protected static void glGenBuffers(int n, int[] buffers, int offset) {
            for (int i = 0; i < n; i++) {
                buffers[offset + i] = nextName++;
            }
        }

        @Implementation
        protected static void glDeleteBuffers(int n, int[] buffers, int offset) {
            for (int i = 0; i < n; i++) {
                // Dropping the storage makes a later sub-data upload to a deleted name an error as
                // well.
                storage.remove(buffers[offset + i]);
            }
        }

        @Implementation
        protected static void glBindBuffer(int target, int buffer) {
            bound = buffer;
        }

        @Implementation
        protected static void glBufferData(int target, int size, Buffer data, int usage) {
            // The size is recorded under whichever buffer is bound; the data itself is not kept.
            storage.put(bound, size);
        }

        @Implementation
        protected static void glBufferSubData(int target, int offset, int size, Buffer data) {
            Integer stored = storage.get(bound);
            // A null size means glBufferData never ran for this name, for example a new name
            // generated after release.
            if (stored == null || offset + size > stored) {
                errors.add("GL_INVALID_VALUE: sub-data of " + size + " bytes onto buffer " + bound + " holding " + stored);
            }
        }
    }
}
