package unnamed

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cv.docscanner.activity.SignaturePreviewActivity
import com.cv.bellafen.common.enums.StickerOpenMode
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment
import com.google.android.material.behavior.SwipeDismissBehavior
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout

import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

/**
 * Each method casts target to the type it needs, so calling a method that does not match the
 * constructor used throws ClassCastException.
 */
open class ItemClickListener : com.mikepenz.fastadapter.listeners.OnClickListener<com.mikepenz.fastadapter.IItem<*, *>> {
    val kind: Int
    var target: Any? = null
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    /**
     * The FastAdapter click role. Kind 3: SignaturePreviewActivity's
     * save/share option dialog: the JPEG entries run exportJpegFiles(), the PNG entries
     * exportPngFiles() (the screen's saveMode tells the export whether it saves or shares), then the
     * dialog closes. Other kinds return false, so the adapter's own handling (selection) goes on.
     */
    override fun onClick(
        v: android.view.View?,
        adapter: com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<*, *>>?,
        item: com.mikepenz.fastadapter.IItem<*, *>?,
        position: Int
    ): Boolean {
        if (kind == 3 && item is com.cv.docscanner.model.SignatureDialogModel) {
            val activity = target as com.cv.docscanner.activity.SignaturePreviewActivity
            when (item.signatureEditOptionEnum) {
                com.cv.docscanner.SignatureEditOptionEnum.SAVE_JPEG,
                com.cv.docscanner.SignatureEditOptionEnum.SHARE_JPG -> activity.exportJpegFiles()
                else -> activity.exportPngFiles()
            }
            activity.optionsDialog?.dismiss()
            return true
        }
        return false
    }

    companion object {
        // Copies the file at path into stream, then closes the stream.
        @JvmStatic
        fun saveDocument(listener: ItemClickListener, stream: OutputStream, path: String) {
            try {
                stream.use {
                    // A read of -1 at end of stream, or of 0, ends the copy.
                    FileInputStream(path).use { input ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            stream.write(buffer, 0, read)
                        }
                    }
                    stream.flush()
                }
                // The toast uses target (the WEditorActivity) as its Context; it is shown only if no
                // IOException was thrown.
                Toast.makeText(listener.target as Context, "Document Saved Successfully", Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

}
