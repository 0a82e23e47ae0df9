package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop frame relative to the image: left, top, right and bottom run from 0 to 1 across the
 * image's width and height, so the crop survives a new view size. fitTo stores the scale and offset
 * that map these values into a view rect (CropEditorItem.layoutCropBounds: x * scaleX + offsetX);
 * update does the reverse for a frame the user dragged.
 */
public final class RelativeCropRect implements Parcelable {
    public double left;
    public double top;
    public double right = 1.0d;
    public double bottom = 1.0d;
    /** The crop's zoom; 1 is the fitted image. */
    public double scale = 1.0d;
    public double scaleX = 1.0d;
    public double scaleY = 1.0d;
    public double offsetX;
    public double offsetY;

    public RelativeCropRect() {
    }

    public RelativeCropRect(Parcel in) {
        left = in.readDouble();
        top = in.readDouble();
        right = in.readDouble();
        bottom = in.readDouble();
        scale = in.readDouble();
    }

    /** Sets the mapping into the given image rect of the view. */
    public void fitTo(Rect imageRect) {
        scaleX = imageRect.width();
        scaleY = imageRect.height();
        offsetX = imageRect.left;
        offsetY = imageRect.top;
    }

    /** Takes the frame from a view rect, relative to the image rect it lies on. */
    public void update(Rect imageRect, RectF viewRect) {
        fitTo(imageRect);
        if (scaleX <= 0 || scaleY <= 0) {
            return;
        }
        left = (viewRect.left - offsetX) / scaleX;
        top = (viewRect.top - offsetY) / scaleY;
        right = (viewRect.right - offsetX) / scaleX;
        bottom = (viewRect.bottom - offsetY) / scaleY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(left);
        dest.writeDouble(top);
        dest.writeDouble(right);
        dest.writeDouble(bottom);
        dest.writeDouble(scale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelativeCropRect> CREATOR = new Creator<RelativeCropRect>() {
        @Override
        public RelativeCropRect createFromParcel(Parcel in) {
            return new RelativeCropRect(in);
        }

        @Override
        public RelativeCropRect[] newArray(int size) {
            return new RelativeCropRect[size];
        }
    };
}
