package unnamed;

/**
 * Loads the page thumbnail for FilterPreviewRenderer (sized to the crop bounds), then lets the
 * renderer filter it on its next frame.
 */
public final class PreviewLoadTask implements Runnable {
    public final FilterPreviewRenderer renderer;
    public final BitmapUtils previewState;
    public final CropController cropState;

    public PreviewLoadTask(FilterPreviewRenderer renderer, BitmapUtils previewState, CropController cropState) {
        this.renderer = renderer;
        this.previewState = previewState;
        this.cropState = cropState;
    }

    @Override
    public void run() {
        renderer.thumbnailRef = renderer.loadThumbnail(previewState, cropState);
        renderer.filterApplied = false;
        renderer.renderPending = true;
        renderer.requestRender();
    }
}
