/*
 * Keeps the state behind the PDF compress screen: a list of PdfDocument2 entries, the selected
 * index, and the model opened from the activity's intent. loadFromIntent fills the list from the
 * model's file ids and folder ids and copies the model's other settings into fields. The other
 * methods build titles, summaries and size text from the list and the selected entry. When a
 * lookup throws, they log the error and fall back to the default name, null or an empty string.
 * removeItem deletes an entry, repairs the selected index, then either finishes the activity or
 * refreshes the list and restarts compression.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import android.text.format.Formatter
import android.view.Surface
import com.cv.docscanner.R
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.model.PDFJpegOpenModel
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity
import java.io.File
import java.util.concurrent.Executor

class PdfDocumentHolder {
    /**
     * Must hold an ArrayList of PdfDocument2 before any method that reads it runs, since several
     * cast it outside a try and throw if it is null.
     */
    @JvmField
    var source: Any? = null
    /**
     * Cast to CompressedPDFActivity by loadFromIntent and removeItem.
     */
    @JvmField
    var lock: Any? = null
    /**
     * loadFromIntent stores the model's save/share file type here.
     */
    @JvmField
    var saveShareFileType: Any? = null
    /**
     * loadFromIntent stores the model's PDF operation here.
     */
    @JvmField
    var surface: Any? = null
    /**
     * Index into source of the entry that the per-document methods read. getCurrentItem returns
     * null when DocScannerUtils2.isValidIndex rejects it.
     */
    @JvmField
    var currentIndex = 0

    /**
     * Holds the PDFJpegOpenModel taken from the intent, or null if none was read. hasSelectedFiles
     * reads it back.
     */
    @JvmField
    var releaseListener: Any? = null

    /**
     * Set from the model's isSingleFile. hasSingleFile counts the entries in source instead of
     * reading this.
     */
    @JvmField
    var singleFile: Boolean = false

    constructor() {
    }

    /**
     * Returns null when the list or its first document's pages are empty, or when the page is not
     * a FileDataModel, because the failed cast is caught.
     */
    fun getFirstFilePath(): String? {
        val _source = source as ArrayList<PdfDocument2>
        try {
            if (!_source.isEmpty() && !_source.get(0).pages.isEmpty()) {
                val temp_filePath = (_source.get(0).pages.get(0) as FileDataModel).getFile().path
                return temp_filePath
            }
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * With one document, the text is the current item's page count and its compressed file size,
     * which is 0 bytes when no path is set. With several, it is the document count and the summed
     * page count, so documents of 3 and 4 pages give 2 and 7. A null current item throws, and the
     * result is null.
     */
    fun getSummary(): String? {
        val _source = source as java.util.ArrayList<PdfDocument2>
        try {
            var _docCount = 0
            var _fileCount = 0
            val resultStr: StringBuilder = StringBuilder()

            if (hasSingleFile()) {
                val pdfSize = if (getCurrentItem()!!.compressedPath != null) {
                    File(getCurrentItem()!!.compressedPath.orEmpty()).length()
                } else {
                    0L
                }

                resultStr.append(getCurrentItem()!!.pages.size)
                    .append(" ")
                    .append(ModuleAppConfig.instance.getString(R.string.pages))
                    .append("  |  ")
                    .append(Formatter.formatFileSize(ModuleAppConfig.instance, pdfSize))
            } else {
                for (doc in _source) {
                    _fileCount += doc.pages.size
                }

                _docCount = _source.size
                resultStr.append(_docCount)
                    .append(" ")
                    .append(ModuleAppConfig.instance.getString(R.string.documents))
                    .append("  |  ")
                    .append(_fileCount)
                    .append(" ")
                    .append(ModuleAppConfig.instance.getString(R.string.pages))

            }
            return resultStr.toString()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return null
        }
    }

    /**
     * The extras class loader is set before reading so the Parcelable model can be unmarshalled. A
     * RuntimeException there is logged and leaves the model null, so nothing is added. Entries are
     * appended, so a second call adds the same documents again.
     */
    fun loadFromIntent() {
        val _source = source as ArrayList<PdfDocument2>
        var data: PDFJpegOpenModel? = null
        try {
            val intent: Intent? = (lock as CompressedPDFActivity).getIntent()
            if (intent != null) {
                intent.setExtrasClassLoader(PDFJpegOpenModel::class.java.classLoader)
                data = intent.getParcelableExtra("PDF_JPEG_DATA_MODEL_KEY")
            }
        } catch (ex: RuntimeException) {
            ErrorLogger.log(ex)
        }
        releaseListener = data
        if (data != null) {
            // All listed file ids become a single document, added before any folder documents.
            if (data.fileDataModelIds != null && !data.fileDataModelIds.isEmpty()) {
                val d = PdfDocument2(
                    ActivityUtils.loadDocumentsByIds(
                        data.fileDataModelIds
                    )
                )
                _source.add(d)
            }


            // Each valid folder becomes its own document built from its images. Folders with no
            // images are skipped.
            if (data.folderDataModelIds != null && !data.folderDataModelIds.isEmpty()) {

                val folderDataModelList =
                    ActivityUtils.loadEntitiesByIds(data.folderDataModelIds) as ArrayList<FolderListItem>
                for (folderDataModel in folderDataModelList) {
                    if (ResultUtils.isValidFolder(folderDataModel)) {
                        val options_track =
                            PlacementOptions(folderDataModel.documentId, false)
                        val list = CVDatabaseHandler.getInstance().getImages(options_track)
                        if (!list.isEmpty()) {
                            val d_2 = PdfDocument2(
                                list
                            )
                            _source.add(d_2)
                        }
                    }
                }
            }
            saveShareFileType = data.saveShareFileTypeEnum
            singleFile = data.isSingleFile
            this.surface = data.pdfOperation

        }
    }

    /** True when the compress screen was opened on picked pages or documents (the open model names their ids). */
    fun hasSelectedFiles(): Boolean {
        val data = releaseListener as? PDFJpegOpenModel ?: return false
        return !data.fileDataModelIds.isNullOrEmpty() || !data.folderDataModelIds.isNullOrEmpty()
    }

    /** The compress screen's share/save/more menus carry the premium mark while the user has no paid features. */
    fun isPremiumFeature(): Boolean {
        return !SubscriptionStatus.hasPaidFeatures()
    }

    /** A single document is shared as one PDF file, whose name takes the extension; several documents' title names no file. */
    fun shouldAppendPdfExtension(): Boolean {
        return hasSingleFile()
    }

    fun hasSingleFile(): Boolean {
        return (source as java.util.ArrayList<*>?)!!.size == 1;
    }

    /**
     * With three documents, the title is the first name, the and_other string, the count 2 and the
     * plural string. With exactly two, the count is 1 and the singular document string is used.
     * The first name comes from getFirstFileName, which reads the current item. An empty or failed
     * title becomes getDefaultName.
     */
    fun getDisplayTitle(): String {
        var _title: String? = null
        try {
            if (hasSingleFile()) {
                _title = getFirstFileName()
            } else {
                var _other: String
                val _source = source as ArrayList<PdfDocument2>
                val _otherCount = _source.size - 1
                if (_otherCount == 1) {
                    _other = ModuleAppConfig.instance.getString(R.string.document)
                } else {
                    _other = ModuleAppConfig.instance.getString(R.string.and_other_documents)
                }

                _title = getFirstFileName() + " " + ModuleAppConfig.instance
                    .getString(R.string.and_other) + " " + _otherCount + " " + _other
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return if (TextUtils.isEmpty(_title)) getDefaultName() else _title!!
    }

    fun getCurrentItem(): PdfDocument2? {
        val _source = source as ArrayList<PdfDocument2>
        if (DocScannerUtils2.isValidIndex(currentIndex, _source)) {
            return _source[currentIndex]
        }
        return null
    }

    /**
     * Returns the size label, the formatted compressed-file size (0 when no path is set) and a
     * trailing separator. Any failure, such as no current item, yields an empty string.
     */
    fun getFileSizeText(): String {
        try {
            val pdfSize: Long = if (getCurrentItem()!!.compressedPath != null) {
                File(getCurrentItem()!!.compressedPath.orEmpty()).length()
            } else {
                0L
            }

            val sizeStr: StringBuilder = StringBuilder()
            sizeStr.append(ModuleAppConfig.instance.getString(R.string.size)).append(" ")
                .append(Formatter.formatFileSize(ModuleAppConfig.instance, pdfSize))
                .append(" - ")
            return sizeStr.toString()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return ""
        }
    }

    /**
     * Names the current item after the folder of its first page, sanitized. A missing item, an
     * empty page list, an unknown folder or a wrong page type is caught and gives the default
     * name.
     */
    fun getFirstFileName(): String {
        try {
            return DocScannerUtils2.sanitizeFileName(
                FolderListItem.findById(
                    (getCurrentItem()!!.pages.get(0) as FileDataModel).folderId
                )!!.getDisplayName(), false
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return getDefaultName()
        }
    }

    /**
     * Acts only while some entry is selected and selectedPosition passes
     * DocScannerUtils2.isValidIndex.
     */
    fun removeItem(selectedPosition: Int) {
        val activity = lock as CompressedPDFActivity
        val _source = source as ArrayList<PdfDocument2>
        try {
            val _selectedFileDataModel = getCurrentItem()
            if (_selectedFileDataModel != null && DocScannerUtils2.isValidIndex(
                    selectedPosition,
                    _source
                )
            ) {
                _source.removeAt(selectedPosition)

                // This keeps currentIndex on the same document: removing entry 1 while
                // currentIndex is 3 moves currentIndex to 2.
                if (selectedPosition < this.currentIndex) {
                    this.currentIndex = this.currentIndex - 1
                }

                // When the removed position no longer indexes the shrunk list, the selection moves
                // to the new last entry.
                if (!DocScannerUtils2.isValidIndex(selectedPosition, _source) && !_source.isEmpty()) {
                    this.currentIndex = _source.size - 1
                }

                // An emptied list closes the activity. Otherwise the list is rebuilt and
                // compression restarts for the current selection.
                if (_source.isEmpty()) {
                    activity.finish()
                } else {
                    activity.setupDocumentList()
                    activity.startCompression()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }


    companion object {
        @JvmStatic
        fun getFolderName(list: ArrayList<*>?): String? {
            try {
                if (list != null && !list.isEmpty()) {
                    val folder = FolderListItem.findById((list.get(0) as FileDataModel).folderId)
                    if (folder == null) {
                        return getDefaultName()
                    }
                    return folder.baseName
                }
                return getDefaultName()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return getDefaultName()
            }
        }

        /** The name of a document without a title: "New Doc" (DocScannerUtils2.newDocName's first name; the counter is not advanced). */
        @JvmStatic
        fun getDefaultName(): String {
            return ModuleAppConfig.instance.getString(R.string.new_doc)
        }
    }
}
