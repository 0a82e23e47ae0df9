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

/**
 * Each field's meaning depends on the role the instance is set up for. As an image reader wrapper:
 * source is the wrapped reader, lock is the monitor and currentIndex counts handed-out images. As
 * an interceptor chain: lock is the initial request, source is the interceptors and currentIndex
 * is the position. As a document list: source is a list of PdfDocument2, lock is a
 * CompressedPDFActivity and currentIndex is the selected document.
 */
class PdfDocumentHolder : ImageReaderProxy {
    @JvmField
    var source: Any? = null
    @JvmField
    var lock: Any? = null
    @JvmField
    var saveShareFileType: Any? = null
    @JvmField
    var surface: Any? = null
    @JvmField
    var currentIndex = 0

    @JvmField
    var releaseListener: Any? = null

    @JvmField
    var singleFile: Boolean = false

    constructor() {
    }

    constructor(reader: ImageReaderProxy) {
        lock = Any()
        currentIndex = 0
        singleFile = false
        // Each image returned by acquireLatestImage or acquireNextImage is given this listener.
        releaseListener = ReleaseCallback(this, 1)
        source = reader
        // The reader's surface is kept so close() can release it before closing the reader.
        surface = reader.surface
    }

    constructor(
        initialRequest: ImageRequest,
        interceptors: List<Interceptor>,
        index: Int,
        request: ImageRequest,
        defaults: RequestDefaults,
        eventListener: RequestEventListener,
        flag: Boolean
    ) {
        // This is a chain step. lock keeps the initial request, which acquire() compares against,
        // and index points to the interceptor this step runs.
        lock = initialRequest
        source = interceptors
        currentIndex = index
        surface = request
        saveShareFileType = defaults
        releaseListener = eventListener
        singleFile = flag
    }

    /**
     * Returns null if there are no documents, the first document has no files, or any exception
     * occurs.
     */
    fun getFirstFilePath(): String? {
        val _source = source as ArrayList<PdfDocument2>
        try {
            if (!_source.isEmpty() && !_source.get(0).files.isEmpty()) {
                val temp_filePath = (_source.get(0).files.get(0) as FileDataModel).getFile().path
                return temp_filePath
            }
        } catch (e: Exception) {
        }
        return null
    }


    fun getSummary(): String? {
        val _source = source as java.util.ArrayList<PdfDocument2>
        try {
            var _docCount = 0
            var _fileCount = 0
            val resultStr: StringBuilder = StringBuilder()

            // This uses the current item, not _source[0]. If currentIndex is out of range, the !!
            // throws and the method returns null.
            if (hasSingleFile()) {
                val pdfSize = if (getCurrentItem()!!.pdfPath != null) {
                    File(getCurrentItem()!!.pdfPath.orEmpty()).length()
                } else {
                    0L
                }

                resultStr.append(getCurrentItem()!!.files.size)
                    .append(" ")
                    .append(ModuleAppConfig.instance.getString(R.string.files))
                    .append("  |  ")
                    .append(Formatter.formatFileSize(ModuleAppConfig.instance, pdfSize))
            } else {
                for (doc in _source) {
                    _fileCount += doc.files.size
                }

                _docCount = _source.size
                resultStr.append(_docCount)
                    .append(" ")
                    .append(ModuleAppConfig.instance.getString(R.string.documents))
                    .append("  |  ")
                    .append(_fileCount)
                    .append(" ")
                    .append(ModuleAppConfig.instance.getString(R.string.files))

            }
            return resultStr.toString()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return null
        }
    }

    override fun getMaxImages(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.maxImages
        }
    }

    /**
     * lock must be the CompressedPDFActivity and source the document list. Files given by id
     * become one document, added first. Then each valid, non-empty folder adds one document.
     */
    fun loadFromIntent() {
        val _source = source as ArrayList<PdfDocument2>
        var data: PDFJpegOpenModel? = null
        try {
            val intent: Intent? = (lock as CompressedPDFActivity).getIntent()
            if (intent != null) {
                // The extras class loader must be set before the parcelable is read, so
                // PDFJpegOpenModel can be unmarshalled.
                intent.setExtrasClassLoader(PDFJpegOpenModel::class.java.classLoader)
                data = intent.getParcelableExtra("PDF_JPEG_DATA_MODEL_KEY")
            }
        } catch (ex: RuntimeException) {
            ErrorLogger.log(ex)
        }
        // Holds the parsed model, or null when the extra is missing or reading it failed. With
        // null, the remaining fields keep their values.
        releaseListener = data
        if (data != null) {
            if (data.fileDataModelIds != null && !data.fileDataModelIds.isEmpty()) {
                val d = PdfDocument2(
                    ActivityUtils.loadDocumentsByIds(
                        data.fileDataModelIds
                    )
                )
                _source.add(d)
            }


            if (data.folderDataModelIds != null && !data.folderDataModelIds.isEmpty()) {

                val folderDataModelList =
                    ActivityUtils.loadEntitiesByIds(data.folderDataModelIds) as ArrayList<FolderListItem>
                for (folderDataModel in folderDataModelList) {
                    if (ResultUtils.isValidFolder(folderDataModel)) {
                        val options_track =
                            PlacementOptions(folderDataModel.id, false)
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

    fun hasSingleFile(): Boolean {
        // This counts documents in the list and is independent of the singleFile field.
        return (source as java.util.ArrayList<*>?)!!.size == 1;
    }

    override fun getImageFormat(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.imageFormat
        }
    }

    override fun getHeight(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.height
        }
    }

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

        return if (TextUtils.isEmpty(_title)) DocScannerUtils2.getDefaultName() else _title!!
    }

    /**
     * Returns null when currentIndex is outside the list, including when the list is empty.
     */
    fun getCurrentItem(): PdfDocument2? {
        val _source = source as ArrayList<PdfDocument2>
        if (DocScannerUtils2.isValidIndex(currentIndex, _source)) {
            return _source[currentIndex]
        }
        return null
    }

    /**
     * Produces "<size> <formatted bytes> - " with the trailing separator, or "" on any failure.
     */
    fun getFileSizeText(): String {
        try {
            val pdfSize: Long = if (getCurrentItem()!!.pdfPath != null) {
                File(getCurrentItem()!!.pdfPath.orEmpty()).length()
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
     * The name is taken from the folder of the current item's first file. The default name is
     * returned if there is no current item, no file or no folder.
     */
    fun getFirstFileName(): String {
        try {
            return DocScannerUtils2.formatName(
                FolderListItem.loadById(
                    (getCurrentItem()!!.files.get(0) as FileDataModel).folderId
                )!!.getDisplayName(), false
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return DocScannerUtils2.getDefaultName()
        }
    }

    override fun getSurface(): Surface {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.surface
        }
    }

    override fun getWidth(): Int {
        synchronized(lock!!) {
            return (source as ImageReaderProxy?)!!.width
        }
    }

    override fun setOnImageAvailableListener(
        listener: PayloadListener,
        executor: Executor
    ) {
        synchronized(lock!!) {
            (source as ImageReaderProxy?)!!.setOnImageAvailableListener(
                ActionHandler(
                    16,
                    this, listener
                ), executor
            )
        }
    }

    /**
     * currentIndex is only incremented when the reader actually returned an image. A null image is
     * passed through as null.
     */
    override fun acquireLatestImage(): ImageProxy? {
        synchronized(lock!!) {
            val image: ImageProxy? = (source as ImageReaderProxy?)!!.acquireLatestImage()
            var imageProxyHolder: ImageProxyHolder? = null
            if (image != null) {
                currentIndex++
                imageProxyHolder = ImageProxyAdapter(image)
                imageProxyHolder.addListener(releaseListener as ReleaseCallback)
            }
            return imageProxyHolder
        }
    }

    override fun acquireNextImage(): ImageProxy? {
        synchronized(lock!!) {
            val image: ImageProxy? = (source as ImageReaderProxy?)!!.acquireNextImage()
            var imageProxyHolder: ImageProxyHolder? = null
            if (image != null) {
                currentIndex++
                imageProxyHolder = ImageProxyAdapter(image)
                imageProxyHolder.addListener(releaseListener as ReleaseCallback)
            }
            return imageProxyHolder
        }
    }

    /**
     * The captured surface is released first, then the wrapped reader is closed, both under the
     * same lock.
     */
    override fun close() {
        synchronized(lock!!) {
            val imageSourceWrapper =
                surface as Surface?
            imageSourceWrapper?.release()
            (source as ImageReaderProxy?)!!.close()
        }
    }

    override fun flush() {
        synchronized(lock!!) { (source as ImageReaderProxy?)!!.flush() }
    }

    /**
     * The removed index is selectedPosition, which can differ from currentIndex. When the last
     * entry is removed, the selection moves to the new last entry: removing index 2 of 3 sets
     * currentIndex to 1. An emptied list finishes the activity.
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

                if (!DocScannerUtils2.isValidIndex(selectedPosition, _source) && !_source.isEmpty()) {
                    this.currentIndex = _source.size - 1
                }

                if (_source.isEmpty()) {
                    activity.finish()
                } else {
                    activity.refreshDocuments()
                    activity.refreshTitle()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Throws IllegalStateException if the interceptor replaced the context, target, lifecycle or
     * size resolver of the initial request, compared by identity. It also throws if the data was
     * set to the null sentinel.
     */
    fun acquire(request: ImageRequest, interceptor: Interceptor) {
        val imageFrameFeature = request
        val imageFrameFeature2 = lock as ImageRequest
        check(imageFrameFeature.context === imageFrameFeature2.context) { "Interceptor '" + interceptor + "' cannot modify the request's context." }
        check(imageFrameFeature.data !== MiscHelper.nullData) { "Interceptor '" + interceptor + "' cannot set the request's data to null." }
        check(imageFrameFeature.target === imageFrameFeature2.target) { "Interceptor '" + interceptor + "' cannot modify the request's target." }
        check(imageFrameFeature.lifecycle === imageFrameFeature2.lifecycle) { "Interceptor '" + interceptor + "' cannot modify the request's lifecycle." }
        check(imageFrameFeature.sizeResolver === imageFrameFeature2.sizeResolver) { "Interceptor '" + interceptor + "' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead." }
    }


    /**
     * Precondition: currentIndex < interceptor count. With [A, B], step 0 runs A with step 1. When
     * A proceeds, step 1 checks the request A produced, then runs B with step 2.
     */
    suspend fun proceedChain(request: ImageRequest): PainterHolder {
        val _source = source as List<Interceptor>
        val i = currentIndex
        if (i > 0) {
            acquire(request, _source[i - 1])
        }
        val interceptor = _source[i]
        val nextChain =
            PdfDocumentHolder(lock as ImageRequest, _source, i + 1, request,
                saveShareFileType as RequestDefaults,
                releaseListener as RequestEventListener, singleFile
            )
        val result = interceptor.intercept(nextChain) as PainterHolder
        // The result is checked against the interceptor this step ran.
        acquire(result.getRequest(), interceptor)
        return result
    }

    /**
     * After flushing, the reader is closed here only if no acquired images are counted. Otherwise
     * it stays open.
     */
    fun closeWhenIdle() {
        synchronized(lock!!) {
            singleFile = true
            (source as ImageReaderProxy?)!!.flush()
            if (currentIndex == 0) {
                close()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getFolderName(list: ArrayList<*>?): String? {
            try {
                if (list != null && !list.isEmpty()) {
                    val folder = FolderListItem.loadById((list.get(0) as FileDataModel).folderId)
                    if (folder == null) {
                        return DocScannerUtils2.getDefaultName()
                    }
                    return folder.name
                }
                return DocScannerUtils2.getDefaultName()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return DocScannerUtils2.getDefaultName()
            }
        }
    }
}
