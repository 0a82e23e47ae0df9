package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Stand-in for CropImageView of ArthurHub's android-image-cropper (package com.theartofdev.edmodo.cropper),
 * which is not served. It shows the image and keeps a crop rectangle in image pixels (the whole image until
 * setCropRect sets one), draws it as a frame over the image with the rest dimmed, and lets a finger drag the
 * frame's edges, its corners (two edges at once) or, from inside, the whole frame, kept inside the image. It
 * rotates and flips the image with its rectangle, and crops off the main thread, reporting to the crop-complete
 * listener {@link #x} (the field the app's code reads).
 */
public class CropImageView extends AppCompatImageView {

    /** How the cropped image is fitted to the requested width and height. */
    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cropped bitmap (or the uri it was saved to), or the error. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;
        private final int rotation;

        public CropResult(Bitmap bitmap, Uri uri, Exception error, Rect cropRect, int rotation) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
            this.rotation = rotation;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotation() {
            return rotation;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Rect cropRect;
    private int rotation;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    /** The crop-complete listener; a crop is only started when it is set. */
    public OnCropImageCompleteListener x;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    // The drag under way: which edges (or the whole frame) move, from which image point and frame.
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragFrame;
    private final float[] dragStart = new float[2];
    private final RectF dragRect = new RectF();

    public CropImageView(Context context) {
        super(context);
        initFrame();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFrame();
    }

    private void initFrame() {
        framePaint.setStyle(Paint.Style.STROKE);
        // Amber shows on white paper, on dark pictures and on the dimmed rest.
        framePaint.setColor(0xFFFFA000);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    /** Image pixels to view pixels: the bitmap's size to the drawable's, then the view's image matrix. */
    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        if (getDrawable() != null) {
            matrix.setScale(getDrawable().getIntrinsicWidth() / (float) bitmap.getWidth(), getDrawable().getIntrinsicHeight() / (float) bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect == null) {
            return;
        }
        Matrix matrix = imageToView();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF frame = new RectF(cropRect);
        matrix.mapRect(image);
        matrix.mapRect(frame);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * A touch near an edge of the frame drags that edge (near a corner both of its edges), a touch inside it
     * drags the whole frame; the frame stays inside the image and at least a finger's width wide and high.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect == null || !isEnabled()) {
            return false;
        }
        Matrix toView = imageToView();
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        float[] point = {event.getX(), event.getY()};
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF frame = new RectF(cropRect);
                toView.mapRect(frame);
                float reach = 24 * getResources().getDisplayMetrics().density;
                boolean across = point[1] > frame.top - reach && point[1] < frame.bottom + reach;
                boolean along = point[0] > frame.left - reach && point[0] < frame.right + reach;
                dragLeft = across && Math.abs(point[0] - frame.left) < reach;
                dragRight = across && !dragLeft && Math.abs(point[0] - frame.right) < reach;
                dragTop = along && Math.abs(point[1] - frame.top) < reach;
                dragBottom = along && !dragTop && Math.abs(point[1] - frame.bottom) < reach;
                dragFrame = !(dragLeft || dragRight || dragTop || dragBottom) && frame.contains(point[0], point[1]);
                if (!(dragLeft || dragRight || dragTop || dragBottom || dragFrame)) {
                    return false;
                }
                toImage.mapPoints(point);
                dragStart[0] = point[0];
                dragStart[1] = point[1];
                dragRect.set(cropRect);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                toImage.mapPoints(point);
                float dx = point[0] - dragStart[0];
                float dy = point[1] - dragStart[1];
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float least = Math.min(48 * getResources().getDisplayMetrics().density / toView.mapRadius(1f), Math.min(width, height));
                RectF rect = new RectF(dragRect);
                if (dragFrame) {
                    rect.offset(Math.max(-rect.left, Math.min(width - rect.right, dx)), Math.max(-rect.top, Math.min(height - rect.bottom, dy)));
                }
                if (dragLeft) {
                    rect.left = Math.max(0, Math.min(rect.right - least, rect.left + dx));
                }
                if (dragRight) {
                    rect.right = Math.min(width, Math.max(rect.left + least, rect.right + dx));
                }
                if (dragTop) {
                    rect.top = Math.max(0, Math.min(rect.bottom - least, rect.top + dy));
                }
                if (dragBottom) {
                    rect.bottom = Math.min(height, Math.max(rect.top + least, rect.bottom + dy));
                }
                Rect rounded = new Rect();
                rect.round(rounded);
                setCropRect(rounded);
                return true;
            }
            default:
                return true;
        }
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.x = listener;
    }

    /** Decodes the image off the main thread (sampled to at most 2048 px a side), shows it and tells the listener. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (result != null) {
                    setBitmap(result);
                    rotation = 0;
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_DECODE_SIZE || bounds.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) {
                throw new IllegalStateException("Failed to decode image: " + uri);
            }
            return decoded;
        }
    }

    private void setBitmap(Bitmap newBitmap) {
        setImageBitmap(newBitmap);
    }

    /** As the library's: the bitmap is the image to crop, its crop rectangle the whole image. */
    @Override
    public void setImageBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        cropRect = newBitmap == null ? null : new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
        super.setImageBitmap(newBitmap);
    }

    /** Sets the crop rectangle in image pixels, kept inside the image. */
    public void setCropRect(Rect rect) {
        if (rect == null) {
            return;
        }
        Rect clamped = new Rect(rect);
        if (bitmap != null && !clamped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            clamped.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        cropRect = clamped;
        invalidate();
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** Rotates the image, and its crop rectangle with it, by the given degrees (multiples of 90). */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        transform(matrix);
        rotation = ((rotation + degrees) % 360 + 360) % 360;
    }

    /** Flips the image, and its crop rectangle with it, horizontally. */
    public void flipImageHorizontally() {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(-1f, 1f);
        transform(matrix);
    }

    private void transform(Matrix matrix) {
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        RectF rect = new RectF(cropRect);
        matrix.mapRect(rect);
        rect.offset(-bounds.left, -bounds.top);
        Rect mapped = new Rect();
        rect.round(mapped);
        bitmap = transformed;
        setImageBitmap(transformed);
        setCropRect(mapped);
    }

    /**
     * Crops the shown image to the crop rectangle off the main thread, fits it to reqWidth x reqHeight as
     * options says, and reports to {@link #x} on the main thread.
     */
    public void getCroppedImageAsync(final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        final Bitmap source = bitmap;
        final Rect rect = getCropRect();
        final int degrees = rotation;
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (source == null || rect == null) {
                    throw new IllegalStateException("No image to crop");
                }
                cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                cropped = resize(cropped, reqWidth, reqHeight, options);
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(cropped, null, error, rect, degrees);
            mainHandler.post(() -> {
                if (x != null) {
                    x.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    private static Bitmap resize(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options == null || options == RequestSizeOptions.NONE || options == RequestSizeOptions.SAMPLING) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) width, reqHeight / (float) height);
        if (options == RequestSizeOptions.RESIZE_INSIDE && scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
