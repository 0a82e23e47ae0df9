package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A crop handle (corner or edge) of PolygonView and CameraPolygonView. The polygon is drawn through
 * the centres of the handles, so getCX/getCY give the centre of the view in its parent.
 */
public class DragImageView extends AppCompatImageView {
    public DragImageView(Context context) {
        super(context);
    }

    public float getCX() {
        return getX() + getWidth() / 2f;
    }

    public float getCY() {
        return getY() + getHeight() / 2f;
    }

    /** Moves the view so that its centre is at x in the parent. */
    public void setCX(float x) {
        setX(x - getWidth() / 2f);
    }

    /** Moves the view so that its centre is at y in the parent. */
    public void setCY(float y) {
        setY(y - getHeight() / 2f);
    }
}
