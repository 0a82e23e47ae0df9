/*
 * Stamps editor overlays onto the pages of a PDF. runOnDispatcher switches to the IO dispatcher
 * and calls renderPages, which takes the PdfStamper's over-content for each page of the PdfReader
 * and, for pages up to pageCount, reads the matching element of overlayObjects. That element
 * supplies a render scale and a page JSON whose background and objects go to PdfUtils3 image and
 * text helpers, with fonts taken from fontBytes, a download cache, the app assets or none. Only
 * when every page is drawn and the stamper closes without error does PdfSaveCoroutine run on the
 * main dispatcher.
 */
package unnamed

import android.text.TextUtils
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.pdfeditor.WEditorActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfGState
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfNumber
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.LinkedHashMap

/**
 * documentHolder is the stamper writing over document; helper, workFile, documentName, pageKey,
 * tagKey and isDraft are only passed on to PdfSaveCoroutine, while activity is also used for font
 * assets, text drawing and error reporting.
 */
internal class PdfOverlayRenderTask(
    private val helper: PdfUtils3,
    private val document: PdfReader,
    private val documentHolder: PdfStamper,
    private val pageCount: Int,
    private val overlayObjects: JsonArray,
    private val fontBytes: LinkedHashMap<String, ByteArray>,
    private val fontUrls: LinkedHashMap<String, String>,
    private val activity: WEditorActivity,
    private val workFile: File,
    private val documentName: String,
    private val pageKey: String,
    private val tagKey: String,
    private val isDraft: Boolean,
) {
    /**
     * Runs the render on Dispatchers.IO, where the blocking file, asset and URL reads below take
     * place; the Any? result of renderPages is dropped.
     */
    suspend fun runOnDispatcher() {
        withContext(Dispatchers.IO) { renderPages() }
    }

    /**
     * Returns null when it stops early, on a font directory failure or a finalize error, and Unit
     * once the save coroutine has finished.
     */
    private suspend fun renderPages(): Any? {
        val writer = documentHolder
        val numberOfPages = document.numberOfPages
        // PdfReader pages are numbered from 1, so page i uses overlay element i - 1; with
        // pageCount 3 and a 5-page document, pages 4 and 5 get no overlay and are left as they
        // are.
        for (i in 1..numberOfPages) {
            // The over-content canvas is drawn above the page's existing content, so every overlay
            // covers the original page.
            val pdfPageContentByte = writer.getOverContent(i)
            val el = if (i <= pageCount) overlayObjects.get(i - 1) else null

            if (el != null) {

                // SCALING EDITIMAGE
                val pdfRenderScale = el.asJsonObject.get("pdfRenderScale").asFloat
                // docRenderScale equals pdfRenderScale; it goes to the drawing helpers and sizes
                // the background in editor units, which the scale matrix below divides back out,
                // e.g. a 600-wide page at scale 2 gives a 1200-wide background that lands at 600.
                val docRenderScale = 1f.times(pdfRenderScale)
                val scaleFactor = 1.0f.div(pdfRenderScale)
                // The editor draws at pdfRenderScale, so the page is scaled by its inverse. For
                // example, a scale of 2 gives a factor of 0.5, and a point at 400 lands at 200 in
                // page units.
                // a scale-only matrix (x and y by scaleFactor, no shear or translation)
                pdfPageContentByte.concatCTM(scaleFactor, 0f, 0f, scaleFactor, 0f, 0f)
                // EDITIMAGE SCALED
                val json = el.asJsonObject.get("json")

                // The json field is itself a string, so it is parsed again into a page object; an
                // element without json only gets the scale matrix.
                if (json != null) {
                    val content = json.asString
                    val pageJson = JsonParser.parseString(content).asJsonObject

                    // ADDING COLOR BACKGROUND OR IMAGE BACKGROUND
                    val backgroundImage = pageJson.get("backgroundImage")
                    val background = pageJson.get("background")

                    // A background image wins over a plain background colour. Only one of them is
                    // ever drawn; a page without one ("") keeps its own content visible.
                    if (backgroundImage != null && backgroundImage is JsonObject) {

                        // The background image is drawn first so the page's objects, drawn later,
                        // appear above it.
                        PdfUtils3.drawImageObject(
                            pdfPageContentByte,
                            document,
                            i,
                            backgroundImage.asJsonObject.toString(),
                            docRenderScale
                        )
                    } else if (background != null && background is JsonPrimitive && background.asString.isNotEmpty()) {
                        val backgroundFill = background.asString
                        val width = document.getPageSize(i).width * docRenderScale
                        // The colour is turned into a rectangle object covering the whole page in
                        // editor units so the steps below can read it like a shape's JSON; e.g. a
                        // 600x800 page at scale 2 gives width 1200 and height 1600.
                        val backgroundRect = JsonParser.parseString(
                            JsonParser.parseString(
                                ("{\"fill\": \"" + backgroundFill
                                        + "\", \"left\": 0, \"top\": 0" + ",\"height\": " + document.getPageSize(
                                    i
                                ).height * docRenderScale + ",\"width\": " + width + "}").trimIndent()
                            ).asJsonObject.toString()
                        ).asJsonObject

                        // The built JSON has no scaleX, scaleY, opacity, angle, strokeWidth or
                        // stroke keys, so these values come from getFloat's result for a missing
                        // key and from the has() checks below.
                        val scaleX = PdfUtils3.getFloat(backgroundRect, "scaleX")
                        val scaleY = PdfUtils3.getFloat(backgroundRect, "scaleY")
                        val rectWidth = backgroundRect.get("width").asFloat * scaleX
                        val rectHeight = backgroundRect.get("height").asFloat * scaleY
                        backgroundRect.get("left").asFloat
                        backgroundRect.get("top").asFloat
                        val left = backgroundRect.get("left").asFloat
                        // PDF coordinates start at the bottom of the page
                        val top = document.getPageSize(i).height * docRenderScale - backgroundRect.get("top").asFloat
                        // The right edge is left plus width and the lower edge is top minus
                        // height; with scales of 1 the 1200x1600 example gives 0 + 1200 and 1600 -
                        // 1600 = 0, so the rectangle spans the whole scaled page.
                        val drawableWidth = rectWidth + left
                        val drawableHeight = top - rectHeight
                        val bgFillColor = backgroundRect.get("fill").asString
                        val fillColor = PdfUtils3.parseColor(bgFillColor)

                        var strokeWidth = 0.0f
                        if (backgroundRect.has("strokeWidth")) {
                            strokeWidth = backgroundRect.get("strokeWidth").asFloat
                        }

                        // The stroke width scales with scaleX only, so width 2 at scaleX 1.5
                        // becomes 3.
                        strokeWidth *= scaleX

                        val opacity = PdfUtils3.getFloat(backgroundRect, "opacity")
                        PdfUtils3.getFloat(backgroundRect, "angle")
                        val rectangle = Rectangle(left, top, drawableWidth, drawableHeight)

                        rectangle.backgroundColor = fillColor
                        // 15 is Rectangle.BOX, the flags for all four sides, so the border is set
                        // on every side at strokeWidth.
                        rectangle.border = 15
                        rectangle.borderWidth = strokeWidth

                        // A stroke that is missing, or JSON null (whose toString is "null"), falls
                        // back to the colour parsed from rgba(0, 0, 0, 0), as does an empty string
                        // below.
                        if (backgroundRect.has("stroke") && !TextUtils.isEmpty(backgroundRect.get("stroke").toString()) && backgroundRect.get(
                                "stroke"
                            )
                                .toString() != "null"
                        ) {
                            val bgStrokeColor = backgroundRect.get("stroke").asString

                            if (!TextUtils.isEmpty(bgStrokeColor)) {
                                rectangle.borderColor = PdfUtils3.parseColor(bgStrokeColor)
                            } else {
                                rectangle.borderColor = PdfUtils3.parseColor("rgba(0, 0, 0, 0)")
                            }
                        } else {
                            rectangle.borderColor = PdfUtils3.parseColor("rgba(0, 0, 0, 0)")
                        }
                        // The same opacity goes into CA for stroking and ca for filling, so border
                        // and fill share one alpha; renderPages does not save or restore the
                        // graphics state around it, so it stays set on this canvas for what is
                        // drawn afterwards.
                        val graphicsState = PdfGState()
                        graphicsState.put(PdfName.CA, PdfNumber(opacity.toDouble()))
                        graphicsState.put(PdfName.ca, PdfNumber(opacity.toDouble()))

                        pdfPageContentByte.setGState(graphicsState)
                        pdfPageContentByte.rectangle(rectangle)

                    }

                    //OBJECTS ( TEXT, IMAGE ,..)
                    val objects = pageJson.get("objects")
                    // Objects are drawn in array order, so later entries land above earlier ones.
                    if (objects != null) {
                        val objectArray = objects.asJsonArray
                        val size = objectArray.size()
                        for (index in 0 until size) {
                            val dm = objectArray.get(index).asJsonObject
                            // An object with createdImagePath goes to the image helper whatever
                            // its type; otherwise only types "textbox" and "text" take the text
                            // path, other types go to the image helper, and objects with no type
                            // are skipped.
                            if (dm.has("createdImagePath")) {
                                PdfUtils3.drawImageObject(
                                    pdfPageContentByte,
                                    document,
                                    i,
                                    dm.toString(),
                                    docRenderScale
                                )
                            } else {
                                val type = dm.get("type")
                                if (type != null) {
                                    if (type.asString != "textbox" && type.asString != "text") {
                                        PdfUtils3.drawImageObject(
                                            pdfPageContentByte,
                                            document,
                                            i,
                                            dm.toString(),
                                            docRenderScale
                                        )
                                    } else {
                                        // A text object must have fontFamily; without it get
                                        // returns null and asString throws.
                                        val fontFamily = dm.get("fontFamily").asString

                                        // Fonts are tried in this order: bytes already in
                                        // fontBytes, a download from fontUrls unless the entry is
                                        // FONTS_AVAILABLE_IN_WEB, the bundled Lato asset, and
                                        // otherwise no bytes; Lato is excluded from the first two
                                        // branches so it always comes from assets.
                                        if (fontBytes.containsKey(fontFamily) && fontFamily != "Lato") {
                                            fontBytes[fontFamily]?.let {
                                                PdfUtils3.drawTextObject(
                                                    activity,
                                                    it,
                                                    dm.toString(),
                                                    pdfPageContentByte,
                                                    document,
                                                    i,
                                                    docRenderScale
                                                )
                                            }
                                        } else if (!fontUrls.isEmpty() && fontFamily != "Lato" && fontUrls[fontFamily] != "FONTS_AVAILABLE_IN_WEB") {
                                            val fontUrl = fontUrls[fontFamily]
                                            if (fontUrl != null) {
                                                val objectJson = dm.toString()
                                                // Downloaded fonts are cached in a .Font folder
                                                // under the editor cache dir, named by the URL's
                                                // file name, so a URL ending in /abc.ttf is stored
                                                // as .Font/abc.ttf and URLs sharing that name share
                                                // one file.
                                                val file = File(
                                                    ScannerDirectories.getPdfEditorCacheDir(
                                                        ModuleAppConfig.instance
                                                    ).path,
                                                    ".Font"
                                                )
                                                // If the font directory can't be created, the whole
                                                // render stops here. In that case the document is
                                                // closed and the save step does not run.
                                                if (!file.exists() && !file.mkdirs()) {
                                                    AppLog.log("Unable to create FontDirectory$file")
                                                    try {
                                                        documentHolder.close()
                                                    } catch (e: Throwable) {
                                                    }
                                                    return null
                                                }
                                                val fontFile = File(file, File(fontUrl).name)
                                                // An existing cache file is used as is, so the
                                                // download runs only while the file is absent.
                                                if (!fontFile.exists()) {
                                                    val fontPath = fontFile.path
                                                    try {
                                                        val url = URL(fontUrl)
                                                        val openConnection = url.openConnection()
                                                        openConnection.connect()
                                                        val bufferedInputStream = BufferedInputStream(
                                                            url.openStream(),
                                                            8192
                                                        )
                                                        val fileOutputStream = FileOutputStream(fontPath)
                                                        val buffer = ByteArray(1024)
                                                        // A read or write error ends the copy early, and
                                                        // the partly written file is removed.
                                                        while (true) {
                                                            val readCount: Int
                                                            try {
                                                                // A read may return fewer than 1024 bytes, and only
                                                                // readCount bytes are written, e.g. a last read of
                                                                // 300 bytes writes 300.
                                                                readCount = bufferedInputStream.read(buffer)
                                                            } catch (readError: Exception) {
                                                                abandonDownload(bufferedInputStream, fileOutputStream, fontFile)
                                                                break
                                                            }
                                                            try {
                                                                // -1 marks end of stream; the output is flushed and
                                                                // both streams closed before leaving the loop, so
                                                                // the whole font is on disk for the read below.
                                                                if (readCount == -1) {
                                                                    fileOutputStream.flush()
                                                                    fileOutputStream.close()
                                                                    bufferedInputStream.close()
                                                                    break
                                                                }
                                                                fileOutputStream.write(buffer, 0, readCount)
                                                            } catch (writeError: Exception) {
                                                                abandonDownload(bufferedInputStream, fileOutputStream, fontFile)
                                                                break
                                                            }
                                                        }
                                                    } catch (ignored: Exception) {
                                                    }
                                                }
                                                // This reads from the cache path; if the download
                                                // above failed, null font bytes are used.
                                                PdfUtils3.drawTextObject(
                                                    activity,
                                                    if (fontFile.exists()) FileInputStream(fontFile).use { it.readBytes() } else null,
                                                    objectJson,
                                                    pdfPageContentByte,
                                                    document,
                                                    i,
                                                    docRenderScale
                                                )
                                            }
                                        } else if (fontFamily == "Lato") {
                                            // Lato is read from the app's bundled assets each time
                                            // a Lato object is drawn, and use closes the asset
                                            // stream afterwards.
                                            PdfUtils3.drawTextObject(
                                                activity,
                                                activity.assets.open("www/w_assets/fonts/Lato.ttf").use { it.readBytes() },
                                                dm.toString(),
                                                pdfPageContentByte,
                                                document,
                                                i,
                                                docRenderScale
                                            )
                                        } else {
                                            // Text with no usable font is still passed to
                                            // drawTextObject, with null font bytes.
                                            PdfUtils3.drawTextObject(
                                                activity,
                                                null,
                                                dm.toString(),
                                                pdfPageContentByte,
                                                document,
                                                i,
                                                docRenderScale
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any error while finalizing ends the render: the loading bar is closed and the error
        // shown, and the save step below does not run.
        try {
            // Compression is set just before close because the stamper writes the output when it
            // is closed.
            writer.setFullCompression()
            // (setFullCompression raises the header, or the catalog once the header is written, to PDF 1.5 itself)

            documentHolder.close()
        } catch (e: Throwable) {
            // The error is logged and then passed with the activity to PdfUtils3.onExportFailed.
            ErrorLogger.log(e)
            PdfUtils3.onExportFailed(activity, e)
            return null
        }

        // The save runs on Dispatchers.Main only after the stamper closed without error, and
        // renderPages waits for it; PdfSaveCoroutine is cast to the suspend function type that
        // withContext takes as its block.
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.Main,
            PdfSaveCoroutine(helper, activity, workFile, documentName, pageKey, tagKey, isDraft) as suspend CoroutineScope.() -> Any?
        )
        return Unit
    }

    /**
     * Close errors are ignored so the delete still runs; removing the partial file keeps the cache
     * check above from reusing a truncated font on a later render.
     */
    private fun abandonDownload(input: BufferedInputStream, output: FileOutputStream, target: File) {
        try {
            output.close()
        } catch (e: Exception) {
        }
        try {
            input.close()
        } catch (e: Exception) {
        }
        target.delete()
    }
}
