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
    suspend fun runOnDispatcher() {
        withContext(Dispatchers.IO) { renderPages() }
    }

    private suspend fun renderPages(): Any? {
        val writer = documentHolder
        val numberOfPages = document.numberOfPages
        for (i in 1..numberOfPages) {
            val pdfPageContentByte = writer.getOverContent(i)
            // Pages are 1-based but overlayObjects is 0-based. Pages past pageCount get no overlay
            // and are left as they are.
            val el = if (i <= pageCount) overlayObjects.get(i - 1) else null

            if (el != null) {

                // SCALING EDITIMAGE
                val pdfRenderScale = el.asJsonObject.get("pdfRenderScale").asFloat
                val docRenderScale = 1f.times(pdfRenderScale)
                val scaleFactor = 1.0f.div(pdfRenderScale)
                // The editor draws at pdfRenderScale, so the page is scaled by its inverse. For
                // example, a scale of 2 gives a factor of 0.5, and a point at 400 lands at 200 in
                // page units.
                // a scale-only matrix (x and y by scaleFactor, no shear or translation)
                pdfPageContentByte.concatCTM(scaleFactor, 0f, 0f, scaleFactor, 0f, 0f)
                // EDITIMAGE SCALED
                val json = el.asJsonObject.get("json")

                if (json != null) {
                    val content = json.asString
                    val pageJson = JsonParser.parseString(content).asJsonObject

                    // ADDING COLOR BACKGROUND OR IMAGE BACKGROUND
                    val backgroundImage = pageJson.get("backgroundImage")
                    val background = pageJson.get("background")

                    // A background image wins over a plain background colour. Only one of them is
                    // ever drawn; a page without one ("") keeps its own content visible.
                    if (backgroundImage != null && backgroundImage is JsonObject) {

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
                        // This builds a fill-only rectangle that covers the whole page, placed at
                        // left 0 and top 0.
                        val dm4 = JsonParser.parseString(
                            JsonParser.parseString(
                                ("{\"fill\": \"" + backgroundFill
                                        + "\", \"left\": 0, \"top\": 0" + ",\"height\": " + document.getPageSize(
                                    i
                                ).height * docRenderScale + ",\"width\": " + width + "}").trimIndent()
                            ).asJsonObject.toString()
                        ).asJsonObject

                        val scaleX = PdfUtils3.getFloat(dm4, "scaleX")
                        val scaleY = PdfUtils3.getFloat(dm4, "scaleY")
                        val width2 = dm4.get("width").asFloat * scaleX
                        val height2 = dm4.get("height").asFloat * scaleY
                        dm4.get("left").asFloat
                        dm4.get("top").asFloat
                        val left = dm4.get("left").asFloat
                        // PDF coordinates start at the bottom of the page
                        val top = document.getPageSize(i).height * docRenderScale - dm4.get("top").asFloat
                        // Here drawableWidth is the right edge and drawableHeight the bottom edge,
                        // not sizes.
                        val drawableWidth = width2 + left
                        val drawableHeight = top - height2
                        val bgFillColor = dm4.get("fill").asString
                        val fillColor = PdfUtils3.parseColor(bgFillColor)

                        // A missing strokeWidth means no border. Any width found is scaled along x
                        // like the shape.
                        var strokeWidth = 0.0f
                        if (dm4.has("strokeWidth")) {
                            strokeWidth = dm4.get("strokeWidth").asFloat
                        }

                        strokeWidth *= scaleX

                        val opacity = PdfUtils3.getFloat(dm4, "opacity")
                        PdfUtils3.getFloat(dm4, "angle")
                        val rectangle = Rectangle(left, top, drawableWidth, drawableHeight)

                        rectangle.backgroundColor = fillColor
                        rectangle.border = 15
                        rectangle.borderWidth = strokeWidth

                        // A stroke that is missing, empty or the text "null" gives a fully
                        // transparent border.
                        if (dm4.has("stroke") && !TextUtils.isEmpty(dm4.get("stroke").toString()) && dm4.get(
                                "stroke"
                            )
                                .toString() != "null"
                        ) {
                            val bgStrokeColor = dm4.get("stroke").asString

                            if (!TextUtils.isEmpty(bgStrokeColor)) {
                                rectangle.borderColor = PdfUtils3.parseColor(bgStrokeColor)
                            } else {
                                rectangle.borderColor = PdfUtils3.parseColor("rgba(0, 0, 0, 0)")
                            }
                        } else {
                            rectangle.borderColor = PdfUtils3.parseColor("rgba(0, 0, 0, 0)")
                        }
                        val graphicsState = PdfGState()
                        // Opacity applies equally to the fill and the stroke of the background.
                        graphicsState.put(PdfName.CA, PdfNumber(opacity.toDouble()))
                        graphicsState.put(PdfName.ca, PdfNumber(opacity.toDouble()))

                        pdfPageContentByte.setGState(graphicsState)
                        pdfPageContentByte.rectangle(rectangle)

                    }

                    //OBJECTS ( TEXT, IMAGE ,..)
                    val objects = pageJson.get("objects")
                    if (objects != null) {
                        val objectArray = objects.asJsonArray
                        val size = objectArray.size()
                        for (index in 0 until size) {
                            val dm = objectArray.get(index).asJsonObject
                            // Objects with createdImagePath are drawn as images whatever their
                            // type says.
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
                                    // Only "textbox" and "text" types need a font. Every other
                                    // type is drawn as an object.
                                    if (type.asString != "textbox" && type.asString != "text") {
                                        PdfUtils3.drawImageObject(
                                            pdfPageContentByte,
                                            document,
                                            i,
                                            dm.toString(),
                                            docRenderScale
                                        )
                                    } else {
                                        val fontFamily = dm.get("fontFamily").asString

                                        // Lato always comes from the bundled asset, even when
                                        // fontBytes holds an entry for it.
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
                                            val s2 = fontUrls[fontFamily]
                                            if (s2 != null) {
                                                val obj2 = dm.toString()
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
                                                // Fonts are cached under the last path segment of
                                                // their URL. A file that already exists is reused
                                                // and never downloaded again.
                                                val file1 = File(file, File(s2).name)
                                                if (!file1.exists()) {
                                                    val strW = file1.path
                                                    try {
                                                        val url = URL(s2)
                                                        val openConnection = url.openConnection()
                                                        openConnection.connect()
                                                        val bufferedInputStream = BufferedInputStream(
                                                            url.openStream(),
                                                            8192
                                                        )
                                                        val fileOutputStream = FileOutputStream(strW)
                                                        val dArr = ByteArray(1024)
                                                        // A read or write error ends the copy early, and
                                                        // the partly written file is removed.
                                                        while (true) {
                                                            val read2: Int
                                                            try {
                                                                read2 = bufferedInputStream.read(dArr)
                                                            } catch (e3: Exception) {
                                                                abandonDownload(bufferedInputStream, fileOutputStream, file1)
                                                                break
                                                            }
                                                            try {
                                                                if (read2 == -1) {
                                                                    fileOutputStream.flush()
                                                                    fileOutputStream.close()
                                                                    bufferedInputStream.close()
                                                                    break
                                                                }
                                                                fileOutputStream.write(dArr, 0, read2)
                                                            } catch (e3: Exception) {
                                                                abandonDownload(bufferedInputStream, fileOutputStream, file1)
                                                                break
                                                            }
                                                        }
                                                    } catch (e4: Exception) {
                                                    }
                                                }
                                                // This reads from the cache path; if the download
                                                // above failed, null font bytes are used.
                                                PdfUtils3.drawTextObject(
                                                    activity,
                                                    if (file1.exists()) FileInputStream(file1).use { it.readBytes() } else null,
                                                    obj2,
                                                    pdfPageContentByte,
                                                    document,
                                                    i,
                                                    docRenderScale
                                                )
                                            }
                                        } else if (fontFamily == "Lato") {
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
                                            // This path is taken for families with no bytes and no
                                            // URL, or with a URL marked FONTS_AVAILABLE_IN_WEB.
                                            // The text is drawn with null font bytes.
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
            // Full compression needs PDF 1.5 or later. Below that, the version is raised.
            writer.setFullCompression()
            // (setFullCompression raises the header, or the catalog once the header is written, to PDF 1.5 itself)

            documentHolder.close()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            PdfUtils3.onExportFailed(activity, e)
            return null
        }

        // The save continuation runs on the main thread only after the writer has been closed.
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.Main,
            PdfSaveCoroutine(helper, activity, workFile, documentName, pageKey, tagKey, isDraft) as suspend CoroutineScope.() -> Any?
        )
        return Unit
    }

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
