/*
 * Each drag moves the handle from where it was at ACTION_DOWN by the finger's raw-screen movement,
 * then PolygonView clamps it. After each handled event the view gets the handle and action for its
 * magnifier and redraws.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cv.bellafen.editor.docscannereditor.view.PolygonView;

/**
 * Drags one crop handle of a PolygonView with the finger. The handle stays inside the image, the
 * outline is redrawn on every move and the magnifier follows the handle until the finger lifts.
 */
public final class CornerTouchListener implements View.OnTouchListener {
    public final PolygonView polygonView;
    /**
     * Raw coordinates are screen-based, so the finger's movement doesn't shift as the handle
     * moves.
     */
    public float downRawX;
    public float downRawY;
    public float startX;
    public float startY;

    public CornerTouchListener(PolygonView polygonView) {
        this.polygonView = polygonView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DragImageView handle = (DragImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = handle.getX();
                startY = handle.getY();
                if (v.getParent() != null) {
                    // Keeps the parent from taking the gesture mid-drag. It is released on up or
                    // cancel.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw X 100 with handle X 40, then a move to raw X 130 sets X to
                // 70.
                handle.setX(startX + event.getRawX() - downRawX);
                handle.setY(startY + event.getRawY() - downRawY);
                polygonView.clampToBounds(handle);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                // Other actions, such as a second finger, are consumed without touching the
                // magnifier or redrawing.
                return true;
        }
        polygonView.magnifierTarget = handle;
        polygonView.magnifierType = event.getActionMasked();
        polygonView.invalidate();
        return true;
    }
}
