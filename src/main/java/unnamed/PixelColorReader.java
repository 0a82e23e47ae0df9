package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Reads the colour of the shown image at one view pixel on the GL thread into
 * DoodleBrushView.pickedColor (r, g, b), then releases the waiting picker.
 */
public final class PixelColorReader implements Runnable {
    public final int x, y, width, height;
    public final CountDownLatch latch;

    public PixelColorReader(int x, int y, int width, int height, CountDownLatch latch) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            DoodleBrushView.pickedColor = GlFrameBuffer.readRgbPixels(x, y, width, height);
        } finally {
            latch.countDown();
        }
    }
}
