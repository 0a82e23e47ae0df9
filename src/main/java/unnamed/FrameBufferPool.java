package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The editor's frame buffers, shared by its renderers (one pool per state handler): a renderer
 * hands back the buffer it holds and gets one of the asked size, reused when a free one fits.
 */
public class FrameBufferPool extends BindableSetting {
    /** Every buffer this pool made; released all at once after an export. */
    public final HashSet<GlFrameBuffer> buffers = new HashSet<>();
    public final ArrayList<GlFrameBuffer> free = new ArrayList<>();
    public StateHandler stateHandler;

    @Override
    public void onBind(StateHandler stateHandler) {
        super.onBind(stateHandler);
        this.stateHandler = stateHandler;
    }

    /** Returns current when it has the size, else a free or new buffer of that size (current goes back). */
    public synchronized GlFrameBuffer obtain(GlFrameBuffer current, int width, int height) {
        int max = Texture.maxTextureSize();
        int w = Math.min(width, max);
        int h = Math.min(height, max);
        if (current != null) {
            if (current.width == w && current.height == h) {
                return current;
            }
            recycle(current);
        }
        for (int i = 0; i < free.size(); i++) {
            GlFrameBuffer buffer = free.get(i);
            if (buffer.width == w && buffer.height == h) {
                free.remove(i);
                return buffer;
            }
        }
        GlFrameBuffer buffer = new GlFrameBuffer(w, h);
        buffers.add(buffer);
        return buffer;
    }

    public synchronized void recycle(GlFrameBuffer buffer) {
        if (buffer != null && !free.contains(buffer)) {
            free.add(buffer);
        }
    }
}
