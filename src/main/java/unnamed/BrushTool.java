/*
 * Draws a colour picker and handles touch for a brush layer in one of two variants chosen by kind.
 * Kind 0 reads its settings as BrushLayerState and any other value reads them as
 * QuaternaryModuleKey; both variants run the same steps. When the state is enabled, drawContent
 * draws the picker, and onTouch either drags the pick point and samples a colour or passes the
 * event on to stroke handling. onUpdate redraws the stored strokes while their list is locked. The
 * pick point lives in the inherited pointX and pointY, and lastOffsetX and lastOffsetY hold where
 * it was when the current gesture began.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;

public final class BrushTool extends BrushLayerBase {
    public BrushState brushState;
    /**
     * Chooses which type brushState is cast to, so the state passed in must be the matching
     * subtype or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Pick point saved at the first event of a gesture; each later event adds the gesture's offset
     * to this saved value, not to the previous position.
     */
    public float lastOffsetX;
    public float lastOffsetY;

    public BrushTool(Context context, BrushState brushState, int kind) {
        super(context, brushState);
        this.brushState = brushState;
        this.kind = kind;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        switch (kind) {
            case 0:
                if (((BrushLayerState) brushState).enabled) {
                    drawPicker(canvas);
                }
                return;
            default:
                if (((QuaternaryModuleKey) brushState).enabled) {
                    drawPicker(canvas);
                }
        }
    }

    @Override
    public final boolean onTouch(TouchInput motionEvent) {
        switch (kind) {
            case 0: {
                BrushLayerState brushLayerState = (BrushLayerState) brushState;
                // A disabled state returns false without handling the event.
                if (((BrushLayerState) brushState).enabled) {
                    if (brushLayerState.autoPickColor) {
                        boolean z = true;
                        // Events with exactly two pointers return false; any other pointer count
                        // moves the pick point.
                        if (motionEvent.event.getPointerCount() != 2) {
                            if (motionEvent.isFirst) {
                                lastOffsetX = pointX;
                                lastOffsetY = pointY;
                            } else {
                                // The snapshot offset is scaled by the length that transform maps
                                // a unit radius to. For example, a scale of 0.5 with dx of 40 puts
                                // pointX 20 from where the drag began.
                                float f = transform.mapRadius(1.0f);
                                PointerSnapshot snapshot = motionEvent.snapshot();
                                pointX = lastOffsetX + snapshot.dx * f;
                                pointY = lastOffsetY + snapshot.dy * f;
                            }
                            // Every accepted event samples a colour and invalidates the view,
                            // including the first event, which samples without moving the point.
                            pickColorAt(pointX, pointY, motionEvent);
                            invalidateView();
                            return z;
                        } else {
                            return false;
                        }
                    }
                    // Without auto-pick, every event on an enabled state goes to stroke handling
                    // and counts as handled.
                    handleStroke(motionEvent);
                    return true;
                } else {
                    return false;
                }
            }
            // Same steps as kind 0, with the settings read through QuaternaryModuleKey.
            default: {
                QuaternaryModuleKey moduleKey = (QuaternaryModuleKey) brushState;
                if (((QuaternaryModuleKey) brushState).enabled) {
                    if (moduleKey.autoPickColor) {
                        boolean z1 = true;
                        if (motionEvent.event.getPointerCount() != 2) {
                            if (motionEvent.isFirst) {
                                lastOffsetX = pointX;
                                lastOffsetY = pointY;
                            } else {
                                float f1 = transform.mapRadius(1.0f);
                                PointerSnapshot snapshot = motionEvent.snapshot();
                                pointX = lastOffsetX + snapshot.dx * f1;
                                pointY = lastOffsetY + snapshot.dy * f1;
                            }
                            pickColorAt(pointX, pointY, motionEvent);
                            invalidateView();
                            return z1;
                        } else {
                            return false;
                        }
                    }
                    handleStroke(motionEvent);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final void onUpdate(Texture texture) {
        switch (kind) {
            case 0: {
                StrokeStore store = this.strokeStore;
                StrokeList strokes = store.strokes;
                // With no strokes, nothing is drawn and the layer is not cleared.
                if(strokes.size() != 0) {
                    // The list stays locked for the whole redraw. Incremental mode calls only
                    // renderIncremental; otherwise the layer is cleared before renderStrokes
                    // redraws every stroke.
                    strokes.lock();
                    if(incremental) {
                        renderIncremental();
                    }
                    else {
                        clearLayer();
                        renderStrokes();
                    }
                    strokes.unlock();
                }
                return;
            }
            default: {
                StrokeStore store = this.strokeStore;
                StrokeList strokes = store.strokes;
                if(strokes.size() != 0) {
                    strokes.lock();
                    if(incremental) {
                        renderIncremental();
                    }
                    else {
                        clearLayer();
                        renderStrokes();
                    }
                    strokes.unlock();
                }
            }
        }
    }
}
