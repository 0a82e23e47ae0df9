/*
 * Static helpers for the document scanner, held in one companion: bitmap filters, a filter picker
 * dialog, folder selection and document transfer, and small file and unit utilities. Filtering
 * goes through applyColorFilter, which picks one routine for each ColorOptionEnum. The OpenCV
 * routines turn the Bitmap into a Mat, work on it and convert it back with ImageConverter, while
 * the native routines change a mutable Bitmap in place through AppNative or AppNativeProcessor.
 * The recycle flag decides whether the caller's bitmap may be changed, recycled or returned, or
 * whether a copy is made first. Transfers either start MoveDocumentsActivity with a TransferModel
 * extra or, in copyDocumentFiles, copy files and insert new image rows through CVDatabaseHandler.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.util.Xml
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.compose.ui.res.ResourceResolutionException
import androidx.core.R as CoreR
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.cv.docscanner.R
import com.cv.docscanner.activity.MoveDocumentsActivity
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.docscanner.model.AbstractDocFilterConfig
import com.cv.docscanner.model.ColorFilterRadioButtonListModel
import com.cv.docscanner.model.ContrastBWFilterConfig
import com.cv.docscanner.model.DocFilterStrengthConfig
import com.cv.docscanner.model.SoftToneDocFilterConfig
import com.cv.docscanner.model.VibrantDocFilterConfig
import com.cv.docscanner.model.VividDocFilterConfig
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.enums.DocumentCategoryEnum
import com.cv.bellafen.common.exceptions.DSException
import com.cv.bellafen.common.helper.AppNative
import com.cv.bellafen.common.helper.AppNativeProcessor
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Point as CvPoint
import org.opencv.core.Size as CvSize
import org.opencv.imgproc.Imgproc
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class AppUtils2Kt {

    constructor()

    /**
     * Neither constructor sets any state, and the Int argument is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int)

    companion object {

        // Marks which folder rows may receive the transfer described by sm and makes every row
        // non-draggable. A row becomes selectable when nothing is being moved, when it is the
        // folder of the first moved file, or when its category is FILE_DOCUMENT_CATEGORY.
        // Otherwise selectable keeps whatever value it had, since this method only ever sets it to
        // true. The first file-list entry must be a FileDataModel or the cast throws.
        @JvmStatic
        fun updateSelectableFlags(list: ArrayList<FolderListItem>, sm: TransferModel) {
            for (cf in list) {
                if (sm.getFileList().isEmpty()) {
                    cf.selectable = true
                }
                //check for parent
                else if ((sm.getFileList()[0] as FileDataModel).folderId == cf.documentId) {
                    cf.selectable = true
                }
                //check the current folder not file category
                else if (cf.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {
                    cf.selectable = true
                }
                // Set on every row, whichever branch ran above.
                cf.nonDraggable = true
            }
        }

        // Black-and-white sharpening through OpenCV. The Mat goes through cvtColor with the given
        // conversion code only when it has three or more channels, and is then sharpened by
        // subtracting eight times a Gaussian-blurred copy from a weighted original. With recycle
        // true the source bitmap is recycled as soon as it is copied into the Mat, so callers must
        // not reuse it. The returned bitmap is always a new one from ImageConverter.
        @JvmStatic
        fun applyBwOpenCvFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap {
            val mat = Mat()
            Utils.bitmapToMat(bitmap, mat)
            if (recycle) {
                bitmap.recycle()
            }
            // Configs other than DocFilterStrengthConfig are treated as strength 0.
            val strength = if (dfc is DocFilterStrengthConfig) {
                dfc.value
            } else {
                0.0f
            }
            // This is the weight of the original in addWeighted below, taken from
            // FileUtils.lerpRange over 9 to 13 by strength.
            val sigmaX = FileUtils.lerpRange(9.0f, 13.0f, strength)
            if (mat.channels() >= 3) {
                Imgproc.cvtColor(mat, mat, 7)
            }
            // Preallocated with the same size and type as mat, to receive the blurred copy.
            val mat2 = Mat(mat.rows(), mat.cols(), mat.type())
            // blur sigma 3.0, gamma 0.0
            Imgproc.GaussianBlur(mat, mat2, CvSize(0.0, 0.0), 3.0)
            // Computes weight*src - 8*blur per pixel, saturated to the 8-bit range. In a flat area
            // where src = blur = 100, weight 9 keeps 100 while weight 13 gives 500, clipped to
            // 255, so higher strengths also brighten. At an edge with src 100 and blur 90, weight
            // 9 gives 180.
            Core.addWeighted(mat, sigmaX.toDouble(), mat2, -8.0, 0.0, mat)
            val bitmapResult = ImageConverter.toBitmap(mat)
            // Both Mats hold native memory and are released only after the result bitmap has been
            // built from mat.
            mat.release()
            mat2.release()
            return bitmapResult
        }

        // Same unsharp-mask pipeline as applyBwOpenCvFilter but without the colour conversion, so
        // every channel is kept, and with a weight range of 9 to 12 instead of 9 to 13. With
        // recycle true the input bitmap is recycled right after conversion.
        @JvmStatic
        fun applyColorOpenCvFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap {
            val mat = Mat()
            Utils.bitmapToMat(bitmap, mat)
            if (recycle) {
                bitmap.recycle()
            }
            val strength = if (dfc is DocFilterStrengthConfig) {
                dfc.value
            } else {
                0.0f
            }
            val sigmaX = FileUtils.lerpRange(9.0f, 12.0f, strength)
            val mat2 = Mat(mat.rows(), mat.cols(), mat.type())
            // blur sigma 3.0, gamma 0.0
            Imgproc.GaussianBlur(mat, mat2, CvSize(0.0, 0.0), 3.0)
            Core.addWeighted(mat, sigmaX.toDouble(), mat2, -8.0, 0.0, mat)
            val bitmapResult = ImageConverter.toBitmap(mat)
            mat.release()
            mat2.release()
            return bitmapResult
        }

        // Grows or shrinks bright regions with a square structuring element of side 2|sigmaX|+1
        // anchored at its centre. For example, sigmaX 2 dilates with a 5x5 kernel anchored at
        // (2,2), sigmaX -1 erodes with a 3x3 kernel anchored at (1,1), and 0 dilates with a 1x1
        // kernel, which leaves pixels unchanged. The input bitmap is always recycled, and a new
        // bitmap is returned.
        @JvmStatic
        fun applyBlurFilter(bitmap: Bitmap, sigmaX: Float): Bitmap {
            val originalMat = Mat()
            Utils.bitmapToMat(bitmap, originalMat)
            ActivityUtils.recycleQuietly(bitmap)
            val resultMat = Mat(originalMat.rows(), originalMat.cols(), originalMat.type())
            // the sign of sigmaX selects the morphology operation, its size the kernel
            if (sigmaX >= 0.0f) {
                val absSigmaX = abs(sigmaX)
                val kSize = (2.0f * absSigmaX + 1.0f).toDouble()
                val anchor = absSigmaX.toDouble()
                Imgproc.dilate(originalMat, resultMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, CvSize(kSize, kSize), CvPoint(anchor, anchor)))
            } else {
                val absSigmaX2 = abs(sigmaX)
                val kSize2 = (2.0f * absSigmaX2 + 1.0f).toDouble()
                val anchor2 = absSigmaX2.toDouble()
                Imgproc.erode(originalMat, resultMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, CvSize(kSize2, kSize2), CvPoint(anchor2, anchor2)))
            }
            val bitmapResult = ImageConverter.toBitmap(resultMat)
            originalMat.release()
            resultMat.release()
            return bitmapResult
        }

        // Runs the native clean filter only for SoftToneDocFilterConfig, passing the full-size
        // bitmap together with a copy at 33% of its size, and returns the full-size bitmap. Any
        // other config returns it unfiltered. With recycle true the caller's bitmap is used and
        // returned, otherwise a mutable copy. A null bitmap config makes the !! throw.
        @JvmStatic
        fun applyNativeColorFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap {
            val bitmapCopy = if (recycle) {
                bitmap
            } else {
                bitmap.copy(bitmap.config!!, true)
            }
            // Each side is cut to 33% by truncation: 3000x2000 gives 990x660, and a side under 4
            // pixels becomes 0, which createScaledBitmap rejects. filter=false selects
            // nearest-neighbour scaling.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmapCopy,
                (bitmapCopy.width * 0.33f).toInt(),
                (bitmapCopy.height * 0.33f).toInt(),
                false
            )
            if (dfc is SoftToneDocFilterConfig) {
                AppNative.processBitmapCleanFilter(
                    bitmapCopy,
                    scaledBitmap,
                    FileUtils.lerpRange(0.0f, 50.0f, dfc.filterStrength),
                    0.0f,
                    FileUtils.lerpRange(1.5f, 0.1f, dfc.darknessValue)
                )
            }
            // The scaled copy is needed only during the native call; any failure while recycling
            // it is ignored.
            try {
                scaledBitmap.recycle()
            } catch (e: Exception) {
            }
            return bitmapCopy
        }

        // Applies the vivid native process to a mutable ARGB_8888 bitmap when dfc is a
        // VividDocFilterConfig, and returns that bitmap. With any other config it returns the
        // input itself or, when recycle is false, an unfiltered mutable copy. With recycle true
        // the caller's bitmap can be recycled here, because a bitmap that is not a mutable
        // ARGB_8888 one is replaced by a converted copy and the original is recycled.
        @JvmStatic
        fun applyVividFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap? {
            System.currentTimeMillis()
            val bitmapToUse: Bitmap? = if (recycle) {
                bitmap
            } else {
                bitmap.copy(bitmap.config!!, true) // Creates a mutable copy
            }
            if (dfc is VividDocFilterConfig) {

                // Blend values strictly between |colorBlendMinValue| and 1 are lowered by 0.1
                // before use. With a minimum of -0.2, a value of 0.5 reaches the native call as
                // 0.4, while 0.1 or 1.0 pass unchanged.
                val colorBlendAdjustment: Float =
                    if (dfc.colorBlendValue > abs(dfc.colorBlendMinValue)
                        && dfc.colorBlendValue < 1.0f
                    ) {
                        -0.1f
                    } else {
                        0f
                    }

                // the native filter needs a mutable ARGB_8888 bitmap
                val mutableBitmap: Bitmap?
                if (bitmapToUse == null) {
                    mutableBitmap = null
                } else {
                    val argb = Bitmap.Config.ARGB_8888
                    // A copy is made when either the format or the mutability does not match; a
                    // bitmap already in the right form is used as it is.
                    if (bitmapToUse.config != argb || !bitmapToUse.isMutable) {
                        mutableBitmap = bitmapToUse.copy(argb, true)
                        // The replaced bitmap is recycled only when the copy is a different
                        // object, so the bitmap handed on is never the one recycled.
                        if (mutableBitmap !== bitmapToUse) {
                            bitmapToUse.recycle()
                        }
                    } else {
                        mutableBitmap = bitmapToUse
                    }
                }
                // The final false is the same flag that applyColorFilter passes as true for
                // NEW_VIVID_CONTRAST_BW_FILTER; the other values come from dfc.
                AppNativeProcessor.applyVividFilterProcess(
                    mutableBitmap, dfc.filterStrength,
                    dfc.colorBlendValue + colorBlendAdjustment,
                    dfc.shadowRemovalValue, dfc.darknessValue, false
                )
                return mutableBitmap
            }
            return bitmapToUse
        }

        // Builds a new list of the seven picker entries on each call, each pairing a
        // ColorOptionEnum with its preview drawable. The order fixes the grid positions in
        // showFilterPicker and the index its search returns, and ORIGINAL comes first, so it is
        // the fallback preselection. Some options share a preview drawable, and applyColorFilter
        // also handles options that are not listed here.
        @JvmStatic
        fun getColorFilterModels(): ArrayList<Any> {
            val list = ArrayList<Any>()

            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.ORIGINAL, R.drawable.filter_original
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NEW_VIVID_FILTER, R.drawable.filter_color_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER, R.drawable.filter_black_w_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER, R.drawable.filter_color_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NATIVE_COLOR_FILTER, R.drawable.filter_color_2
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NEW_BLACK_AND_WHITE, R.drawable.filter_black_w_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.BW_OPEN_CV_FILTER, R.drawable.filter_black_w_2
                )
            )
            return list
        }

        /**
         * Displays a dialog to choose a color filter with the current one preselected.
         *
         * @param activity       The activity showing the dialog.
         * @param selectedFilter The filter to preselect.
         * @param onUserClick    Receives the chosen filter.
         */
        @JvmStatic
        fun showFilterPicker(
            activity: Activity, selectedFilter: ColorOptionEnum, onUserClick: ColorOptionCallback
        ) {
            val mInflater = activity.layoutInflater
            val view = mInflater.inflate(R.layout.inflate_filter_view, null)
            // The inflated layout must contain recycler_view, otherwise the !! throws here.
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
            // Three columns, so the seven filters fill rows of 3, 3 and 1.
            val manager = GridLayoutManager(ModuleAppConfig.instance, 3)
            recyclerView.layoutManager = manager

            val filterDialogAdapter = FastItemAdapter<IItem<*, *>>()
            @Suppress("UNCHECKED_CAST")
            filterDialogAdapter.set(getColorFilterModels() as List<IItem<*, *>>)
            filterDialogAdapter.withSelectable(true)
            // One filter at a time: a tap selects its row and the row redraws its border.
            filterDialogAdapter.getSelectExtension()
                .withMultiSelect(false)
                .withSelectWithItemUpdate(true)
                .withAllowDeselection(false)
            recyclerView.adapter = filterDialogAdapter

            var selectedPosition = 0
            // Find the position of the currently selected filter
            while (true) {
                // Linear search by enum. If selectedFilter is not in the list, the index runs past
                // the end and resets to 0, so ORIGINAL is preselected.
                if (selectedPosition >= getColorFilterModels().size) {
                    selectedPosition = 0
                    break
                }
                val item = getColorFilterModels()[selectedPosition] as ColorFilterRadioButtonListModel
                if (item.colorOptionEnum == selectedFilter) {
                    break
                }
                selectedPosition++
            }

            recyclerView.scrollToPosition(selectedPosition)
            // Clears any earlier selection before selecting exactly the matched row, so only one
            // entry starts highlighted.
            filterDialogAdapter.deselect()
            filterDialogAdapter.select(selectedPosition, false)

            val dialogBuilder = MaterialDialog.Builder(activity)
            // The dialog is neither cancelable nor auto-dismissed, so it closes only through code.
            // The negative handler dismisses it itself, and the positive action is handled by
            // MultiCallbackAdapter2, built with the adapter and onUserClick.
            dialogBuilder.cancelable(false)
            dialogBuilder.autoDismiss(false)
            dialogBuilder.customView(view, false)
            dialogBuilder.positiveText(R.string.select)
            dialogBuilder.onPositive(MultiCallbackAdapter2(17, filterDialogAdapter, onUserClick))
            dialogBuilder.negativeText(R.string.close)
            dialogBuilder.onNegative { dialog, _ -> dialog.dismiss() }
            dialogBuilder.show()
        }

        // Turns a stored filter name into a ColorOptionEnum. A null or empty id is replaced by the
        // LAST_SELECTED_COLOR_FILTER_V2 preference, which defaults to the name of
        // ColorOptionEnum.getDefault(). An unknown name such as "FOO" makes valueOf throw, and
        // that error, like any other here including a null preference value, is logged and
        // answered with the default option.
        @JvmStatic
        fun getSelectedColorOption(colorFilterId: String?): ColorOptionEnum {
            var colorFilterId = colorFilterId
            try {
                if (TextUtils.isEmpty(colorFilterId)) {
                    val preferenceStore = ModuleAppConfig.instance.getPreferenceHelper()
                    val defaultName = (ColorOptionEnum.getDefault() as Enum<*>).name
                    colorFilterId = preferenceStore.prefs.getString("LAST_SELECTED_COLOR_FILTER_V2", defaultName)
                }
                return ColorOptionEnum.valueOf(colorFilterId!!)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return ColorOptionEnum.getDefault()
            }
        }

        // Single entry point for filtering: one routine is chosen per colorOption, and the method
        // is synchronized so concurrent calls run one at a time. A null bitmap throws DSException.
        // With recycle false the in-place native branches take a mutable copy first; with recycle
        // true the input may be modified, recycled or returned as it is. Options without a branch,
        // such as ORIGINAL, return the input bitmap itself.
        @JvmStatic
        @Synchronized
        @Throws(DSException::class)
        fun applyColorFilter(bitmap: Bitmap?, colorOption: ColorOptionEnum, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap? {
            var bitmap = bitmap
            if (bitmap == null) throw DSException("Failed to apply filter", true)
            System.currentTimeMillis()

            if (colorOption == ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER) {
                System.currentTimeMillis()
                if (!recycle) {
                    bitmap = bitmap.copy(bitmap.config!!, true)
                }
                // With another config type, the bitmap or its copy is returned without filtering.
                if (dfc is VibrantDocFilterConfig) {
                    // Brightness comes from filterStrength through FileUtils.lerpRange over 0 to
                    // 100. The darkness argument uses the range 0 to -0.3 for a negative
                    // darknessValue and 0 to 2.0 otherwise, both by absolute value, so -0.5 and
                    // 0.5 take the same position in different ranges.
                    val brightness =
                        FileUtils.lerpRange(0f, 100f, dfc.filterStrength)
                    val darknessValue = dfc.darknessValue
                    AppNative.processBitmapBrightness(bitmap, brightness,
                        if (darknessValue < 0)
                            FileUtils.lerpRange(0f, -0.3f, abs(darknessValue)) else
                            FileUtils.lerpRange(0f, 2.0f, abs(darknessValue)))
                }
            } else if (colorOption == ColorOptionEnum.NEW_VIVID_FILTER) {
                bitmap = applyVividFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER) {
                System.currentTimeMillis()
                if (!recycle) {
                    bitmap = bitmap.copy(bitmap.config!!, true)
                }

                if (dfc is ContrastBWFilterConfig) {

                    // Same blend adjustment as in applyVividFilter. Unlike that path, no ARGB_8888
                    // or mutability conversion happens here, and the last native argument is true.
                    val colorBlendAdjustment: Float =
                        if (dfc.colorBlendValue > abs(dfc.colorBlendMinValue)
                            && dfc.colorBlendValue < 1.0f
                        ) {
                            -0.1f
                        } else {
                            0f
                        }
                    AppNativeProcessor.applyVividFilterProcess(
                        bitmap,
                        dfc.filterStrength,
                        dfc.colorBlendValue + colorBlendAdjustment,
                        dfc.shadowRemovalValue,
                        dfc.darknessValue,
                        true)
                }
            } else if (colorOption == ColorOptionEnum.NATIVE_COLOR_FILTER) {
                // Both native colour options share applyNativeColorFilter, which filters only for
                // SoftToneDocFilterConfig.
                return applyNativeColorFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.NATIVE_BW_FILTER) {
                return applyNativeColorFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.BW_OPEN_CV_FILTER) {
                // The OpenCV routines return a new bitmap; with recycle true they have already
                // recycled the input.
                return applyBwOpenCvFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.COLOR_OPEN_CV_FILTER) {
                return applyColorOpenCvFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.NEW_BLACK_AND_WHITE) {
                System.currentTimeMillis()
                if (!recycle) {
                    bitmap = bitmap.copy(bitmap.config!!, true)
                }
                if (dfc is VibrantDocFilterConfig) {
                    // Only filterStrength comes from the config; the second value is fixed at
                    // -2.0.
                    AppNative.processBitmapBW(bitmap, dfc.filterStrength, -2.0f)
                }
            }

            System.currentTimeMillis()
            return bitmap
        }

        // Converts dp to pixels with the display density, rounding by adding 0.5 and truncating.
        // Any positive size yields at least one pixel: 0.2 dp at density 2 gives 0.4 px, which
        // rounds to 0 and is returned as 1, while 0 dp stays 0.
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val pixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, context.resources.displayMetrics
            )
            val result = (pixels + 0.5).toInt()
            if (result == 0 && pixels > 0) {
                return 1
            }
            return result
        }

        // Returns the first ItemSelectionState whose position equals itemId, or null. Matching is
        // on position, every element must be an ItemSelectionState or the cast throws, and the
        // scan is linear, so the first of any duplicate positions wins.
        @JvmStatic
        fun findItemById(itemId: Int, selectedItemsList: ArrayList<*>): ItemSelectionState? {
            for (i in selectedItemsList.indices) {
                if ((selectedItemsList[i] as ItemSelectionState).position == itemId) {
                    return selectedItemsList[i] as ItemSelectionState
                }
            }
            return null
        }

        // Opens MoveDocumentsActivity for the selected pages, passing their ids, the transfer type
        // and the source folder in a TransferModel under TRANSFER_MODEL_KEY. Nothing happens when
        // myFolder is null or its documentId is 0, so the activity never starts without a source
        // folder.
        @JvmStatic
        fun startMoveDocuments(activity: Activity, selectedDocuments: ArrayList<FileDataModel>, myFolder: FolderListItem?, transferType: TRANSFER_TYPE) {
            if (myFolder == null || myFolder.documentId == 0L) {
                return
            }
            val intent = Intent(activity, MoveDocumentsActivity::class.java)
            val sm = TransferModel()
            sm.transferType = transferType
            val toIdList = ArrayList<Long>()
            for (cd in selectedDocuments) {
                toIdList.add(cd.id)
            }
            sm.fileIds = toIdList
            sm.sourceFolderId = myFolder.documentId
            intent.putExtra("TRANSFER_MODEL_KEY", sm)
            activity.startActivity(intent)
        }

        // Same launch as startMoveDocuments but for whole folders: their documentIds go into
        // folderIds and no source folder is set. There is no guard, so an empty selection still
        // starts the activity.
        @JvmStatic
        fun startMoveDocumentsToRoot(activity: Activity, selectedDocuments: ArrayList<FolderListItem>, transferType: TRANSFER_TYPE) {
            val intent = Intent(activity, MoveDocumentsActivity::class.java)
            val sm = TransferModel()
            sm.transferType = transferType
            val toIdList = ArrayList<Long>()
            for (cd in selectedDocuments) {
                toIdList.add(cd.documentId)
            }
            sm.folderIds = toIdList
            intent.putExtra("TRANSFER_MODEL_KEY", sm)
            activity.startActivity(intent)
        }

        // Copies, duplicates or moves each selected page into folder, skipping pages already in
        // folder unless the type is DUPLICATE. Each copy gets a new id: the original file goes to
        // the backup location, the getFile() file goes to the target folder's scanned-image path,
        // and then a new image row is inserted. If that second copy is missing or empty
        // afterwards, the method logs and returns at once, leaving pages already handled as they
        // are and later ones untouched. Every entry of selectedProgress must be a FileDataModel.
        @JvmStatic
        @Throws(IOException::class)
        fun copyDocumentFiles(folder: FolderListItem, selectedProgress: ArrayList<*>, transferType: TRANSFER_TYPE) {
            val list = ArrayList<FileDataModel?>()
            var sourceFolderId: Long = 0
            for (i in selectedProgress.indices) {
                val model = selectedProgress[i] as FileDataModel
                // copy unless the image already is in the target folder, duplicates are always copied
                if (model.folderId != folder.documentId || transferType == TRANSFER_TYPE.DUPLICATE) {
                    // A fresh id gives the copy its own file names and database row.
                    val newImageID = DocScannerUtils2.uniqueId()
                    sourceFolderId = model.folderId

                    val sourceImageFile = model.getOriginalFile()
                    // A missing original is skipped silently, and the copy then has no backup
                    // file.
                    if (sourceImageFile.exists()) {
                        CommonUtilsKt.copyFileToBackup(sourceImageFile, folder.documentId, newImageID)
                    }

                    val thumbFile = model.getFile()
                    if (thumbFile.exists()) {
                        val path = thumbFile.path
                        val targetThumbFile = ActivityUtils.getScannedImageFile(folder.documentId, newImageID)
                        CommonUtilsKt.copyFile(File(path), targetThumbFile)
                        if (!targetThumbFile.exists() || targetThumbFile.length() <= 0L) { //check for target file is copied
                            AppLog.log(Utils2.appendFilePath(targetThumbFile, StringBuilder("Unable to copy file :")))
                            return
                        }
                    }

                    // With COPY, the source model's createDate is overwritten with the current
                    // time before it is copied below, so the new row sorts by copy time. MOVE and
                    // DUPLICATE keep the page's own date.
                    if (transferType == TRANSFER_TYPE.COPY) {
                        //if we are copying then we should put the current time stamp to sort with last modified date
                        model.createDate = DocScannerUtils2.currentTimestamp()
                    }

                    //Create ImageData Model
                    val targetFolderId = folder.documentId
                    // createDisplayConfig supplies the model object that is filled field by field
                    // here; any field not set below keeps whatever value it starts with.
                    val copyModel = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2")

                    copyModel.id = newImageID
                    copyModel.folderId = targetFolderId
                    copyModel.name = model.name
                    copyModel.edgePoints = model.edgePoints
                    copyModel.editRotation = model.editRotation
                    // Every copy gets sequence 0, whatever position the page had.
                    copyModel.itemSequence = 0
                    copyModel.createDate = model.createDate
                    // the page's own values insertImage stores (sync and trash state start fresh on the copy)
                    copyModel.notes = model.notes
                    copyModel.imageType = model.imageType
                    copyModel.filterApplied = model.filterApplied
                    copyModel.filterStrengthConfig = model.filterStrengthConfig
                    copyModel.viewSourceMode = model.viewSourceMode

                    // The new row is inserted before any MOVE cleanup, so the source is deleted
                    // only after its copy is recorded.
                    CVDatabaseHandler.getInstance().insertImage(copyModel, 0)
                    list.add(copyModel)
                    if (transferType == TRANSFER_TYPE.MOVE) {
                        // Only MOVE removes the source: its files first, then its database row.
                        AppUtils3.deleteImageFiles(model) //this will help to delete the files completely
                        CVDatabaseHandler.getInstance().deleteImage(model) // this will update database record
                    }
                }
            }

            // the folder page/item counts are counted from image_items when read (CVDatabaseHandler has no stored count to refresh)
        }

        // Hashes the files as one stream in list order, so reordering the list changes the result,
        // and an empty list gives the hash of empty input. The 32-byte digest is Base64 encoded
        // URL-safe, without padding or line breaks, which yields 43 characters.
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, IOException::class)
        fun computeSha256Base64(files: List<File>): String {
            val digestObj = MessageDigest.getInstance("SHA256")
            val buffer = ByteArray(8192)

            for (file in files) {
                // use closes each stream even when read throws; each read fills at most 8192
                // bytes, and the loop stops at end of file, signalled by -1.
                FileInputStream(file).use { fis ->
                    var bytesRead: Int
                    do {
                        bytesRead = fis.read(buffer)
                        if (bytesRead > 0) {
                            digestObj.update(buffer, 0, bytesRead)
                        }
                    } while (bytesRead != -1)
                }
            }

            return Base64.encodeToString(
                digestObj.digest(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        }

        // Guesses a MIME type from a file name. URLConnection's guess is tried first. When it
        // yields null, the part after the last dot is lowercased and looked up below, where each
        // extension first maps to an index and the index then to a type. If URLConnection has no
        // guess, "scan.tar.gz" uses "gz", index 0, and gets application/gzip. A null name, a name
        // without a dot or an unknown extension gives text/plain.
        @JvmStatic
        fun getMimeType(fileName: String?): String {
            var mimeType: String? = null
            if (fileName != null) {
                val guessed = URLConnection.guessContentTypeFromName(fileName)
                if (guessed != null) {
                    mimeType = guessed
                } else {
                    val lastDot = fileName.lastIndexOf('.')
                    if (lastDot != -1) {
                        // A trailing dot leaves an empty extension, which maps to -1.
                        val extension = fileName.substring(lastDot + 1).lowercase(Locale.getDefault())
                        val index = when (extension) {
                            "gz" -> 0
                            "js" -> 1
                            "bmp" -> 2
                            "css" -> 3
                            "gif" -> 4
                            "htm" -> 5
                            "ico" -> 6
                            "jpg" -> 7
                            "m4a" -> 8
                            "m4v" -> 9
                            "mht" -> 10
                            "mjs" -> 11
                            "mp3" -> 12
                            "mp4" -> 13
                            "mpg" -> 14
                            "oga" -> 15
                            "ogg" -> 16
                            "ogm" -> 17
                            "ogv" -> 18
                            "pdf" -> 19
                            "pjp" -> 20
                            "png" -> 21
                            "svg" -> 22
                            "tgz" -> 23
                            "tif" -> 24
                            "wav" -> 25
                            "xht" -> 26
                            "xml" -> 27
                            "zip" -> 28
                            "apng" -> 29
                            "flac" -> 30
                            "html" -> 31
                            "jfif" -> 32
                            "jpeg" -> 33
                            "json" -> 34
                            "mpeg" -> 35
                            "opus" -> 36
                            "shtm" -> 37
                            "svgz" -> 38
                            "tiff" -> 39
                            "wasm" -> 40
                            "webm" -> 41
                            "webp" -> 42
                            "woff" -> 43
                            "xhtm" -> 44
                            "ehtml" -> 45
                            "mhtml" -> 46
                            "pjpeg" -> 47
                            "shtml" -> 48
                            "xhtml" -> 49
                            else -> -1
                        }
                        // Several indices share a type; for example jpg, pjp, jfif, jpeg and pjpeg
                        // all give image/jpeg. Every index from 0 to 49 has an entry, so only -1
                        // gives null.
                        mimeType = when (index) {
                            0, 23 -> "application/gzip"
                            1, 11 -> "text/javascript"
                            2 -> "image/bmp"
                            3 -> "text/css"
                            4 -> "image/gif"
                            5, 31, 37, 45, 48 -> "text/html"
                            6 -> "image/x-icon"
                            7, 20, 32, 33, 47 -> "image/jpeg"
                            8 -> "audio/x-m4a"
                            9, 13 -> "video/mp4"
                            10, 46 -> "multipart/related"
                            12 -> "audio/mpeg"
                            14, 35 -> "video/mpeg"
                            15, 16, 36 -> "audio/ogg"
                            17, 18 -> "video/ogg"
                            19 -> "application/pdf"
                            21 -> "image/png"
                            22, 38 -> "image/svg+xml"
                            24, 39 -> "image/tiff"
                            25 -> "audio/wav"
                            26, 44, 49 -> "application/xhtml+xml"
                            27 -> "text/xml"
                            28 -> "application/zip"
                            29 -> "image/apng"
                            30 -> "audio/flac"
                            34 -> "application/json"
                            40 -> "application/wasm"
                            41 -> "video/webm"
                            42 -> "image/webp"
                            43 -> "application/font-woff"
                            else -> null
                        }
                    }
                }
            }
            // null here means that every lookup failed, so text/plain is the fallback.
            if (mimeType == null) {
                return "text/plain"
            }
            return mimeType
        }

    }
}
