/*
 * On ACTION_DOWN the listener records the finger's screen position and both corners' starting
 * positions. Each move then offsets both corners from those starts and clamps them. Up or cancel
 * hands touch handling back to the parent. Every handled action also records the touched view and
 * action for the magnifier, then redraws the polygon.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cv.bellafen.editor.docscannereditor.view.PolygonView;

/**
 * Drags one side of a PolygonView's crop outline: the two corners that end the side move together
 * by the finger's travel, each kept inside the image. The magnifier follows the side's handle.
 */
public final class EdgeTouchListener implements View.OnTouchListener {
    public final PolygonView polygonView;
    public final DragImageView firstCorner;
    public final DragImageView secondCorner;
    /**
     * Raw screen coordinates, so the measured travel does not shift when views move under the
     * finger.
     */
    public float downRawX;
    public float downRawY;
    public float firstStartX;
    public float firstStartY;
    public float secondStartX;
    public float secondStartY;

    public EdgeTouchListener(PolygonView polygonView, DragImageView firstCorner, DragImageView secondCorner) {
        this.polygonView = polygonView;
        this.firstCorner = firstCorner;
        this.secondCorner = secondCorner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                firstStartX = firstCorner.getX();
                firstStartY = firstCorner.getY();
                secondStartX = secondCorner.getX();
                secondStartY = secondCorner.getY();
                if (v.getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture mid-drag.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, not the last move: down at x=100 and
                // move to x=130 puts each corner at its start x+30.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                firstCorner.setX(firstStartX + dx);
                firstCorner.setY(firstStartY + dy);
                secondCorner.setX(secondStartX + dx);
                secondCorner.setY(secondStartY + dy);
                // Each corner is clamped on its own, so one can stop at the bound while the other
                // keeps moving.
                polygonView.clampToBounds(firstCorner);
                polygonView.clampToBounds(secondCorner);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                // Other actions, such as a second pointer, are consumed without touching the
                // magnifier state.
                return true;
        }
        // PolygonView reads these on the draw that invalidate requests.
        polygonView.magnifierTarget = v;
        polygonView.magnifierType = event.getActionMasked();
        polygonView.invalidate();
        return true;
    }
}
