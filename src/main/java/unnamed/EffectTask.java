package unnamed;

import com.cv.bellafen.common.misc.ExportModeEnum;

import java.util.concurrent.CountDownLatch;

/**
 * Runs on the editor's GL thread for LayerContainerView.exportBitmap (kind 5, the export): renders
 * the edited image at export size and leaves the bitmap, or the failure, in the effect chain, then
 * releases the waiting caller.
 */
public final class EffectTask implements Runnable {
    public final EffectChain chain;
    public final ExportImageView layer;
    public final ExportModeEnum mode;
    public final CountDownLatch latch;
    public final int kind;

    public EffectTask(EffectChain chain, ExportImageView layer, ExportModeEnum mode, CountDownLatch latch, int kind) {
        this.chain = chain;
        this.layer = layer;
        this.mode = mode;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            chain.bitmap = layer.exportBitmap(mode);
        } catch (Throwable error) {
            chain.error = error;
        } finally {
            latch.countDown();
        }
    }
}
