/*
 * Checks that binding a second InputTexture on texture unit 1 leaves the first texture on unit 0.
 * The shadow GLES20 hands out names counting up from 1 and records the last texture bound on each
 * active unit. A bind made while the wrong unit is active therefore shows up as a wrong entry in
 * bound.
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

import java.util.HashMap;

/** The editor's GL textures, on a GL that keeps the texture bound on each texture unit. */
@RunWith(HostTestRunner.class)
@Config(shadows = TextureTest.ShadowTextureGles.class)
public class TextureTest {

    @Test
    public void firstBindOnSecondUnitKeepsTheFirstUnitsTexture() {
        // The shadow's state is static and outlives each test, so it is reset here; unit 0 is GL's
        // default active unit.
        ShadowTextureGles.bound.clear();
        ShadowTextureGles.activeUnit = GLES20.GL_TEXTURE0;
        InputTexture image = new InputTexture();
        InputTexture mask = new InputTexture();
        image.bindToUnit(1, GLES20.GL_TEXTURE0);
        mask.bindToUnit(2, GLES20.GL_TEXTURE1);
        // Fails if mask was first bound while unit 0 was still active, since that would replace
        // image's handle on unit 0.
        assertEquals(Integer.valueOf(image.textureHandle), ShadowTextureGles.bound.get(GLES20.GL_TEXTURE0));
        assertEquals(Integer.valueOf(mask.textureHandle), ShadowTextureGles.bound.get(GLES20.GL_TEXTURE1));
    }

    /** Texture names and the name bound on each unit. */
    @Implements(GLES20.class)
    public static class ShadowTextureGles {
        static final HashMap<Integer, Integer> bound = new HashMap<>();
        static int nextName = 1;
        static int activeUnit;

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++) {
                // Names start at 1, so 0, which GL reserves for no texture, is never handed out.
                textures[offset + i] = nextName++;
            }
        }

        @Implementation
        protected static void glActiveTexture(int texture) {
            activeUnit = texture;
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            // The target is ignored; only the active unit decides where the name is recorded.
            bound.put(activeUnit, texture);
        }
    }
}
