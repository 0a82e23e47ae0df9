package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cv.bellafen.imagepicker.NewGalleryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

/**
 * The picker's bucket chooser, opened from the toolbar title (GalleryStateClickListener kind 0): a
 * bottom sheet over bucketAdapter, which CaptureCallback2 fills after the all-media load. Picking a
 * bucket shows its images in the grid, as initGallery does for all media.
 */
class BucketBottomSheetHelper(val activity: NewGalleryActivity) {
    val bucketAdapter = FastItemAdapter<BucketItem>()
    var dialog: BottomSheetDialog? = null

    init {
        bucketAdapter.withOnClickListener { _, _, bucket, _ ->
            selectBucket(bucket)
            true
        }
    }

    fun show() {
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = bucketAdapter
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(recyclerView)
        dialog = sheet
        sheet.show()
    }

    fun selectBucket(bucket: BucketItem) {
        dialog?.dismiss()
        activity.currentBucket = bucket
        activity.selectedBucketId = bucket.bucketId
        activity.toolbarText.text = bucket.name
        activity.loaderBar.visibility = View.VISIBLE
        activity.galleryAdapter.clear()
        activity.mMediaLoader.loadBucket(bucket.bucketId)
    }
}
