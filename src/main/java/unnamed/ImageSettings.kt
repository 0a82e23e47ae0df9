/*
 * Collects static helpers that an image-scanning app uses around export and gallery saving. They
 * read the saved export mode from preferences and turn it into pixel limits and JPEG qualities,
 * with lower limits on devices that report less memory; showQualityWarningIfLong can rewrite that
 * mode once. Saving flows from saveToGallery through saveImageToGallery, or from autoSaveToGallery
 * directly, into saveToMediaStore, which copies files into public storage or MediaStore. The
 * remaining helpers stand alone: OpenGL texture-matrix tweaks, sRGB decoding with colour-space
 * tables, argument checks, XML pull-parser tests, intent helpers and triangle geometry.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.WebResourceResponse
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.cv.docscanner.R
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.docscanner.model.SuccessInfoModel
import com.cv.bellafen.common.exceptions.DSException
import com.cv.bellafen.common.helper.PDFOperation
import com.cv.bellafen.common.helper.ResourceHelper
import com.cv.bellafen.common.misc.ExportModeEnum
import com.cv.bellafen.common.model.PDFJpegOpenModel
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity
import com.google.protobuf.InvalidProtocolBufferException
import com.bellafen.globalappsmodule.R as GlobalR
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlinx.serialization.SerializationException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class ImageSettings {


    companion object {
        @JvmField
        var lastIndex: Int = 0

        /**
         * Total memory in MB, filled lazily by getDeviceTierSize on its first call and reused
         * afterwards; getMaxImageSize and getPreviewImageSize query memory afresh instead of
         * reading this.
         */
        @JvmField
        var cachedMemoryMb: Long? = null

        // Matrix: XYZ -> LMS cone space
        @JvmField
        val xyzToLmsMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        // Inverse matrix: LMS -> XYZ
        @JvmField
        val lmsToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        // D65 standard illuminant white point (XYZ normalized so Y = 100)
        @JvmField
        val d65WhitePoint: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        // IEC 61966-2-1 sRGB to CIE XYZ matrix
        @JvmField
        val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val lock = Any()

        @JvmStatic
        fun rotateAroundCenter(array: FloatArray, rotation: Float) {
            // Post-multiplies onto the column-major 4x4 matrix in place, so the net effect on a
            // point is: move the centre (0.5, 0.5) to the origin, rotate by the given degrees
            // about z, then move back. Texture coordinates therefore spin about the middle of the
            // unit square; without the two translations they would spin about the corner (0, 0).
            Matrix.translateM(array, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(array, 0, rotation, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(array, 0, -0.5f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun flipVertical(array: FloatArray) {
            // Uses the same sandwich as rotateAroundCenter: a y scale of -1 mirrors about y = 0.5,
            // so a texture y of 0.2 maps to 0.8 while x is untouched.
            Matrix.translateM(array, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(array, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(array, 0, -0.0f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun getSavedExportMode(): ExportModeEnum {
            // Reads the mode name stored under IMAGE_QUALITY, or HIGH_Q when the key is absent. A
            // stored name that matches no enum constant makes valueOf throw
            // IllegalArgumentException, which is logged and also answered with HIGH_Q, so callers
            // get a mode rather than an exception.
            return try {
                val prefs = ModuleAppConfig.instance.getPreferenceHelper()
                return ExportModeEnum.valueOf(prefs.prefs.getString("IMAGE_QUALITY",
                    ExportModeEnum.HIGH_Q.name)!!)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                ExportModeEnum.HIGH_Q
            }
        }

        /**
         * Picks one of the four caller-supplied sizes by mode. CUSTOM_Q ignores them and clamps
         * the user's custom size to 256..8192, so 100 becomes 256, 10000 becomes 8192 and 3000
         * stays 3000. Any other enum constant is logged as an error and gets highQ.
         */
        @JvmStatic
        fun pickSizeForMode(
            mode: ExportModeEnum,
            lowQ: Int,
            mediumQ: Int,
            highQ: Int,
            ultraQ: Int
        ): Int = when (mode) {
            ExportModeEnum.ULTRA_Q -> ultraQ
            ExportModeEnum.HIGH_Q -> highQ
            ExportModeEnum.MEDIUM_Q -> mediumQ
            ExportModeEnum.LOW_Q -> lowQ
            ExportModeEnum.CUSTOM_Q -> {
                val size = ExportHelper.getCustomSize()
                if (size < 256) {
                    256
                } else if (size > 8192) {
                    8192
                } else {
                    size
                }
            }
            else -> {
                ErrorLogger.log(DSException("Wrong export size error.", true))
                highQ
            }
        }

        @JvmStatic
        fun isAutoSaveToGallery(): Boolean {
            val prefs = ModuleAppConfig.instance.getPreferenceHelper()
            // When the key was never written, the default comes from a boolean resource, so the
            // out-of-box setting lives in resources.
            val defaultValue = ResourceHelper.getBoolean(R.bool.auto_save_to_gallery_visibility_dv)
            return prefs.prefs.getBoolean("AUTO_ADD_GALLERY_SAVE", defaultValue)
        }

        @JvmStatic
        fun getThumbnailQuality(): Int {
            // Maps the saved mode to a percent quality. Custom quality is raised to at least 5, so
            // a stored 0 yields 5, and any constant not listed yields 80.
            val mode = getSavedExportMode()
            return when {
                mode == ExportModeEnum.ULTRA_Q -> 90
                mode == ExportModeEnum.HIGH_Q  -> 70
                mode == ExportModeEnum.MEDIUM_Q -> 60
                mode == ExportModeEnum.LOW_Q -> 30
                mode == ExportModeEnum.CUSTOM_Q -> ExportHelper.getCustomQuality().coerceAtLeast(5)
                else -> 80
            }
        }

        @JvmStatic
        fun getJpegQuality(): Int {
            // Follows the same shape as getThumbnailQuality with higher values for the upper
            // modes. Here the custom quality passes through with no lower bound.
            val mode = getSavedExportMode()
           return when {
                mode == ExportModeEnum.ULTRA_Q -> 95
                mode == ExportModeEnum.HIGH_Q -> 80
                mode == ExportModeEnum.MEDIUM_Q -> 60
                mode == ExportModeEnum.LOW_Q -> 50
                mode == ExportModeEnum.CUSTOM_Q -> ExportHelper.getCustomQuality()
                else -> 80
            }
        }


        @JvmStatic
        fun getCompressionQuality(): Int {
            // The table is 90/75/60/40 for ULTRA/HIGH/MEDIUM/LOW. Custom quality is raised to at
            // least 5, and anything else gives 75.
            val mode = getSavedExportMode()
            return when {
                mode == ExportModeEnum.ULTRA_Q -> 90
                mode == ExportModeEnum.HIGH_Q  -> 75
                mode == ExportModeEnum.MEDIUM_Q -> 60
                mode == ExportModeEnum.LOW_Q -> 40
                mode == ExportModeEnum.CUSTOM_Q -> ExportHelper.getCustomQuality().coerceAtLeast(5)
                else -> 75
            }
        }

        /**
         * Throws IllegalArgumentException only when condition is false. The message is used
         * verbatim, with no placeholder substitution.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean, messageTemplate: String) {
            if (condition) {
                return
            }
            throw IllegalArgumentException(messageTemplate)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?) {
            checkNotNullWithMessage(reference, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, message: String) {
            if (reference != null) {
                return
            }
            throw NullPointerException(message)
        }

        /**
         * Unlike checkNotNull, this reports null as IllegalArgumentException with the parameter
         * name prefixed: a name of "file" gives "file may not be null".
         */
        @JvmStatic
        fun checkNotNullParameter(reference: Any?, name: String) {
            if (reference != null) {
                return
            }
            throw IllegalArgumentException(name + " may not be null")
        }

        @JvmStatic
        fun getDeviceTierSize(): Int {
            // Memory is read once and later calls reuse the cached value. Below 3800 MB the size
            // is 2400, otherwise 2800, so 3000 MB yields 2400 and 6000 MB yields 2800.
            if (cachedMemoryMb == null) {
                cachedMemoryMb = getTotalMemoryMb()
            }
            return if (cachedMemoryMb!! < 3800L) 2400 else 2800
        }

        /**
         * The limit depends on mode and on whether memory is below 3000 MB; CUSTOM_Q bypasses both
         * tiers and uses the clamped custom size. The result is rounded down to a multiple of 16
         * and never below 16, so a custom 1000 becomes 62*16 = 992.
         */
        @JvmStatic
        fun getMaxImageSize(mode: ExportModeEnum): Int {
            val maxSize = if (getTotalMemoryMb() < 3000L) {
                // Low-memory (<3GB) → capped limits
                pickSizeForMode(mode, 2400, 3400, 4000, 6400)
            } else {
                pickSizeForMode(mode, 2400, 3400, 4800, 8192)
            }
            // Must be multiple of 16
            return max(16, (maxSize / 16) * 16)
        }

        @JvmStatic
        fun getPreviewImageSize(mode: ExportModeEnum): Int {
            // Uses the same scheme with smaller per-mode values. A HIGH_Q preview is 3200 on a
            // device counted as 2048 MB and 4000 on a larger one; both are already multiples of
            // 16.
            val maxSize = if (getTotalMemoryMb() < 3000L) {
                // Low-memory → capped limits
                pickSizeForMode(mode, 1920, 2400, 3200, 4800)
            } else {
                pickSizeForMode(mode, 2400, 3200, 4000, 6000)
            }
            // Integer division rounds down to a multiple of 16: 4800 stays 4800, and a custom 1050
            // becomes 1040.
            return max(16, (maxSize / 16) * 16)
        }



        @JvmStatic
        fun getTotalMemoryMb(): Long {
            return try {
                // Any Throwable here, including a failed service lookup or cast, is logged and
                // answered with 2048.
                val am = ModuleAppConfig.instance
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                am.getMemoryInfo(memInfo)
                val totalMb = (memInfo.totalMem / (1024L * 1024L))
                // Readings of 1500 MB or less are replaced by 2048, so a 1024 MB device counts as
                // 2048 MB; either value still falls in the under-3000 tiers of the size helpers.
                if (totalMb > 1500L) totalMb else 2048L
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                2048L
            }
        }

        @JvmStatic
        fun saveImageToGallery(context: Context, prefix: String?, file: File?, name: String?): String? {
            // Builds the gallery file name, sanitizes it and delegates with autoSave off. It
            // returns the stored name, or null when saving could not start.
            return saveToMediaStore(
                context,
                file,
                DocScannerUtils2.sanitizeFileName(
                    if (name.isNullOrEmpty()) {
                        // Without a name, a generated document name gets the source file's
                        // extension.
                        buildFileNameWithExtension(file, DocScannerUtils2.newDocName())
                    } else {
                        buildFileNameWithExtension(
                            file,
                            if (!prefix.isNullOrEmpty()) {
                                // With prefix "Scan" and name "Receipt", this builds
                                // Scan-Receipt(<current timestamp>) before the extension is
                                // appended and the whole string is sanitized.
                                prefix + "-" + name + "(" + DocScannerUtils2.currentTimestamp() + ")"
                            } else {
                                name
                            }
                        )
                    },
                    true
                ),
                false
            )
        }

        /**
         * Copies the page images (FileDataModel.getFile()) into the device gallery under the
         * document's name, on the background executor behind a progress dialog; a toast tells the
         * result (the first failure's message when a page could not be saved).
         */
        @JvmStatic
        fun saveToGallery(activity: Activity, name: String?, pages: ArrayList<*>) {
            val dialog = DocScannerUtils2.createProgressDialog(activity, null)
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR) {
                for (page in pages) {
                    // An exception from any page ends the loop, so later pages are not attempted,
                    // and the error becomes the task fault read in the continuation.
                    saveImageToGallery(activity, null, (page as FileDataModel).getFile(), name)
                }
                null
            }.continueWith({ task ->
                DocScannerUtils2.dismissSafely(dialog)
                if (!task.isFaulted()) {
                    Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, ErrorLogger.getErrorMessage(task.getError()), Toast.LENGTH_LONG).show()
                }
                null
            }, TaskResult.UI_THREAD_EXECUTOR)
        }

        /**
         * The "auto save to gallery" setting's hook after pages are stored (TaggedRunnable's
         * collage save): when the setting is on, each page image is copied into the
         * public scan folder / MediaStore in the background; failures are only logged.
         */
        @JvmStatic
        fun autoSaveToGallery(activity: Activity, pages: ArrayList<*>) {
            if (!isAutoSaveToGallery()) return
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR) {
                for (page in pages) {
                    // Each page has its own try, so one failed copy does not stop the rest; the
                    // returned task is not observed.
                    try {
                        val file = (page as FileDataModel).getFile()
                        // The page keeps its own file name, and before Android 10 autoSave true
                        // routes it into the AutoSave subfolder.
                        saveToMediaStore(activity, file, file.name, true)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
                null
            }
        }

        @JvmStatic
        fun saveToMediaStore(context: Context, file: File?, name: String?, autoSave: Boolean): String? {
            // A null path, a directory or a missing file is rejected with DSException before any
            // storage work.
            if (file == null || !file.isFile) {
                throw DSException.ofMessage("Invalid file")
            }
            // Before Android 10, the file is copied straight into the public scan folder or its
            // AutoSave child under a non-clashing name, then announced to the media scanner.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val directory = if (autoSave) {
                    val root = ScannerDirectories.getPublicScanFolder()
                    File(root, "AutoSave").also {
                        // If the folder neither exists nor can be created, the method logs and
                        // returns null without copying.
                        if (!it.exists() && !it.mkdirs()) {
                            ErrorLogger.log("Unable to create Sync Directory " + it.path, null)
                            return null
                        }
                    }
                } else {
                    ScannerDirectories.getPublicScanFolder()
                }

                // The name returned below is this unique one, which can differ from the requested
                // name.
                val outputFilename = DocScannerUtils2.uniqueFileName(directory.path, name)
                val destinationFile = File(directory, outputFilename)
                DocScannerUtils2.copyFile(file, destinationFile)
                // The scanner broadcast is best-effort: a failure is logged and the copy still
                // counts as saved.
                try {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(destinationFile)
                    context.sendBroadcast(intent)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
                return outputFilename
            }
            // From Android 10, the image goes through MediaStore into Pictures/DocScanner, and the
            // method returns the requested name unchanged.
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            val mimeType = DocScannerUtils2.mimeTypeOf(name)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "DocScanner"
            )
            // DATE_ADDED is written in seconds and DATE_TAKEN in milliseconds, matching each
            // column's unit.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000L)
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            // The row starts pending so other apps do not see a half-written image. It is
            // published by setting IS_PENDING back to 0 once the bytes are copied.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues)
            if (uri != null) {
                try {
                    resolver.openOutputStream(uri)!!.use { out -> FileInputStream(file).use { SecurityUtils.copyStream(it, out) } }
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    // Zero updated rows means the entry stayed pending, which is treated as a
                    // failure.
                    if (resolver.update(uri, contentValues, null, null) == 0) {
                        throw DSException("Unable to publish the saved image", true)
                    }
                    return name
                } catch (e: Exception) {
                    // On any failure the pending row is deleted so no empty entry remains. A
                    // delete error is attached as suppressed, and the original exception is
                    // rethrown to the caller.
                    try {
                        resolver.delete(uri, null, null)
                    } catch (deleteError: RuntimeException) {
                        e.addSuppressed(deleteError)
                    }
                    throw e
                }
            } else {
                // The caller may be on a background executor, so the toast is posted to the main
                // looper; the method then returns null.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "Unable to create file in gallery", Toast.LENGTH_SHORT).show()
                }
                return null
            }
        }

        @JvmStatic
        fun srgbToLinear(color: Int): Float {
            // Decodes an 8-bit sRGB channel to linear light scaled to 0..100, the same scale as
            // d65WhitePoint. For example, 255 gives 100, while 10 gives 10/255 ≈ 0.0392, which is
            // under 0.04045, so 0.0392/12.92 ≈ 0.0030, times 100 ≈ 0.30.
            val ratio = color.toFloat() / 255f
            val y = if (ratio <= 0.04045f) {
                ratio / 12.92f
            } else {
                ((ratio + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
            return y * 100f
        }

        @JvmStatic
        fun getMidToneY(): Float {
            // Cubes the constant and scales it by 100, giving about 18.42 on every call.
            return 0.5689655172413793.pow(3.0).toFloat() * 100f
        }

        @JvmStatic
        fun startCompressedPdfActivity(pdfJpegOpenModel: PDFJpegOpenModel) {
            // A model without a context or with invalid data is dropped silently.
            if (pdfJpegOpenModel.ctx == null || pdfJpegOpenModel.isInvalidData()) {
                return
            }
            // The copy lists are made before the model is placed into the intent extra.
            pdfJpegOpenModel.makeCopyList()
            val intent = Intent(pdfJpegOpenModel.ctx, CompressedPDFActivity::class.java)
            intent.putExtra("PDF_JPEG_DATA_MODEL_KEY", pdfJpegOpenModel)
            pdfJpegOpenModel.ctx.startActivity(intent)
            // The context is cleared after starting, so the model no longer holds a reference to
            // it.
            pdfJpegOpenModel.ctx = null
        }

        @JvmStatic
        fun openPdfJpegPreview(
            context: Context,
            folders: ArrayList<*>,
            files: ArrayList<*>,
            operation: PDFOperation
        ) {
            val size = folders.size
            // Nothing opens when both lists are empty; one non-empty list is enough.
            if (files.size + size == 0) {
                return
            }
            // The list casts are unchecked, so element types are not verified here.
            startCompressedPdfActivity(
                PDFJpegOpenModel(context).setFolderDataModels(folders as ArrayList<FolderListItem>).setFileDataModels(files as ArrayList<FileDataModel>)
                    .setPdfOperation(operation)
            )
        }

        @JvmStatic
        fun clampToLimit(value: Float, limit: Float): Float {
            // Caps value at limit in limit's direction, and a zero limit gives 0. For example, (5, 3) gives
            // 3, (-5, -3) gives -3, and (2, 3) gives 2.
            return if (limit == 0.0f) {
                0.0f
            } else {
                if (limit > 0.0f) {
                    if (value > limit) limit else value
                } else {
                    if (value < limit) limit else value
                }
            }
        }

        @JvmStatic
        fun showQualityWarningIfLong(activity: Activity, processTime: Long) {
            // Runs only for work of at least 15 s, and only while the one-time flag is still true
            // (its default).
            if (processTime >= 15000L && ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(
                    "LONG_PROCESS_SAVE_QUALITY_INFO_KEY", true)
            ) {
                // The flag is cleared before the mode check, so the first long run uses up the
                // warning in any mode; an ULTRA_Q user, for example, is never switched by a later
                // long run.
                ModuleAppConfig.instance.getPreferenceHelper()
                    .putBoolean("LONG_PROCESS_SAVE_QUALITY_INFO_KEY", false)
                // Only HIGH_Q is lowered, to MEDIUM_Q, and the message is shown only in that case.
                if (getSavedExportMode() == ExportModeEnum.HIGH_Q) {
                    ModuleAppConfig.instance.getPreferenceHelper().putString("IMAGE_QUALITY", ExportModeEnum.MEDIUM_Q.name)
                    FileUtils.showMessage(
                        activity,
                        null,
                        ModuleAppConfig.instance.getString(R.string.long_process_save_quality_warning)
                    )
                }
            }
        }

        @JvmStatic
        fun createWhiteIcon(icon: MaterialIcon): IconDrawable {
            // Builds the icon on the application context: a white glyph of 30 dp with 8 dp
            // padding.
            val drawable = IconDrawable(ModuleAppConfig.instance)
            drawable.icon(icon)
            drawable.colorRes(GlobalR.color.white)
            drawable.paddingDp(8)
            drawable.sizeDp(30)
            return drawable
        }

        @JvmStatic
        fun ceilToInt(value: Float): Int {
            // Rounds up, then converts: 2.1 gives 3, 3.0 stays 3 and -2.5 gives -2.
            return Math.round(Math.ceil(value.toDouble()).toFloat())
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(parser: XmlPullParser, name: String?): Boolean {
            // Inspects only the current event and never advances the parser.
            return parser.eventType == XmlPullParser.END_TAG && parser.name == name
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, name: String?): Boolean {
            return parser.eventType == XmlPullParser.START_TAG && parser.name == name
        }

        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String?): String? {
            // Scans the current tag's attributes in order and returns the first value whose local
            // name matches. It returns null when none matches, and namespaces are not compared.
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
            }
            return null
        }

        @JvmStatic
        fun getParcelableExtraCompat(intent: Intent, name: String?, clazz: Class<*>): Any? {
            // Android 14 and later use the typed lookup through ApiCompat. Older versions read the
            // extra untyped and return it only if it is an instance of clazz, so a missing or
            // differently typed extra gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return ApiCompat.getParcelableExtraCompat(intent, name, clazz)
            }
            val possibleParcelable = intent.getParcelableExtra<Parcelable>(name)
            return if (clazz.isInstance(possibleParcelable)) possibleParcelable else null
        }

        @JvmStatic
        fun getTriangleArea(cornerPoints: FloatArray): Float {
            // Fewer than six floats, that is fewer than three x,y pairs, yields 0.
            if (cornerPoints.size < 6) return 0f
            val x0 = cornerPoints[0]
            val y0 = cornerPoints[1]
            val x1 = cornerPoints[2]
            val y1 = cornerPoints[3]
            val x2 = cornerPoints[4]
            val y2 = cornerPoints[5]
            // Applies the shoelace formula for three corners; the sign follows the winding order
            // and is dropped below. For (0,0), (4,0), (0,3), only x1*y2 = 12 is nonzero, so the
            // area is 6.
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            if (area < 0.0f) {
                return -area
            }
            return area
        }

        @JvmStatic
        fun buildFileNameWithExtension(file: File?, name: String): String {
            var filename = name
            try {
                // A null file fails at the !! and is caught, so the bare name is returned without
                // an extension. Otherwise the result is the name, a dot and the extension helper's
                // result.
                val extType: String? = DocScannerUtils2.getFileExtension(file!!.name)
                filename += ".$extType"
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return name
            }
            return filename
        }

    }

}
