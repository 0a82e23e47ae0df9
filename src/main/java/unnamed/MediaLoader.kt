/*
 * Bucket id 0 means all images. loadBucket puts the bucket id in a Bundle, onCreateLoader reads it
 * into loadingBucketId and builds the query, and onLoadFinished turns the cursor rows into items
 * for callback. context must be set before a load starts.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

/**
 * The image picker's media loader (NewGalleryActivity.mMediaLoader). loadBucket queries MediaStore's
 * images, newest first, through the screen's LoaderManager: one bucket, or every image for bucket id
 * 0, whose load also lists the buckets (named by the bucket, its newest image as cover). Results go
 * to callback; the screen sets context, loaderManager and callback before loading and clears them
 * when it is destroyed.
 */
class MediaLoader : LoaderManager.LoaderCallbacks<Cursor> {
    var context: Context? = null
    var loaderManager: LoaderManager? = null
    var callback: Callback? = null
    /**
     * Written by onCreateLoader and read by onLoadFinished, so a result is reported under the
     * bucket id of the load that built it.
     */
    private var loadingBucketId = 0L

    interface Callback {
        fun onMediaLoaded(bucketId: Long, images: List<GalleryImageItem>, buckets: List<BucketItem>)
    }

    fun loadBucket(bucketId: Long) {
        val args = Bundle()
        args.putLong(BUCKET_ID, bucketId)
        // Restarting under the single LOADER_ID drops any earlier load and runs onCreateLoader
        // again with the new bucket id. Nothing happens while loaderManager is null.
        loaderManager?.restartLoader(LOADER_ID, args, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Missing args fall back to 0, which loads all images.
        loadingBucketId = args?.getLong(BUCKET_ID, 0L) ?: 0L
        val all = loadingBucketId == 0L
        return CursorLoader(
            context!!,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            ),
            if (all) null else MediaStore.Images.Media.BUCKET_ID + " = ?",
            if (all) null else arrayOf(loadingBucketId.toString()),
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val images = ArrayList<GalleryImageItem>()
        val buckets = LinkedHashMap<Long, BucketItem>()
        if (data != null && data.moveToFirst()) {
            val idColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val nameColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            do {
                val item = GalleryImageItem()
                item.imageId = data.getLong(idColumn)
                item.imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.imageId)
                images.add(item)
                val bucketId = data.getLong(bucketColumn)
                // Rows arrive newest first, so the first row seen for each bucket supplies its
                // cover. For example, rows A(bucket 5), B(bucket 7), C(bucket 5) give bucket 5
                // cover A and bucket 7 cover B, in that order.
                if (loadingBucketId == 0L && !buckets.containsKey(bucketId)) {
                    buckets[bucketId] = BucketItem(item.imageUri, bucketId, data.getString(nameColumn) ?: "")
                }
            } while (data.moveToNext())
        }
        // A single-bucket load, an empty result or a null cursor reports an empty bucket list.
        callback?.onMediaLoaded(loadingBucketId, images, ArrayList(buckets.values))
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    companion object {
        const val LOADER_ID = 1
        const val BUCKET_ID = "bucket_id"
    }
}
