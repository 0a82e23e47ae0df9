/*
 * Holds per-page state for the multi-file crop pager: the file, the crop view once the page
 * supplies one, a rotation value and a liveness flag. Crop points are not stored here but in the
 * shared MultiEditCropViewPagerActivity.cropData.CROP_POINTS map, keyed by the file's path.
 * Clearing, testing and saving all go through that same path key.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.activity.MultiEditCropViewPagerActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.EditedCropState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.MagnifierCropView;

import java.io.File;
import unnamed.FileDataModel;

public class MultiBatchEditViewPagerModal {

    // for rotation temp data
    public float rotation;
    public MagnifierCropView magnifierCropView;
    public FileDataModel fileDataModel;
    //Set default page alive status to false
    public boolean isPageAlive = false;

    public MultiBatchEditViewPagerModal(FileDataModel fileDataModel) {
        this.fileDataModel = fileDataModel;
    }

    public void clearCropPoints() {
        File file = fileDataModel.getFile();
        String newPath = file.getPath();
        // Removing a path that has no entry does nothing.
        MultiEditCropViewPagerActivity.cropData.CROP_POINTS.remove(newPath);
    }

    public boolean hasCropPoints() {
        File file = fileDataModel.getFile();
        String newPath = file.getPath();
        // A path with no entry counts as having no crop points.
        return MultiEditCropViewPagerActivity.cropData.CROP_POINTS.get(newPath) != null;
    }

    public void saveChangedPoints() {

        // Nothing can be saved until the page has attached its crop view.
        if (magnifierCropView == null) {
            return;
        }

        File file = fileDataModel.getFile();
        String path = file.getPath();


        // Snapshot the overlay points and image bounds together with the view's size. Storing it
        // under the path replaces any earlier state saved for this file.
        EditedCropState newEditedItem = new EditedCropState(magnifierCropView.cropOverlay.getPoints(), magnifierCropView.imageBounds);
        newEditedItem.viewWidth = magnifierCropView.viewWidth;
        newEditedItem.viewHeight = magnifierCropView.viewHeight;
        MultiEditCropViewPagerActivity.cropData.CROP_POINTS.put(path, newEditedItem);

    }
}
