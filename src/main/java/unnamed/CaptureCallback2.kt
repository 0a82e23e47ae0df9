package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.cv.bellafen.imagepicker.NewGalleryActivity
import com.cv.docscanner.R

/**
 * Kind 22: the picker's media-loader callback (NewGalleryActivity.initGallery). It shows the loaded
 * images in the grid; after the all-media load it lists the buckets, all media first, in the bucket
 * sheet and in bucketCache (bucket id to BucketItem). The first load also puts back what
 * onSaveInstanceState kept: the selected images (SELECTED_IMAGE_PATH_LIST) and the shown bucket
 * (SELECTED_IMAGE_BUCKET_ID, SELECTED_IMAGE_BUCKET_TITLE), which is then loaded.
 */
class CaptureCallback2(val kind: Int, val activity: NewGalleryActivity, val savedInstanceState: Bundle?) : MediaLoader.Callback {
    private var restored = false

    override fun onMediaLoaded(bucketId: Long, images: List<GalleryImageItem>, buckets: List<BucketItem>) {
        try {
            activity.loaderBar.visibility = View.GONE
            for (image in images) {
                image.activity = activity
            }
            activity.galleryAdapter.set(images)
            if (bucketId == 0L) {
                val all = BucketItem(images.firstOrNull()?.imageUri, 0L, activity.getString(R.string.all_media))
                val list = ArrayList<BucketItem>()
                list.add(all)
                list.addAll(buckets)
                activity.bucketCache.clear()
                for (bucket in list) {
                    activity.bucketCache[bucket.bucketId] = bucket
                }
                activity.getGalleryBucketHelper().bucketAdapter.set(list)
            }
            if (!restored) {
                restored = true
                restoreSelection()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun restoreSelection() {
        val state = savedInstanceState ?: return
        val paths = state.getStringArrayList("SELECTED_IMAGE_PATH_LIST")
        if (paths != null && activity.selectedImagesAdapter.adapterItems.isEmpty()) {
            for (path in paths) {
                activity.addSelectedImage(Uri.parse(path))
            }
            activity.galleryAdapter.notifyAdapterDataSetChanged()
        }
        val savedBucketId = state.getLong("SELECTED_IMAGE_BUCKET_ID", 0L)
        val bucket = activity.bucketCache[savedBucketId] as? BucketItem
        if (savedBucketId != 0L && bucket != null) {
            activity.getGalleryBucketHelper().selectBucket(bucket)
        }
    }
}
