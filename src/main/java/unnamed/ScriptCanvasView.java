/*
 * A layer view that turns single-finger touches into shape points and prepares GL resources for
 * drawing those shapes. The constructor takes the settings and the ShapeManager from the
 * DrawingContext. onAttachedToWindow registers the view as a shape listener, and
 * onDetachedFromWindow removes it. setImageRect builds the ImageTransform that onTouch needs to
 * map view coordinates into image coordinates, so it must run before the first touch that adds a
 * point. Touches feed points to the manager and call scheduleUpdate, as shape changes do, while
 * prepareDraw creates the renderer, texture, quad matrix and meshes that drawTo uses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;

import java.util.concurrent.locks.ReentrantLock;

public final class ScriptCanvasView extends LayerView implements ShapeListener {
    /**
     * Static, so every instance shares it, and each prepareDraw call overwrites it with the same
     * unit-to-clip mapping.
     */
    public static final Matrix quadMatrix = new Matrix();
    public final BitmapUtils settings;
    public ShapeManager shapeManager = null;
    public final ScreenBounds bounds3 = ScreenBounds.obtain();
    /**
     * Set when onShapesChanged finds the shape list empty; drawTo checks it after locking the
     * list.
     */
    public boolean noItems = false;
    public final float[] pointBuffer = new float[2];
    public ImageTransform imageTransform;
    public boolean busy = false;
    /**
     * A single-element array, so the value can be changed in place; drawTo resets it to 5000 on
     * every call.
     */
    public final int[] delayMs = {5000};
    public GlRenderer glRenderer;
    public GDLShapeScript shapeScript;
    public InputTexture textureState;
    public TexturedQuadBuffer fillMesh;
    public TexturedQuadBuffer strokeMesh;
    public final DrawingContext drawContext;

    public ScriptCanvasView(Context context, DrawingContext drawingContext) {
        super(context);
        this.drawContext = drawingContext;
        this.settings = drawingContext.getSettingsModel(BitmapUtils.class);
        ShapeManager manager = drawingContext.shapeManager;
        this.shapeManager = manager;
        manager.shapes.lock();
        ShapeList shapes = manager.shapes;
        shapes.size();
        shapes.unlock();
        // A pivot at the top-left corner anchors any scale or rotation set on this view at its
        // origin.
        setPivotX(0.0f);
        setPivotY(0.0f);
        // The view does not draw through onDraw; rendering goes through prepareDraw and drawTo
        // instead.
        setWillNotDraw(true);
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the runtime class, so any two ScriptCanvasView instances
        // compare equal.
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> ownClass = ScriptCanvasView.class;
            if (ownClass == cls) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onShapesChanged(ShapeManager manager) {
        OrientationMetadata orientationMetadata = DocScannerUtils2.appContext;
        ShapeList shapeList = manager.shapes;
        // The count is read under the list lock so it cannot change mid-read, and the lock is
        // released before the update is scheduled.
        shapeList.lock();
        int size = shapeList.size();
        shapeList.unlock();
        if (size <= 0) {
            this.noItems = true;
        }
        scheduleUpdate();
    }

    @Override
    public final boolean onTouch(TouchInput touchInput) {
        if (!this.drawContext.drawingEnabled) {
            return false;
        }
        // Multi-finger events are consumed without adding any points.
        if (touchInput.event.getPointerCount() != 1) {
            return true;
        }
        if (touchInput.isFirst) {
            // Memory check on the first event. The threshold is 16 bytes per bounds pixel, so a
            // 1000 by 800 area needs more than 12,800,000 free bytes. With less, the touch is
            // consumed and the wait toast shows only once while busy stays set.
            if (ScanUtils.getFreeHeapBytes() <= (this.bounds.width() * this.bounds.height()) << 4) {
                if (!this.busy) {
                    Toast.makeText(getContext(), R.string.draw_please_wait, 0).show();
                    this.busy = true;
                }
                return true;
            }
            // With enough memory the flag clears and the first event returns false, leaving it
            // unconsumed.
            this.busy = false;
            ErrorLogger.log("Self destructive error, Please create init here");
            return false;
        }
        // While a low-memory first touch has left busy set, later events are swallowed.
        if (this.busy) {
            return true;
        }
        ImageTransform transform = this.imageTransform;
        float[] point = this.pointBuffer;
        touchInput.points(point);
        // Throws NullPointerException if setImageRect has not yet created the transform.
        transform.getClass();
        // Convert the touch position from view space into image space.
        point[0] = (float) ((point[0] - transform.offsetX) / transform.scaleX);
        // With offsetX 100 and scaleX 2, a touch at x 300 maps to (300 - 100) / 2 = 100.
        point[1] = (float) ((point[1] - transform.offsetY) / transform.scaleY);
        ShapeManager manager = this.shapeManager;
        manager.addPoint(point);
        // Masked action 1 is ACTION_UP. Short-circuit evaluation means finishPath runs only on
        // that action, and a true result adds an extra update before the unconditional one.
        if ((touchInput.event.getAction() & 255) == 1 && manager.finishPath()) {
            OrientationMetadata orientationMetadata = DocScannerUtils2.appContext;
            scheduleUpdate();
        }
        scheduleUpdate();
        return true;
    }

    @Override
    public final void refresh() {
        OrientationMetadata orientationMetadata = DocScannerUtils2.appContext;
        scheduleUpdate();
    }

    @Override
    public final void attachStateHandler(StateHandler stateHandler) {
        super.attachStateHandler(stateHandler);
        this.appContext = (LayerSettings) stateHandler.getState(LayerSettings.class);
    }

    @Override
    public final void prepareDraw() {
        this.glRenderer = new GlRenderer();
        Object syncLock = GlRenderer.syncLock;
        this.shapeScript = new GDLShapeScript();
        this.textureState = new InputTexture();
        this.textureState.setParameters(9729, 9729, 33071, 33071);
        int width = this.settings.width;
        ScreenBounds[] boundsArray = ScreenBounds.instances;
        float[] clipQuad = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
        TexturedQuadBuffer.toClipSpace(clipQuad, 1.0f, 1.0f);
        float[] unitQuad = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
        // Maps the unit quad onto its clip-space coordinates.
        quadMatrix.setPolyToPoly(unitQuad, 0, clipQuad, 0, 4);
        // A new RenderWorker thread starts on every prepareDraw call.
        new RenderWorker().start();
        this.fillMesh = new TexturedQuadBuffer(false);
        this.strokeMesh = new TexturedQuadBuffer(true);
    }

    @Override
    public final void drawTo(Texture texture) {
        this.glRenderer.begin();
        ShapeList shapeList = this.shapeManager.shapes;
        shapeList.lock();
        if (this.noItems) {
            throw null;
        }
        int[] delays = this.delayMs;
        // The shared delay goes back to 5000 on each draw, after the list is locked.
        delays[0] = 5000;
        if (shapeList.size() > 0) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The add-if-absent call keeps repeated attaches from registering this view twice.
        this.shapeManager.listeners.addIfAbsent(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LockedUniqueList lockedUniqueList = this.shapeManager.listeners;
        // Taking the list mutex keeps this removal from interleaving with other threads that lock
        // the same mutex.
        ReentrantLock reentrantLock = lockedUniqueList.mutex;
        reentrantLock.lock();
        lockedUniqueList.items.remove(this);
        reentrantLock.unlock();
    }

    @Override
    public void setImageRect(Rect rect) {
        BitmapUtils bitmapSettings = this.settings;
        int width = ScreenBounds.toPixels(bitmapSettings.width);
        int height = ScreenBounds.toPixels(bitmapSettings.height);
        // The view rectangle becomes the transform that onTouch subtracts from and divides by, and
        // bounds3 is set from the same rectangle.
        this.imageTransform = new ImageTransform(rect);
        new ImageTransform(new Rect(0, 0, width, height));
        this.bounds3.set(rect);
    }
}
