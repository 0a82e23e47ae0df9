package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;

public final class BrushLayer extends DoodleBrushView {
    public BrushLayerState layerState;

    public BrushLayer(Context context, BrushState brushState) {
        super(context, brushState);
    }

    @Override
    public final boolean canRemove(TouchInput touchEvent) {
        // A disabled brush leaves the touch unhandled and returns false.
        if (!this.layerState.enabled) {
            return false;
        }
        super.handleTouch(touchEvent);
        return true;
    }

    @Override
    public final void drawTo(Texture drawContext) {
        // With no strokes, nothing is bound or drawn.
        if (this.painting.strokes.size() == 0) {
            return;
        }
        if (this.exportMode) {
            drawStrokeTexture();
            // Leaves standard alpha blending set: 770 is GL_SRC_ALPHA and 771 is
            // GL_ONE_MINUS_SRC_ALPHA.
            GLES20.glBlendFunc(770, 771);
        } else {
            // The new strokes are drawn into the stroke texture before it is shown.
            drawStrokes();
            renderStrokeLayer();
            GLES20.glBlendFunc(770, 771);
        }
    }

    /**
     * Cuts the painted part out of the page (the copy-paste tool's COPY): in the background the
     * source image is decoded (at most 2048 px a side), the strokes so far are drawn as a mask
     * (erase strokes take away), the image is kept only under the mask and cropped to the painted
     * area; the callback gets the result on the main thread. Stroke points are relative to the
     * image, so the cut-out follows the source image (not a crop or rotation made in the editor).
     */
    public final void requestSnapshot(CopyCallback callback) {
        final java.util.ArrayList<BrushStroke> strokes;
        StrokeList list = this.painting.strokes;
        list.lock();
        try {
            strokes = new java.util.ArrayList<>(list.items);
        } finally {
            list.unlock();
        }
        final String path = BitmapUtils.imagePath;
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> cutOut(path, strokes)).continueWith(result -> {
            callback.onSnapshot(result.isFaulted() ? null : (android.graphics.Bitmap) result.getResult(), result.getError());
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    public static android.graphics.Bitmap cutOut(String path, java.util.List<BrushStroke> strokes) {
        if (path == null || strokes.isEmpty()) {
            throw new IllegalStateException(ModuleAppConfig.instance.getString(R.string.unable_to_process_request));
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeFile(path, options);
        // The cut-out keeps only the painted part, so the copy needs an alpha channel.
        image.setHasAlpha(true);
        int w = image.getWidth(), h = image.getHeight();
        float shortSide = Math.min(w, h);

        android.graphics.Bitmap mask = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ALPHA_8);
        android.graphics.Canvas maskCanvas = new android.graphics.Canvas(mask);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        android.graphics.RectF painted = new android.graphics.RectF();
        android.graphics.RectF strokeBounds = new android.graphics.RectF();
        float[] p = new float[2];
        for (BrushStroke stroke : strokes) {
            android.graphics.Path line = new android.graphics.Path();
            int count = stroke.points.size / 2;
            for (int i = 0; i < count; i++) {
                stroke.points.get(p, i);
                if (i == 0) {
                    line.moveTo(p[0] * w, p[1] * h);
                }
                line.lineTo(p[0] * w, p[1] * h);
            }
            float width = stroke.settings.brushSize * shortSide;
            paint.setStrokeWidth(width);
            boolean erase = stroke.settings.mode == com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum.ERASE;
            paint.setXfermode(erase ? new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR) : null);
            maskCanvas.drawPath(line, paint);
            if (!erase) {
                line.computeBounds(strokeBounds, true);
                strokeBounds.inset(-width / 2f, -width / 2f);
                painted.union(strokeBounds);
            }
        }

        android.graphics.Paint keep = new android.graphics.Paint();
        keep.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
        new android.graphics.Canvas(image).drawBitmap(mask, 0f, 0f, keep);
        mask.recycle();

        android.graphics.Rect area = new android.graphics.Rect();
        painted.roundOut(area);
        if (!area.intersect(0, 0, w, h)) {
            image.recycle();
            throw new IllegalStateException(ModuleAppConfig.instance.getString(R.string.unable_to_process_request));
        }
        android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height());
        if (result != image) {
            image.recycle();
        }
        return result;
    }
}
