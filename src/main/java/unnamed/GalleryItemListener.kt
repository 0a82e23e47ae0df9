package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cv.bellafen.imagepicker.NewGalleryActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.LongClickEventHook

/**
 * The picker grid's long press (NewGalleryActivity's galleryAdapter hook): it selects the pressed
 * image if it is not selected yet and starts a drag selection anchored there, which
 * RangeDragSelectTouchListener then extends as the finger moves over the grid.
 */
class GalleryItemListener(val activity: NewGalleryActivity) : LongClickEventHook<IItem<*, *>>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return (viewHolder as? GalleryImageViewHolder)?.clickView
    }

    override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>): Boolean {
        val image = item as? GalleryImageItem ?: return false
        val selected = activity.selectedImagesAdapter.adapterItems.any { (it as SelectedImageItem).imageUri == image.imageUri }
        if (!selected) {
            NewGalleryActivity.toggleImageSelection(activity, image, position)
        }
        val dragSelect = activity.mDragSelectTouchListener
        dragSelect.reset()
        dragSelect.selecting = true
        dragSelect.startPosition = position
        dragSelect.lastPosition = position
        return true
    }
}
