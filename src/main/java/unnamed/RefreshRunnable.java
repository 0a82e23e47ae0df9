package unnamed;

/**
 * Posted after a view scheduled a refresh. Kind 2 (LayerView): lets the next refresh through and
 * runs the one that was asked for meanwhile. Kind 14 (CropImageController, posted by CropFragment):
 * loads the page into the crop view.
 */
public final class RefreshRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public RefreshRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            LayerView view = (LayerView) owner;
            view.dirty = true;
            if (view.pendingInvalidate) {
                view.pendingInvalidate = false;
                view.scheduleUpdate();
            }
        } else if (kind == 14) {
            // The crop screen's image load: the page (sizeHolder) is decoded at about twice the
            // frame's size, shown, and its saved edge points (or the default corners) are set.
            CropImageController c = (CropImageController) owner;
            c.setLoadingVisible(true);
            String path = c.sizeHolder.getFile().getPath();
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(path, options);
            int target = Math.max(c.sourceFrame.getWidth(), c.sourceFrame.getHeight()) * 2;
            if (target <= 0) {
                target = 2048;
            }
            int longest = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longest / (options.inSampleSize * 2) >= target) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            c.mSourceImageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path, options));
            String edges = c.sizeHolder.edgePoints;
            c.setPointsAndFit(edges == null || edges.isEmpty() ? null : EdgePoints.parse(edges));
            c.isLoaded = true;
            c.setLoadingVisible(false);
        }
    }
}
