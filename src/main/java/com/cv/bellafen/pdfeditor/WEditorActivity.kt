/*
 * Hosts a web-page PDF editor inside a WebView and feeds it files from the rest of the app.
 * Incoming paths become one PDF, copied under the editor cache as editable_pdf/editable.pdf. Then
 * setupWebView routes virtual URL prefixes to that cache, the data asset dir and local files, and
 * exposes a JSInterface object to the page. Pickers and other screens report back through
 * onActivityResult and onFolderSelected, which answer the page with evaluateJavascript calls.
 * webView must be taken from the layout before handleIncomingIntent runs, and pdfPath, folderId
 * and shareTimestamp are mutable state read across these callbacks.
 */
package com.cv.bellafen.pdfeditor

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import com.cv.docscanner.DocumentSubTypeEnum
import com.cv.docscanner.R
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.common.activity.BaseActivity
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.enums.DocumentCategoryEnum
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityUtils
import unnamed.ApiCompat
import unnamed.AppInitializer
import unnamed.BackPressHandler
import unnamed.BillingHolder
import unnamed.ControllerTask
import unnamed.CreatePageGraphAction
import unnamed.DocScannerUtils2
import unnamed.ErrorLogger
import unnamed.FileDataModel
import unnamed.FileOpenDialog
import unnamed.FolderListItem
import unnamed.FolderSaveHelper
import unnamed.FolderSelectionListener
import unnamed.FragmentProgressDialog
import unnamed.ImageSettings
import unnamed.IntroDialogCallback
import unnamed.ItemClickListener
import unnamed.LocalPathHandler
import unnamed.MainScreenController
import unnamed.PdfEditorWebViewClient
import unnamed.ScanUtils
import unnamed.ScannerDirectories
import unnamed.ThemeColors
import unnamed.ToastHelper
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Also receives folder picks as a FolderSelectionListener; onBucketSelected does nothing.
 */
class WEditorActivity : BaseActivity(), FolderSelectionListener {

    /**
     * Taken from the layout in onCreate before handleIncomingIntent runs; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var webView: WebView
    /**
     * Built anew by every setupWebView call and shared with the web view client and the delayed
     * ControllerTask.
     */
    lateinit var webViewController: BillingHolder
    /**
     * Created in setupWebView; the 444 result passes it to ItemClickListener.saveDocument.
     */
    lateinit var saveFileToInternals: ItemClickListener
    /**
     * Non-null exactly while a loader dialog is shown, so showPdfLoader can skip a second one and
     * hidePdfLoader can reset it.
     */
    var loadingDialog: FragmentProgressDialog? = null
    /**
     * Receives the results of folder-save requests in onActivityResult.
     */
    lateinit var safDocHelper: FolderSaveHelper
    /**
     * Registered with the dispatcher only once, guarded by the null check in onCreate.
     */
    var onBackPressedCallback: BackPressHandler? = null
    @JvmField
    var pdfPath: String = ""
    @JvmField
    var imageSelectMode: SelectImage = SelectImage.IMAGE_FOR_ADD_IN_PAGE
    @JvmField
    var folderId: Long = -1
    /**
     * Time in milliseconds of a share, or -1 when none is pending; onResume acts on it once and
     * then resets it.
     */
    var shareTimestamp: Long = -1

    /**
     * Picks one of three routes from PATH_LIST. A single .pdf is copied and loaded at once, any
     * other non-empty list is converted in the background before loading, and an empty list falls
     * back to a path saved in the bundle. Each route ends in setupWebView on the main thread.
     */
    fun handleIncomingIntent(intent: Intent?, savedInstanceState: Bundle?) {
        // Only a fresh start wipes the cache, and it does so on this thread so the copy below
        // cannot race the deletion; a restored start keeps the files a saved path may point to.
        if (savedInstanceState == null) clearTempDir(false)
        showPdfLoader()

        // A missing extra or a null intent gives an empty list and so the restore route.
        val pathList = intent?.getStringArrayListExtra("PATH_LIST") ?: ArrayList()
        folderId = intent?.getLongExtra("FOLDER_ID", -1L) ?: -1L

        // The suffix check is case-sensitive, so a list holding only scan.PDF takes the conversion
        // route instead.
        if (pathList.size == 1 && pathList[0].endsWith(".pdf")) {
            // A failed copy leaves pdfPath empty, yet the web view is still set up.
            pdfPath = copyToEditableDir(pathList[0], "editable.pdf") ?: ""
            setupWebView()
            return
        }

        if (pathList.isNotEmpty()) {
            // The pages' PDF is served to the page from the editor's copy, as a single PDF is.
            processSelectedPaths(pathList) { path ->
                pdfPath = copyToEditableDir(path, "editable.pdf") ?: ""
                setupWebView()
            }
            return
        }

        // onNewIntent passes a null bundle, so only onCreate after recreation reaches this
        // restore.
        if (pdfPath.isEmpty() && savedInstanceState != null) {
            pdfPath = savedInstanceState.getString("PDF_PATH") ?: ""
        }
        setupWebView()
    }

    /**
     * With true the directory is deleted on the IO dispatcher and this returns at once; with false
     * the deletion finishes before returning. Nothing happens when the directory is absent.
     */
    fun clearTempDir(showLoader: Boolean) {
        val dir = ScannerDirectories.getPdfEditorCacheDir(ModuleAppConfig.instance)
        if (dir.exists()) {
            if (showLoader) {
                this@WEditorActivity.lifecycleScope.launch(Dispatchers.IO){
                    dir.deleteRecursively()
                }
            } else {
                dir.deleteRecursively()
            }
        }
    }


    /**
     * An empty list calls onComplete with an empty string right away on the calling thread.
     * Otherwise pathsToPdf runs on the IO dispatcher, and onComplete gets the first resulting
     * file's path, or an empty string when none came back, on the main thread where it may touch
     * the web view.
     */
    fun processSelectedPaths(paths: ArrayList<String>, onComplete: (String) -> Unit) {
        if (paths.isEmpty()) return onComplete("")

        this@WEditorActivity.lifecycleScope.launch(Dispatchers.IO){
            val files = CreatePageGraphAction.pathsToPdf(this@WEditorActivity, paths)

            withContext(Dispatchers.Main){
                onComplete(if (files.size > 0) files[0].path else "")
            }
        }

    }

    /**
     * Runs after every handleIncomingIntent, so a new intent replaces the controller, client and
     * listeners and registers JSInterface again.
     */
    fun setupWebView() {
        webViewController = BillingHolder(
            7,
            this@WEditorActivity,
            webView
        )

        // WebViewAssetLoader tries handlers in the order added and takes the first whose prefix
        // matches and that returns a response, so the two cache prefixes must come before the
        // catch-all /.
        val pathHandlers = ArrayList<Pair<String, WebViewAssetLoader.PathHandler>>()
        val assetDirCache = WebViewAssetLoader.InternalStoragePathHandler(this@WEditorActivity, ScannerDirectories.getPdfEditorCacheDir(this@WEditorActivity))
        // A request for /w_asset_dir_cache/editable_pdf/editable.pdf is served from
        // editable_pdf/editable.pdf inside the editor cache dir.
        pathHandlers.add(Pair("/w_asset_dir_cache/", assetDirCache))
        val assetDir = WebViewAssetLoader.InternalStoragePathHandler(this@WEditorActivity, ScannerDirectories.getDataAssetDir(this@WEditorActivity))
        pathHandlers.add(Pair("/w_asset_dir/", assetDir))
        val fileDir = LocalPathHandler().apply { context = this@WEditorActivity }
        pathHandlers.add(Pair("/", fileDir))

        val routes = WebViewAssetLoader.Builder()
        for (pair in pathHandlers) {
            // androidx Pair fields are nullable in Kotlin, and every pair built above has both
            // set.
            routes.addPathHandler(pair.first!!, pair.second!!)
        }

        webView.webViewClient = PdfEditorWebViewClient(
            webViewController ,
            routes.build()
        )



        with(webView) {
            settings.apply {
                // Needed for the evaluateJavascript calls and the JSInterface bridge this activity
                // relies on.
                javaScriptEnabled = true
            }
            requestFocusFromTouch()
            // Don't need access to local content via web view
            settings.allowContentAccess = false
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            //No need for DOM storage
            settings.domStorageEnabled = false

            //No scaling in the web view
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
        }

        // Runs on the main thread 100 ms later, so the settings, client and JSInterface set up in
        // this method are already in place.
        Handler(Looper.getMainLooper()).postDelayed(ControllerTask(webViewController, 2), 100)

        saveFileToInternals = ItemClickListener(this@WEditorActivity, 13)

        safDocHelper =  FolderSaveHelper(this)


            //js interface
        val weditorJSInterface = WEditorJsInterface(this)
        // Page scripts reach the Kotlin side under the name JSInterface.
        webView.addJavascriptInterface(weditorJSInterface, "JSInterface")

    }

    /**
     * Only the first file is used. It is copied over editable.pdf in the editable dir, and the
     * page is asked to load it through the cache route. An empty list or a failed copy shows a
     * toast and closes the page's custom template loading bar instead.
     */
    fun loadPdfFromFile(displayName: String?, data: ArrayList<File>) {
        val inAppPdfPath = if (data.size > 0) copyToEditableDir(data[0].absolutePath ?: "", "editable.pdf") ?: "" else ""
        if (inAppPdfPath.isNotEmpty()) {
            // An empty displayName falls back to the file's own name.
            val fileName = if (TextUtils.isEmpty(displayName)) data[0].name else displayName!!

            // Trim the in app path to abs path so webview can load it with virtual domain
            val cacheDirVirtualPath =  "/w_asset_dir_cache/" +inAppPdfPath.substring(inAppPdfPath.indexOf("editable_pdf"))
            // escape the name so it stays a plain JS string literal
            val jsFileName = fileName.replace(".pdf", "").replace("\\", "\\\\").replace("'", "\\'")
            // call api
            webView.evaluateJavascript("ea.loadPdfPath('$cacheDirVirtualPath', '$jsFileName');", null)
        } else {
            Toast.makeText(this, "Failed to select file. Please, try again.", Toast.LENGTH_LONG).show()
            webView.evaluateJavascript("ea.appController.closeCustomTemplateLoadingBar();", null)
        }
    }

    /**
     * Shows at most one loader, tagged PDF_LOADER_SCREEN, since it does nothing while
     * loadingDialog is set.
     */
    fun showPdfLoader() {
        if (loadingDialog == null) {
            loadingDialog = FragmentProgressDialog()
            val transaction = supportFragmentManager.beginTransaction()
            loadingDialog?.show(transaction, "PDF_LOADER_SCREEN")
        }
    }

    /** The counterpart of showPdfLoader (the web editor's hidePdfLoaderScreen). */
    fun hidePdfLoader() {
        // Dismissing while allowing state loss lets this run even after the activity state has
        // been saved.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /**
     * folderId is set first since the image query below reads it. A PDF file item is loaded
     * directly. Any non-file item has its folder's images converted to one PDF first. Every other
     * case closes the custom template loading bar and shows a toast.
     */
    override fun onFolderSelected(
        item: FolderListItem?,
        firstOption: Boolean,
        secondOption: Boolean,
        thirdOption: Boolean
    ) {
        folderId = item?.documentId ?: 0L

        if (item != null &&
            item.getCategory() === DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY &&
            item.subType === DocumentSubTypeEnum.PDF
        ) {
            // If no file can be built the method returns silently, leaving the page's loading bar
            // as it is.
            val file = item.buildFile(this, null) ?: return
            val list = ArrayList<File>()
            list.add(file)
            loadPdfFromFile(item.baseName, list)
        } else if (item != null &&
            item.getCategory() !== DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {

            val paths = ArrayList<String>()
            // Images whose files are gone from disk are skipped. When none remain, the empty path
            // reaches loadPdfFromFile as File(""), whose copy fails and so shows the failure
            // toast.
            val imageDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(folderId)
            for (imageDataModel in imageDataModels) {
                val file = imageDataModel.getFile()
                if (file.exists()) {
                    paths.add(file.path)
                }
            }
            processSelectedPaths(paths) { path -> loadPdfFromFile(item.baseName, arrayListOf(File(path))) }
        } else {
            webView.evaluateJavascript("ea.appController.closeCustomTemplateLoadingBar();", null)
            Toast.makeText(this, "${item?.subType} of document can't be edited. Please select only pdf", Toast.LENGTH_LONG).show()
        }

    }

    override fun onBucketSelected(id: Long, firstOption: Boolean, secondOption: Boolean, thirdOption: Boolean) {
    }


    /**
     * Folder-save results are handled first and return early; the others switch on request code,
     * and each cancelled pick tells the page through evaluateJavascript so its loading bar closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // save from saf
        if (FolderSaveHelper.isFolderRequest(requestCode)) {
            if (resultCode == RESULT_OK) {
                safDocHelper.handleResult(requestCode, data)
            } else {
                webView.evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null)
            }
            return
        }
        when (requestCode) {
            // Image pick: with several selections only the last URI is used, copied to a temp file
            // before insertion.
            111 -> {
                if (resultCode != RESULT_OK) {
                    webView.evaluateJavascript("ea.appController.closeCustomTemplateLoadingBar();", null)
                    return
                }
                // An OK result without data does nothing, so the page's bar stays open.
                if (data != null) {
                    val list = ApiCompat.getSelectionUris(data)
                    val selectedFile = ObjectRef<Any?>()
                    if (list != null && list.size > 0) {
                        val uri = list[list.size - 1]
                        val fileFromUri = ActivityUtils.copyUriToTempFile(uri)
                        selectedFile.element = fileFromUri
                    }
                    if (selectedFile.element != null && (selectedFile.element as File).exists()) {
                        val filePath = (selectedFile.element as File).path

                        // The IO launch switches straight back to Main, so InsertImageCoroutine
                        // runs on the main thread.
                        this@WEditorActivity.lifecycleScope.launch(Dispatchers.IO){
                            // the picked image goes where the page asked for it (imageSelectMode)
                            withContext(Dispatchers.Main, InsertImageCoroutine(this@WEditorActivity, filePath, selectedFile, list, null) as suspend CoroutineScope.() -> Any?)
                        }
                    } else {
                        Toast.makeText(
                            this@WEditorActivity,
                            ModuleAppConfig.instance.getString(R.string.file_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Document pick: the single returned URI goes to a FileOpenDialog; a null URI on an OK
            // result does nothing.
            333 -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            FileOpenDialog(
                                this,
                                listOf(uri),
                                BillingHolder(3, this@WEditorActivity, uri)
                            ).start()
                        }
                    }
                } else {
                    Toast.makeText(
                        this@WEditorActivity,
                        "Failed to select file. Please try again.",
                        Toast.LENGTH_LONG
                    ).show()
                    webView.evaluateJavascript("ea.appController.closeCustomTemplateLoadingBar();", null)
                }
            }
            // The PDF at pdfPath is written to the document the user chose. The exit dialog opens
            // only when the export succeeded.
            444 -> {
                if (resultCode == RESULT_OK) {
                    try {
                        val dest = data?.data?.let { contentResolver.openOutputStream(it) }
                        // A null result URI or stream makes the !! throw, which the catch below
                        // reports as a failed save.
                        ItemClickListener.saveDocument(saveFileToInternals, dest!!, pdfPath)
                        webView.evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null)
                        webView.evaluateJavascript("ea.appController.openExitDialog();", null)
                    } catch (e: Exception) {
                        // the loading bar is closed as failed
                        ErrorLogger.log(e)
                        webView.evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null)
                    }
                } else {
                    webView.evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null)
                }
            }
            
            // Signature result: the image named by SIGNATURE_PATH is copied into editable_pdf
            // under its own file name and downscaled off the main thread, then the page gets its
            // /w_asset_dir_cache/ path. If the copy fails, nothing reaches the page.
            555 -> {
                if (resultCode != RESULT_OK) {
                    webView.evaluateJavascript("ea.appController.closeCustomTemplateLoadingBar();", null)
                    return
                }
                if (data != null) {
                    val signPath = data.getStringExtra("SIGNATURE_PATH")
                    if (signPath != null){
                       this@WEditorActivity.lifecycleScope.launch(Dispatchers.IO){
                           val editablePath = copyToEditableDir(signPath, File(signPath).name)
                           if (!editablePath.isNullOrEmpty()) {
                               downscaleImageFile(editablePath)
                           }
                           withContext(Dispatchers.Main){
                               if (!editablePath.isNullOrEmpty()) {
                                   val virtualPath = "/w_asset_dir_cache/" + editablePath.substring(editablePath.indexOf("editable_pdf"))
                                   webView.evaluateJavascript("ea.replaceSignaturePathWithDataUrl('$virtualPath');", null)
                               }
                           }
                       }
                    }
                }
            }

        }
    }


    //close the loading bar when the selection is cancelled
    override fun onCancel() {
        webView.evaluateJavascript("ea.appController.closeCustomTemplateLoadingBar();", null)
    }

    /**
     * Window colour and background are set before super.onCreate, and the WebView is found before
     * handleIncomingIntent needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        try {
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.pdf_editor_toolbar_bg))
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        super.onCreate(savedInstanceState)

        // The sensor is ignored, so turning the device does not rotate the editor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR

        setContentView(R.layout.weditor_activity_layout)

        if (onBackPressedCallback == null) {
            onBackPressedCallback = BackPressHandler(this, 26)
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback!!)
        }

        webView = findViewById<WebView>(R.id.editor_webview)!!
        ScanUtils.applyWindowInsetsMargin(webView, true, true, true, true)

        handleIncomingIntent(intent, savedInstanceState)

        //Show Intro If Needed
        try {
            // The stored value counts intro showings: 0 is bumped to 1 and the dialog is shown,
            // and any later launch reads 1 and skips it. The new value is stored before the dialog
            // opens, so the intro is shown once even if showing it throws.
            val key = "pdf_editor_intro_key"
            val preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper()
            val version = preferenceHelper.prefs.getInt(key, 0)
            if (version < 1) {
                val newVersion = version + 1
                ModuleAppConfig.instance.getPreferenceHelper().putInt(newVersion, key)
                MainScreenController.showIntroInfoDialog(
                    this, ModuleAppConfig.instance.getString(R.string.pdf_editor_intro_dialog_title),
                    ModuleAppConfig.instance.getString(R.string.pdf_editor_intro_dialog_description),
                    R.drawable.intro_image_for_pdf_editor_compress, ThemeColors.primaryColor, IntroDialogCallback { }
                )
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * this is called when the activity is already running and a request to open the activity
     * is called
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIncomingIntent also calls showPdfLoader, and the null check keeps it from opening
        // a second loader; the null bundle makes it clear the cache dir synchronously.
        showPdfLoader()
        handleIncomingIntent(intent, null)
    }

    /**
     * To save the state of our current PDF
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a .json path is kept; a .pdf working-copy path is not saved.
        if (pdfPath.isNotEmpty() && pdfPath.endsWith(".json")) {
            outState.putString("PDF_PATH", pdfPath)
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when the share was over 5000 ms ago. If it was set at t, a resume at t+6000
        // opens the exit dialog and resets the timestamp, while a resume at t+3000 leaves it set
        // for a later resume.
        if (shareTimestamp > 0 && System.currentTimeMillis() - shareTimestamp > 5000) {
            webView.evaluateJavascript("ea.appController.openExitDialog();", null)
            Toast.makeText(this, "Document shared successfully!", Toast.LENGTH_SHORT).show()
            shareTimestamp = -1
        }
    }


    /**
     * Only the default, IMAGE_FOR_ADD_IN_PAGE, is assigned in this activity.
     */
    enum class SelectImage {
        IMAGE_FOR_PAGE_CREATION,
        IMAGE_FOR_PAGE_ADDITION,
        IMAGE_FOR_ADD_IN_PAGE,
        IMAGE_FOR_REPLACE_IN_PAGE,
        IMAGE_FOR_ADD_IN_CANVAS_BACKGROUND,
        IMAGE_FOR_ADD_IN_PATTERN
    }

    companion object {

        @JvmStatic
        fun copyToEditableDir(pdfPath: String, pdfName: String): String?{
            val pdfFile = File(pdfPath)
            var editablePath:String? = ""
            if (pdfFile.exists()){

                val editablePdfDir = File(ScannerDirectories.getPdfEditorCacheDir(ModuleAppConfig.instance), "editable_pdf")
                val editableDirReady = editablePdfDir.exists() || editablePdfDir.mkdirs()
                if (!editableDirReady) {
                    ToastHelper.showToast(ModuleAppConfig.instance, "Unable to create SignatureDir Directory ${editablePdfDir.path}")
                    return null
                }

                val editablePdf = File(editablePdfDir.path, pdfName)
                DocScannerUtils2.copyFile(pdfFile, editablePdf)
                if (editablePdf.exists()) editablePath = editablePdf.path

            }
            return editablePath
        }

        /**
         * Downscales an image and saves it to "toFile"
         */
        @JvmStatic
        fun downscaleImageFile(toFilePath: String) {
            var image: Bitmap? = null
            val bmopt = BitmapFactory.Options()
            bmopt.inJustDecodeBounds = true
            BitmapFactory.decodeFile(toFilePath, bmopt) //converts into a bitmap because of the bmop, but is set to null. We're just interested in the dimensions
            // If the file cannot be decoded, both sizes are -1, so nothing is rewritten. Example:
            // 4000x3000 gives 1600x1200, 3000x4000 gives 1200x1600, and a 2000x2000 square takes
            // the width branch to 1600x1600; integer division rounds down.
            val maxSize = (if (bmopt.outWidth < bmopt.outHeight) bmopt.outHeight else bmopt.outWidth)
            val maxSide = 1600

            if (maxSize > maxSide) {
                var scaledWidth: Int
                var scaledHeight: Int
                if (bmopt.outWidth == maxSize) {
                    scaledWidth = maxSide
                    scaledHeight = bmopt.outHeight * scaledWidth / bmopt.outWidth
                } else {
                    scaledHeight = maxSide
                    scaledWidth = bmopt.outWidth * scaledHeight / bmopt.outHeight
                }
                image = DocScannerUtils2.loadBitmapSized(scaledWidth, scaledHeight, toFilePath)
                // The extension is matched lowercased, so photo.JPG stays JPEG; an unknown or
                // missing extension also falls to JPEG.
                val format = when(toFilePath.substring(toFilePath.lastIndexOf(".") + 1).lowercase(Locale.getDefault())) {
                    "png" -> Bitmap.CompressFormat.PNG
                    "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
                var out: OutputStream? = null
                try {
                    val toFile = File(toFilePath)
                    // The scaled image overwrites the file it was read from.
                    out = FileOutputStream(toFile)
                    image.compress(format, ImageSettings.getCompressionQuality(), out)
                    out.flush()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                } finally {
                    // Runs on success and on failure, so the stream is closed and the bitmap
                    // recycled either way.
                    DocScannerUtils2.closeQuietly(out)
                    ActivityUtils.recycleQuietly(image)
                }
            }
        }
    }


}
