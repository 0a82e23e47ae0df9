/*
 * Gives QuadVertexBuffer eight floats each of position, texture and background coordinates. It
 * then reads its buffer back and expects 24 floats in that order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The editor's three-block quad buffer: positions, texture and background texture coordinates. */
@RunWith(HostTestRunner.class)
public class QuadVertexBufferTest {

    @Test
    public void firstVertexDataFillsTheBufferInThreeBlocks() {
        QuadVertexBuffer quad = new QuadVertexBuffer();
        float[] cord = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
        float[] tex = {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};
        float[] bg = {0f, 0.5f, 0f, 0f, 0.5f, 0.5f, 0.5f, 0f};
        quad.setVertexData(cord, tex, bg);
        float[] stored = new float[24];
        // The bulk get reads from the current position and advances it, so the position is set
        // back to 0 afterwards.
        quad.buffer.get(stored).position(0);
        float[] expected = new float[24];
        // The expected layout is floats 0 to 7 for position, 8 to 15 for texture and 16 to 23 for
        // background.
        System.arraycopy(cord, 0, expected, 0, 8);
        System.arraycopy(tex, 0, expected, 8, 8);
        System.arraycopy(bg, 0, expected, 16, 8);
        assertArrayEquals(expected, stored, 0f);
    }
}
