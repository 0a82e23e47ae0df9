/*
 * Handles clicks in a full-image picker dialog: mode 0 dismisses it, and any other mode selects
 * the image the dialog's pager currently shows. Selection looks up the image's URI among the
 * gallery activity's selected images. If the URI is found, the activity's selected list scrolls to
 * it; otherwise the URI is added, the dialog's selected recycler scrolls to the last item and the
 * adapter is refreshed. Either way, the dialog then updates its selection state for the current
 * pager position.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.bellafen.imagepicker.PickerFullImageDialog;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final PickerFullImageDialog dialog;


    public ImagePickerClickListener(PickerFullImageDialog fragment, int id) {
        // Both branches assign the same fields, so any id is stored as the mode.
        switch (id) {
            case 0:
                this.mode = id;
                this.dialog = fragment;
                break;
            default:
                this.mode = id;
                this.dialog = fragment;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                PickerFullImageDialog fragment = dialog;
                FastItemAdapter adapter = fragment.imagePickerAdapter;
                // An unset view field aborts the click with an error naming the field; throw null
                // ends the path even if that call returns.
                if (adapter == null) {
                    ObjectUtils.throwUninitialized("imagePickerAdapter");
                    throw null;
                }
                NewGalleryActivity activity = fragment.activity;
                ViewPager2 viewPager = fragment.imageViewPager;
                if (viewPager == null) {
                    ObjectUtils.throwUninitialized("imageViewPager");
                    throw null;
                }
                PreviewImageItem item = (PreviewImageItem) adapter.getAdapterItem(viewPager.getCurrentItem());
                // A null item at the pager position leaves everything unchanged.
                if (item != null) {
                    Uri uri = item.uri;
                    int index = 0;
                    Iterator iterator = activity.selectedImagesAdapter.getAdapterItems().iterator();
                    // position of the current image among the selected ones, or -1
                    for (; ; ) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        // Compares URIs with ObjectUtils.areEqual; e.g. selected [a, b, c] and
                        // current b gives index 1, while an unmatched URI exhausts the iterator
                        // and sets -1.
                        if (ObjectUtils.areEqual(((SelectedImageItem) iterator.next()).imageUri, uri)) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        activity.gallerySelectedRecycleView.scrollToPosition(index);
                    } else {
                        ViewPager2 pager = fragment.imageViewPager;
                        if (pager == null) {
                            ObjectUtils.throwUninitialized("imageViewPager");
                            throw null;
                        }
                        pager.getCurrentItem();
                        activity.addSelectedImage(uri);
                        RecyclerView recyclerView = fragment.selectedRecyclerView;
                        if (recyclerView == null) {
                            ObjectUtils.throwUninitialized("recyclerView");
                            throw null;
                        }
                        // Scrolls to size - 1 after the add; e.g. with 3 selected images this is
                        // position 2.
                        recyclerView.scrollToPosition(activity.selectedImagesAdapter.getAdapterItems().size() - 1);
                        // A failure while notifying the adapter is only logged, so the selection
                        // update below still runs.
                        try {
                            activity.selectedImagesAdapter.notifyAdapterDataSetChanged();
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                    ViewPager2 currentPager = fragment.imageViewPager;
                    if (currentPager == null) {
                        ObjectUtils.throwUninitialized("imageViewPager");
                        throw null;
                    }
                    fragment.updateSelectionForPosition(currentPager.getCurrentItem());
                }
        }
    }
}
