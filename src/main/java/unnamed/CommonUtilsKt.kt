/*
 * Imports picked or captured images from content URIs into a document folder and stores edited
 * page bitmaps. importImages finds or creates the target folder (createHomeFolder) and copies each
 * URI into the folder's cache image file (copyUriToBackup, then copyUriToFile). Depending on type
 * and size, the copy is re-encoded through recompressJpeg or MozJpegCompressor. importImages then
 * registers one image row per copied page (createImageItem) and returns the pages as BatchItems.
 * Without URIs it only loads existing pages (loadFolderItems). All database work goes through the
 * shared CVDatabaseHandler instance, and new folder and locked bucket ids are added to
 * FolderListItem.activeIds.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.LayoutModifierNode
import androidx.core.R.styleable
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import com.cv.docscanner.R
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.enums.DocumentCategoryEnum
import com.cv.bellafen.common.exceptions.DSException
import com.cv.bellafen.common.helper.MozJpegCompressor
import com.cv.bellafen.common.misc.ExportModeEnum
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFavouriteList
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFolder
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile
import com.cv.bellafen.common.model.BatchEditorData
import com.google.api.client.util.IOUtils
import org.chromium.net.impl.CronetLogger.CronetSource
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects

abstract class CommonUtilsKt {
    companion object {
        /**
         * Only null and "" give true; a string of spaces counts as non-empty.
         */
        fun isNullOrEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }

        /**
         * With URIs, the target is data.folderBean or a new folder, and the result lists the
         * folder's existing pages first and then one selected item per imported URI. A failure on
         * one URI is caught and the loop moves on to the next. A full disk is the only error that
         * aborts the whole import. Without URIs, the result is the single data.imageDataModel when
         * showOnlyFileDataModel is 1, otherwise the folder's pages, and it may be empty.
         */
        @JvmStatic
        fun importImages(
                activity: Activity,
                data: BatchEditorData,
                progress: ProgressDialogHelper?
        ): ArrayList<BatchItem> {
            val imageItems = ArrayList<BatchItem>()
            if (data.mUris != null) {
                // Without a folder, the bucket falls back to the default bucket. A locked default
                // bucket has its id added to activeIds.
                if (data.folderBean == null) {
                    var bucketDataModel = data.bucketDataModel
                    if (bucketDataModel == null) {
                        bucketDataModel = CVDatabaseHandler.getInstance().getDefaultBucket()
                        if (bucketDataModel != null && bucketDataModel.isLocked) {
                            FolderListItem.activeIds.add(bucketDataModel.id)
                        }
                    }
                    val bucketId: Long
                    if (bucketDataModel != null) {
                        data.bucketDataModel = bucketDataModel
                        bucketId = bucketDataModel.id
                    } else {
                        // If there is no bucket at all, the new folder is created under bucket id
                        // 0.
                        bucketId = 0L
                    }
                    val folderBean = createHomeFolder(0L, bucketId, data.pdfUriName)
                    data.folderBean = folderBean
                } else {
                    // For example, a folder that already holds 3 pages puts those 3 items first
                    // and sets currentPosition to 3, so the imported pages follow them.
                    val items = loadFolderItems(data.folderBean.id)
                    imageItems.addAll(items)
                    data.currentPosition = items.size
                }
                val folderId = data.folderBean.id

                // The maximum is the URI count, and each pass through the loop advances the
                // progress by 1.
                progress?.setMax(data.mUris.size)
                var exception: Throwable? = null

                for(mUris in data.mUris) {
                    // Leaving early keeps the pages already imported, both in the database and in
                    // the returned list.
                    if (activity.isFinishing || activity.isDestroyed) break
                    if (progress != null) {
                        progress!!.update(
                            1,
                            ModuleAppConfig.instance.getString(
                                R.string.please_wait
                            ), (true))
                    }
                    // The id is made before the copy, so the backup file name and the database row
                    // share it.
                    val imageId: Long = DocScannerUtils2.uniqueId()
                    try {
                        // A null or empty URI is logged and skipped, so no row is created for it.
                        if (mUris != null && mUris != Uri.EMPTY) {
                            copyUriToBackup(mUris!!, folderId, imageId)

                            var captureTypeMenuEnum = CaptureTypeMenuEnum.DOCUMENT
                            // photoIDCard wins over passportPhoto. When both are 0, the page is a
                            // DOCUMENT.
                            if (data.photoIDCard > 0) {
                                captureTypeMenuEnum = CaptureTypeMenuEnum.ID
                            } else if (data.passportPhoto > 0) {
                                captureTypeMenuEnum = CaptureTypeMenuEnum.PHOTO
                            }
                            val imageDataModel = createImageItem(captureTypeMenuEnum.name, folderId, imageId, 1)
                            val item = BatchItem(imageDataModel)
                            item.selected = true
                            imageItems.add(item)

                        } else {
                            ErrorLogger.log(data.logInfo.toString(), RuntimeException("found uri null or empty"))
                        }
                    } catch (t: Throwable) {
                        // Only the last failure is kept. A message containing "No space left on
                        // device" is rethrown as a DSException with the localized text, which ends
                        // the import before the refresh events are posted.
                        exception = t
                        if (t.message?.contains("No space left on device") == true) {
                            throw DSException(ModuleAppConfig.instance.getString(
                                    R.string.insufficient_space),
                                    t,
                                    false
                            )
                        }
                    }
                    // For camera captures, the source URI is deleted whether or not its copy
                    // succeeded, and failures of the delete are ignored.
                    if (data.isCamera) {
                        try {
                            ModuleAppConfig.instance.contentResolver.delete(mUris, null, null)
                        } catch (ex: Exception) {

                        }
                    }
                }

                // These events are posted once after the loop, even when nothing was imported.
                org.greenrobot.eventbus.EventBus.getDefault().post(Refreshfile())
                org.greenrobot.eventbus.EventBus.getDefault().post(RefreshFolder())
                org.greenrobot.eventbus.EventBus.getDefault().post(RefreshFavouriteList())
                // Only the most recent caught failure is turned into an error message for the
                // service error event.
                if (exception != null) {
                    val str = ErrorLogger.getErrorMessage(exception)
                    org.greenrobot.eventbus.EventBus.getDefault().post(com.cv.bellafen.common.misc.UtilBusEvent.EventServiceError(str))
                }
                if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("FIRST_INSTALL_KEY_V1", true)) {
                    }
            } else {
                // A value of 1 shows just the one image. Otherwise the whole folder is loaded, if
                // there is one.
                if (data.showOnlyFileDataModel == 1) {
                    if (data.imageDataModel != null) {
                        imageItems.add(BatchItem(data.imageDataModel))
                    }
                } else if (data.folderBean != null) {
                    imageItems.addAll(loadFolderItems(data.folderBean.id))
                }
            }
            return imageItems
        }

        /**
         * A missing or zero-length result raises an IOException, so the caller never registers a
         * page whose backup file is empty.
         */
        @JvmStatic
        fun copyUriToBackup(uri: Uri, folderId: Long, imageId: Long) {
            val backupFile = ActivityUtils.getCacheImageFile(folderId, imageId)
            copyUriToFile(uri, backupFile)
            if (backupFile.exists() && backupFile.length() > 0L) {
                return
            }
            throw IOException("Unable to copy file into backup :fn:addImageToBackUp")
        }

        /**
         * Same check as copyUriToBackup, but the source is a local file that is copied byte for
         * byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyFileToBackup(file: File, folderId: Long, imageId: Long) {
            val backupFile = ActivityUtils.getCacheImageFile(folderId, imageId)
            copyFile(file, backupFile)
            if (backupFile.exists() && backupFile.length() > 0L) {
                return
            }
            throw IOException("Unable to copy file into backup :fn:addImageToBackUp")
        }

        /**
         * The branch depends on the MIME type the content resolver reports for the URI. A null or
         * unknown type takes the temp-file path. On any error, the streams are closed, the temp
         * file is deleted and the error is rethrown.
         */
        fun copyUriToFile(uri: Uri, file: File) {
            var closeable: Closeable? = null
            var tempFile: File? = null
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val mimeType = ModuleAppConfig.instance.contentResolver.getType(uri)
                input = ModuleAppConfig.instance.contentResolver.openInputStream(uri)
                // openInputStream can return null; this turns that case into a
                // FileNotFoundException that names the URI.
                if (input == null) {
                    throw FileNotFoundException(uri.toString())
                }
                if (mimeType == "image/png" || mimeType == "image/gif") {
                    output = FileOutputStream(file)
                    IOUtils.copy(input, output)
                    // The copied PNG or GIF is decoded and written back to the same file as JPEG.
                    recompressJpeg(file, file)
                    // The copy stream is closed only at the end, together with the input.
                    closeable = output
                } else if (mimeType == "image/jpeg") {
                    output = FileOutputStream(file)
                    IOUtils.copy(input, output)
                    // The stream is closed before the size check, so file.length() counts every
                    // copied byte.
                    DocScannerUtils2.closeQuietly(output)
                    // Large JPEGs are recompressed, with a plain re-encode as fallback.
                    if (file.length() > (if (ExportHelper.getExportMode() == ExportModeEnum.ULTRA_Q) 5242880L else 1048576L)) {
                        // The threshold is 5242880 bytes (5 MiB) in ULTRA_Q mode and 1048576 bytes
                        // (1 MiB) otherwise. For example, a 3 MB JPEG is recompressed in the
                        // normal modes but kept as copied in ULTRA_Q.
                        val quality = ExportHelper.getExportJpegQuality()
                        val options = JpegParams()
                        // The scale comes from the file's image size compared with the export
                        // mode's maximum width. compressFile reads and writes the same path.
                        options.scale = MozJpegCompressor.computeFileScale(file, ExportHelper.getMaxImageWidth(ExportHelper.getExportMode()))
                        options.quality = quality
                        if (!MozJpegCompressor.compressFile(file.path, file.path, options)) {
                            recompressJpeg(file, file)
                        }
                    }
                    closeable = output
                } else {
                    // Other formats go through a temporary file and are re-encoded as JPEG.
                    tempFile = File(ScannerDirectories.getDocTempDir(), "import_temp.jpeg")
                    val tempOutput = FileOutputStream(tempFile)
                    output = tempOutput
                    IOUtils.copy(input, tempOutput)
                    DocScannerUtils2.closeQuietly(tempOutput)
                    recompressJpeg(tempFile, file)
                }
            } catch (e: Throwable) {
                DocScannerUtils2.closeQuietly(input)
                DocScannerUtils2.closeQuietly(output)
                ActivityUtils.deleteQuietly(tempFile)
                throw e
            }
            DocScannerUtils2.closeQuietly(input)
            DocScannerUtils2.closeQuietly(closeable)
            ActivityUtils.deleteQuietly(tempFile)
        }

        /**
         * Overwrites target with the bytes of source. Both streams are closed even if opening or
         * copying fails.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(source: File, target: File) {
            var input: FileInputStream? = null
            var output: FileOutputStream? = null
            try {
                input = FileInputStream(source)
                output = FileOutputStream(target)
                IOUtils.copy(input, output)
            } finally {
                DocScannerUtils2.closeQuietly(input)
                DocScannerUtils2.closeQuietly(output)
            }
        }

        /**
         * Decodes source at the export mode's settings and writes it to target as JPEG at the
         * export quality. Source and target may be the same file, because decoding is finished
         * before the target is opened and truncated. The bitmap is recycled in every case.
         */
        @Throws(DSException::class, FileNotFoundException::class)
        fun recompressJpeg(source: File, target: File) {
            System.currentTimeMillis()
            var stream: FileOutputStream? = null
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapLoader.decodeFile(source.path, ExportHelper.getExportMode())
                bitmap.width
                bitmap.height
                stream = FileOutputStream(target)
                bitmap.compress(Bitmap.CompressFormat.JPEG, ExportHelper.getExportJpegQuality(), stream)
            } finally {
                DocScannerUtils2.closeQuietly(stream)
                ActivityUtils.recycleQuietly(bitmap)
            }
        }

        /**
         * A folderId of 0 or less is replaced by a new unique id. The new row is inserted, checked
         * by UsageValidator.validateStorage and its id added to activeIds before it is returned.
         */
        fun createHomeFolder(folderId: Long, bucketId: Long, folderName: String?): FolderListItem {
            var id = folderId
            var name = folderName
            if (id <= 0L) {
                id = DocScannerUtils2.uniqueId()
            }
            // An empty name becomes a folder name that is unique within the bucket, built from a
            // new document name.
            if (TextUtils.isEmpty(name)) {
                val locale = ModuleAppConfig.currentLocale
                name = DocumentNameTask.uniqueFolderName(bucketId, DocScannerUtils2.newDocName())
            }
            // If the unique name still comes out empty, a plain new document name is used.
            if (TextUtils.isEmpty(name)) {
                val locale = ModuleAppConfig.currentLocale
                name = DocScannerUtils2.newDocName()
            }
            // The chosen name is sanitized for use as a file name before it is stored.
            val formattedName = DocScannerUtils2.sanitizeFileName(name, false)
            val folder = BannerFetchCallback.resolveLayoutConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2")
            folder.documentId = id
            folder.baseName = formattedName
            // folderPath and remoteId both get the current timestamp.
            folder.folderPath = DocScannerUtils2.currentTimestamp()
            folder.parentId = bucketId
            folder.pageCount = 0
            folder.heightHint = 0
            folder.remoteId = DocScannerUtils2.currentTimestamp()
            folder.sortIndex = 0
            folder.category = DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY
            CVDatabaseHandler.getInstance().insertFolder(folder)
            UsageValidator.validateStorage(folder)
            FolderListItem.activeIds.add(folder.documentId)
            return folder
        }

        /**
         * Inserts a page row with an empty name, marked not deleted and not synced, and returns
         * the same object. insertMode is passed to the handler unchanged; importImages passes 1.
         */
        @JvmStatic
        fun createImageItem(captureType: String, folderId: Long, imageId: Long, insertMode: Int): FileDataModel {
            val image = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2")
            image.id = imageId
            image.name = ""
            image.createDate = DocScannerUtils2.currentTimestamp()
            image.folderId = folderId
            image.deleted = 0
            image.cloudSync = 0
            image.cloudSyncDate = 0L
            image.imageType = captureType
            CVDatabaseHandler.getInstance().insertImage(image, insertMode)
            return image
        }

        /**
         * Wraps each stored image of the folder in a BatchItem, in the order the handler returns
         * them, and skips null entries.
         */
        @JvmStatic
        fun loadFolderItems(folderId: Long): ArrayList<BatchItem> {
            val items = ArrayList<BatchItem>()
            for (image in CVDatabaseHandler.getInstance().getImagesInFolder(folderId) as ArrayList<FileDataModel?>) {
                if (image != null) {
                    items.add(BatchItem(image))
                }
            }
            return items
        }

        /**
         * The image id must exist in the database, otherwise a DSException is thrown before any
         * file is touched. The bitmap overwrites the image's own file as PNG or JPEG, and the
         * image's cloud_sync column is then set to 0.
         */
        @Throws(DSException::class, FileNotFoundException::class)
        fun saveBitmapToFile(imageId: Long, bitmap: Bitmap, compressAsPng: Boolean): File {
            var out: FileOutputStream? = null

            val imageItem: FileDataModel? = CVDatabaseHandler.getInstance().getImage(imageId, false)

            if (imageItem == null) {
                throw DSException("Unable to save image", RuntimeException("Unable to save image"), true)
            }
            val imageFile = imageItem.getFile()

            try {
                val currentTime = System.currentTimeMillis()
                out = FileOutputStream(imageFile)
                if (compressAsPng) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, ExportHelper.getExportJpegQuality(), out!!)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, ExportHelper.getExportJpegQuality(), out!!)
                }
                val afterTime = System.currentTimeMillis()
            } catch (e: Throwable) {
                // On a write failure, the stream is flushed and closed, the error is rethrown and
                // the database is not updated.
                try {
                    out?.flush()
                } catch (ex: Exception) {
                }
                DocScannerUtils2.closeQuietly(out)
                throw e
            }

            try {
                out?.flush()
            } catch (ex: Exception) {
            }
            DocScannerUtils2.closeQuietly(out)

            // Mark the image as not yet synced.
            val handler = CVDatabaseHandler.getInstance()
            val itemId = imageItem.id
            // Locks on the handler instance, so the update is serialized with other code that
            // synchronizes on it. A failed update is only logged, and the file is still returned.
            synchronized(handler) {
                try {
                    val database: SQLiteDatabase = handler.getDatabase()
                    val values = ContentValues()
                    values.put("cloud_sync", Integer.valueOf(0))
                    database.update("image_items", values, "image_id=$itemId", null)
                } catch (ex: Exception) {
                    Log.e(handler.javaClass.simpleName, "Error:", ex)
                }
            }

            return imageFile
        }

    }






}
