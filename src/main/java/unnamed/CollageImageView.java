/*
 * Image view that stores an image path, a file data model, a link back to its CollageView and an
 * edit-mode flag, each set and read through plain accessors; its attach and draw overrides only
 * call the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.docscanner.collage.Views.CollageView;

public final class CollageImageView extends AppCompatImageView {
    /**
     * Stays null until setImagePath is called, so getImagePath returns null before then; the same
     * goes for fileDataModel and collageView.
     */
    public String imagePath;
    public FileDataModel fileDataModel;
    public CollageView collageView;

    /**
     * Passes the style attribute straight through; the view gets no other setup here, so callers
     * must fill its fields with the setters.
     */
    public CollageImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public boolean editMode;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public FileDataModel getFileDataModel() {
        return fileDataModel;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFileDataModel(FileDataModel fileDataModel) {
        this.fileDataModel = fileDataModel;
    }

    public void setCollageView(CollageView collageView) {
        this.collageView = collageView;
    }
}
