/*
 * A drawing surface that turns single-finger touches into a pressure-like ink stroke painted into
 * an offscreen bitmap, which onDraw then shows. ACTION_DOWN starts a stroke, each move shifts a
 * window of three timed points and draws a quadratic curve between midpoints, and lifting or
 * leaving the view ends it with a taper. Stroke width falls as the smoothed finger speed rises.
 * The bitmap is made at the first layout, refilled with the background by clear and can be
 * replaced through setBitmap; colours, pen size and the enabled flag come from XML attributes at
 * construction.
 */
package bellafen.editor.signature;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cv.docscanner.R;

public class SignatureView extends View {
    private boolean enableSignature;
    private Paint bitmapPaint;
    private Bitmap signatureBitmap;
    private Canvas bitmapCanvas;
    private Paint penPaint;
    /**
     * currPoint is the newest point, prevPoint the one before it and prevPrevPoint the oldest of
     * the three.
     */
    private TimedPoint currPoint;
    private TimedPoint prevPoint;
    private TimedPoint prevPrevPoint;
    private float penSize;
    /**
     * Smoothed distance moved between touch events, carried from one segment to the next.
     */
    private float velocity;
    /**
     * Width at the end of the last drawn segment, used as the start width of the next.
     */
    private float penWidth;
    private int backgroundColor;
    private int penColor;
    /**
     * The view's rectangle in parent coordinates, captured on each ACTION_DOWN.
     */
    private Rect bounds;
    /**
     * True while the finger is outside bounds and its stroke has been ended.
     */
    private boolean outOfBounds;
    private int viewLeft;
    private int viewTop;
    private int viewRight;
    private int viewBottom;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this a View may skip onDraw and the bitmap would never appear.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);


        // The TypedArray is recycled in finally even if a lookup throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.signature, 0,0);
        try {
            // Colors
            backgroundColor = array.getColor(R.styleable.signature_backgroundColor, context.getResources().getColor(R.color.white));
            penColor = array.getColor(R.styleable.signature_penColor, context.getResources().getColor(R.color.penRoyalBlue));
            // Pen size
            penSize = array.getDimension(R.styleable.signature_penSize, context.getResources().getDimension(R.dimen.pen_size));
            // Enabled
            enableSignature = (array.getBoolean(R.styleable.signature_enableSignature, true));
        } finally {
            array.recycle();
        }
        penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        penPaint.setColor(penColor);
        penPaint.setAntiAlias(true);
        penPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        // This width is only the initial value; drawCurve sets a new width for every dot.
        penPaint.setStrokeWidth(penSize);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
        bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(signatureBitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewLeft = l;
        viewTop = t;
        viewRight = r;
        viewBottom = b;

        // Only the first layout creates the bitmap, so later size changes keep the old one and its
        // ink.
        if (signatureBitmap == null) {
            resetCanvas(l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false stops this view from receiving the rest of the gesture.
        if (!isEnableSignature()) {
            return false;
        }

        // Multi-touch events are ignored rather than drawn.
        if (event.getPointerCount() > 1) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                outOfBounds = false;
                bounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
                startStroke(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the view, while bounds is in parent
                // coordinates, hence the getLeft and getTop offset: with left 20 and x 5 the test
                // point is 25.
                if (!bounds.contains(getLeft() + (int) event.getX(), getTop() + (int) event.getY())) {
                    // Leaving ends the stroke only once; coming back starts a fresh stroke at the
                    // entry point, so no line is drawn across the gap.
                    if (!outOfBounds) {
                        outOfBounds = true;
                        endStroke(event.getX(), event.getY());
                    }
                } else {
                    if (outOfBounds) {
                        outOfBounds = false;
                        startStroke(event.getX(), event.getY());
                    } else {
                        continueStroke(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endStroke(event.getX(), event.getY());
                break;
        }
        return true;
    }

    // Quadratic Bezier from startPoint to endPoint, stroke width interpolated along the curve
    private void drawCurve(TimedPoint startPoint, TimedPoint controlPoint, TimedPoint endPoint, float startWidth, float endWidth, float velocity) {
        if (bitmapCanvas != null) {
            float step;
            // Faster strokes in the range 1.6 to 15 get a smaller step and denser dots: velocity 5
            // gives 0.0085 minus 0.0025, or 0.006, about 167 dots, while other speeds use 0.01,
            // about 100 dots.
            if (velocity > 1.6f && velocity < 15) {
                step = 0.0085f - (velocity * 0.0005f);
            } else {
                step = 0.01f;
            }
            float t = 0.0f;
            // Interpolating twice at t gives a point on the quadratic curve; t stays below 1, so
            // the end point is left for the next segment, which starts there.
            while (t < 1.0f) {
                float x1 = lerp(startPoint.x, controlPoint.x, t);
                float y1 = lerp(startPoint.y, controlPoint.y, t);
                float x2 = lerp(controlPoint.x, endPoint.x, t);
                float y2 = lerp(controlPoint.y, endPoint.y, t);

                float x = lerp(x1, x2, t);
                float y = lerp(y1, y2, t);

                float width = startWidth + (endWidth - startWidth) * t;
                // Widths below 1, including negative ones, are drawn at 1 pixel.
                penPaint.setStrokeWidth((width < 1f) ? 1 : width);
                bitmapCanvas.drawPoint(x, y, penPaint);

                t += step;
            }
        }
    }

    /**
     * Joining the midpoint of the older pair to the midpoint of the newer pair with prevPoint as
     * control makes consecutive segments meet at shared midpoints with matching direction.
     */
    private void addCurve(float newWidth, float nextWidth, float nextVelocity) {
        TimedPoint midPoint1 = midpoint(prevPoint, prevPrevPoint);
        TimedPoint midPoint2 = midpoint(currPoint, prevPoint);
        drawCurve(midPoint1, prevPoint, midPoint2, newWidth, nextWidth, nextVelocity);
    }

    private float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private float widthForVelocity(float velocity) {
        // Width falls one pixel per unit of velocity and can go negative: penSize 6 at velocity 4
        // gives 2.
        return penSize - (velocity * 1.0f);
    }

    private TimedPoint midpoint(TimedPoint p1, TimedPoint p2) {
        // The timestamp average uses integer division on long values.
        return new TimedPoint((p1.x + p2.x) / 2.0F, (p1.y + p2.y) / 2.0F, (p1.timestamp + p2.timestamp) / 2);
    }

    /**
     * Needs positive width and height; otherwise both fields stay null and drawCurve draws
     * nothing.
     */
    private void resetCanvas(int l, int t, int r, int b) {
        signatureBitmap = null;
        bitmapCanvas = null;
        int width = r - l;
        if (width > 0) {
            int height = b - t;
            if (height > 0) {
                signatureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(signatureBitmap);
                bitmapCanvas.drawColor(backgroundColor);
            }
        }
    }

    /**
     * All three points start at the touch point, so the first curve of a stroke begins there;
     * nothing is drawn on touch down itself.
     */
    private void startStroke(float x, float y) {
        prevPoint = null;
        prevPrevPoint = null;
        currPoint = null;
        velocity = 0;
        penWidth = penSize;

        TimedPoint point = new TimedPoint(x, y, System.currentTimeMillis());
        currPoint = point;
        prevPoint = point;
        prevPrevPoint = point;
        postInvalidate();
    }

    private void continueStroke(float x, float y) {
        // After clear the points are null, so moves are ignored until the next touch down.
        if (prevPoint == null) {
            return;
        }

        prevPrevPoint = prevPoint;
        prevPoint = currPoint;
        currPoint = new TimedPoint(x, y, System.currentTimeMillis());

        float dist = currPoint.distanceTo(prevPoint);
        // Velocity is 0.2 of the new distance plus 0.8 of the previous value: from 0 with a
        // 10-pixel move it becomes 2, so the width is penSize minus 2.
        float nextVelocity = (0.2f * dist) + (0.8f * velocity);
        float nextWidth = widthForVelocity(nextVelocity);
        addCurve(penWidth, nextWidth, nextVelocity);
        velocity = nextVelocity;
        penWidth = nextWidth;
        postInvalidate();
    }

    private void endStroke(float x, float y) {
        if (prevPoint == null) {
            return;
        }
        prevPrevPoint = prevPoint;
        prevPoint = currPoint;
        currPoint = new TimedPoint(x, y, System.currentTimeMillis());
        // The final segment tapers towards width 0, which drawCurve clamps to 1 pixel.
        addCurve(penWidth, 0, velocity);
        postInvalidate();
    }

    public void clear() {
        prevPoint = null;
        prevPrevPoint = null;
        currPoint = null;
        velocity = 0;
        // penWidth is set again by the next startStroke.
        penWidth = 0;
        resetCanvas(viewLeft, viewTop, viewRight, viewBottom);
        postInvalidate();
    }

    /**
     * Compares against a new bitmap of the same size and config filled only with the background
     * colour; any other pixel makes it non-empty, and with no bitmap it reports false.
     */
    public boolean isEmpty() {
        if (signatureBitmap != null) {
            Bitmap emptyBitmap = Bitmap.createBitmap(signatureBitmap.getWidth(), signatureBitmap.getHeight(), signatureBitmap.getConfig());
            Canvas emptyBitmapCanvas = new Canvas(emptyBitmap);
            emptyBitmapCanvas.drawColor(backgroundColor);
            boolean empty = signatureBitmap.sameAs(emptyBitmap);
            if (empty) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnableSignature() {
        return enableSignature;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPenColor() {
        return penColor;
    }

    public float getPenSize() {
        return penSize;
    }

    public Bitmap getSignatureBitmap() {
        if (signatureBitmap != null) {
            // Returned at the bitmap's current width and height.
            return Bitmap.createScaledBitmap(signatureBitmap, signatureBitmap.getWidth(), signatureBitmap.getHeight(), true);
        }
        return null;
    }

    public String getVersionName() {
        return "1.0";
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The given bitmap becomes the drawing target itself; Canvas requires it to be mutable, and
     * null is ignored.
     */
    public void setBitmap(Bitmap bitmap){
        if(bitmap!=null){
            signatureBitmap = bitmap;
            bitmapCanvas = new Canvas(bitmap);
            postInvalidate();
        }
    }


    public void setEnableSignature(boolean enableSignature) {
        this.enableSignature = enableSignature;
    }

    public void setPenColor(int penColor) {
        // The paint is updated at once, so the next dot uses the new colour.
        this.penColor = penColor;
        penPaint.setColor(penColor);
    }

    public void setPenSize(float penSize) {
        // The paint is not touched here; the new size takes effect through startStroke and
        // widthForVelocity on the next stroke.
        this.penSize = penSize;
    }
}
