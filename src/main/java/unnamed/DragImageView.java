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
}
