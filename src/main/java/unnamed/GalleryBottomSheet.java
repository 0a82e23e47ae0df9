/*
 * List item for the gallery bottom sheet. It supplies its layout and type ids and builds a view
 * holder with the loading and sheet layouts already looked up. It also reports where the host
 * activity's current folder sits among the activity's folders.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cv.docscanner.R;
import com.cv.bellafen.imagepicker.NewGalleryActivity;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GalleryBottomSheet extends BaseListItem {
    public NewGalleryActivity activity;
    public GallerySheetHelper sheetHelper;

    // 1-based position of the activity's current folder, or 0 if it is not found
    public final int getSelectedPosition() {
        NewGalleryActivity activity = this.activity;
        try {
            // Snapshot of the folder map in its iteration order; the position returned below
            // counts in that order.
            Collection selectedFile = activity.folderMap.values();
            List<GalleryFolder> selectedItems = CollectionsKt.toList(selectedFile);
            // Example: if the current folder is the second entry, the match is at i = 1 and 2 is
            // returned.
            for (int i = 0; i < selectedItems.size(); i++)
                if (selectedItems.get(i).folderId == activity.currentFolderId)
                    return i + 1;
        } catch (Exception e) {
            // Any failure, such as a null activity or folder map, is logged, and the method falls
            // back to 0.
            ErrorLogger.log(e);
        }

        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.new_gallery_bsheet;
    }

    @Override
    public final int getType() {
        return R.id.new_gallery_bottom_sheet;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        GalleryViewHolder viewHolder = new GalleryViewHolder(view, 3);

        viewHolder.loadingProgressLayout = (LinearLayout) view.findViewById(R.id.loading_progress_layout);
        viewHolder.sheetLayout = (RelativeLayout) view.findViewById(R.id.new_gallery_bottom_sheet);

        return viewHolder;
    }

}
