/*
 * Exports the web editor's pages as a Kotlin coroutine body that runs start to finish without
 * suspending. For a standard PDF export it first writes a copy of the source PDF with annotations
 * under whitener rectangles removed. It then opens that copy, the untouched source or a blank PDF
 * sized from the JSON, arranges its pages, and launches PdfOverlayRenderTask on the activity's
 * lifecycle scope to draw and deliver the result. Every other export reads a JSON array of image
 * file names from the editor cache and turns them into an image PDF, saves them into the app,
 * copies them to a chosen folder or shares them.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.cv.bellafen.pdfeditor.WEditorJsInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The $-prefixed fields hold the arguments captured at construction; create copies all ten into a
 * fresh instance bound to a new continuation.
 */
public final class PdfExportTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $filePath;
    public final WEditorJsInterface $pdfViewerObject;
    public final String $pdfJson;
    public final String $pdfType;
    public final String $exportFormat;
    public final String $action;
    public final String $fileName;
    public final boolean $keepPages;
    public final String $shareMode;
    public final boolean $inApp;

    public PdfExportTask(String filePath, WEditorJsInterface pdfViewerObject, String pdfJson, String pdfType,
            String exportFormat, String action, String fileName, boolean keepPages, String shareMode,
            boolean inApp, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: invoke takes a scope and a continuation.
        super(2, continuation);
        this.$filePath = filePath;
        this.$pdfViewerObject = pdfViewerObject;
        this.$pdfJson = pdfJson;
        this.$pdfType = pdfType;
        this.$exportFormat = exportFormat;
        this.$action = action;
        this.$fileName = fileName;
        this.$keepPages = keepPages;
        this.$shareMode = shareMode;
        this.$inApp = inApp;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored, so the new instance differs from this one only in its
        // continuation.
        return new PdfExportTask(this.$filePath, this.$pdfViewerObject, this.$pdfJson, this.$pdfType,
                this.$exportFormat, this.$action, this.$fileName, this.$keepPages, this.$shareMode,
                this.$inApp, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy runs invokeSuspend on the calling thread; its return value, including the
        // null from a failed directory creation, is dropped and Unit is returned.
        PdfExportTask task = (PdfExportTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        String filePath = this.$filePath;
        String annotFilePath;
        // An empty filePath means there is no source PDF: annotFilePath stays empty and the PDF
        // branch later builds a blank document instead.
        if (filePath.length() > 0) {
            // the page's PDF is the editor's copy (WEditorActivity.copyToEditableDir, the /w_asset_dir_cache/ route)
            File rootDir = ScannerDirectories.getPdfEditorCacheDir(ModuleAppConfig.instance);
            File editableDir = new File(rootDir, "editable_pdf");
            // If the folder is missing and cannot be made, the whole export stops here with only a
            // log line.
            if (!editableDir.exists() && !editableDir.mkdirs()) {
                AppLog.log("Unable to create SignatureDir Directory " + editableDir.getPath());
                return null;
            }
            // Only the last path segment is kept, e.g. /a/b/scan.pdf becomes editable_pdf/scan.pdf
            // under the editor cache dir.
            String editableName = filePath.substring(filePath.lastIndexOf('/') + 1);
            annotFilePath = new File(editableDir.getPath(), editableName).getPath();
        } else {
            annotFilePath = "";
        }
        // Created for every export but used only by the render task in the standard PDF branch.
        PdfUtils3 pdfHelper = new PdfUtils3(21);
        WEditorActivity activity = this.$pdfViewerObject.activity;
        // Both the export format and the pdf type must match; any other pair, including PDF with a
        // different type, goes to the image-file branch below.
        if (this.$exportFormat.equals("PDF") && this.$pdfType.equals("PDF_STANDARD")) {
            File savedDir = new File(new File(ScannerDirectories.getBaseDir(activity)).getPath() + "/savedPDF");
            if (!savedDir.exists() && !savedDir.mkdirs()) {
                savedDir = null;
            }
            // Scratch output of the annotation pass; it replaces annotFilePath only if something
            // was removed.
            String annotPdfPath = new File(savedDir.getAbsolutePath(), "annot.pdf").getPath();
            // Drop existing PDF annotations that are hit by "whitener" rectangles of the edited pages
            com.lowagie.text.pdf.PdfReader reader = null;
            FileOutputStream stream = null;
            try {
                // With no pages array the pass is skipped and annotFilePath keeps the editable
                // copy. An empty annotFilePath makes the PdfReader throw, and the catch below logs
                // it.
                com.google.gson.JsonElement pagesElement = com.google.gson.JsonParser.parseString(this.$pdfJson).getAsJsonObject().getAsJsonArray("pages");
                if (pagesElement != null) {
                    com.google.gson.JsonArray pages = pagesElement.getAsJsonArray();
                    reader = new com.lowagie.text.pdf.PdfReader(annotFilePath);
                    stream = new FileOutputStream(annotPdfPath);
                    com.lowagie.text.pdf.PdfStamper stamper = new com.lowagie.text.pdf.PdfStamper(reader, stream);
                    int pageCount = reader.getNumberOfPages();
                    boolean removed = false;
                    // PDF pages are numbered from 1, and the JSON entry for each page is found by
                    // its pdfPageNo.
                    for (int pageNo = 1; pageNo <= pageCount; pageNo++) {
                        com.google.gson.JsonObject page = null;
                        int entryCount = pages.size();
                        // Linear search in which the first match wins. Entries with no pdfPageNo
                        // get -1 and never match, so a page without an entry is skipped.
                        for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                            com.google.gson.JsonElement entry = pages.get(entryIndex);
                            com.google.gson.JsonElement pageNoElement;
                            int entryPageNo;
                            if (entry != null && (pageNoElement = entry.getAsJsonObject().get("pdfPageNo")) != null) {
                                entryPageNo = pageNoElement.getAsInt();
                            } else {
                                entryPageNo = -1;
                            }
                            if (pageNo == entryPageNo) {
                                page = entry.getAsJsonObject();
                                break;
                            }
                        }
                        // Fetched before the null checks, so the page's under-content is opened
                        // even when the page is then skipped.
                        com.lowagie.text.pdf.PdfContentByte content = stamper.getUnderContent(pageNo);
                        if (page == null) {
                            continue;
                        }
                        com.google.gson.JsonElement scaleElement = page.get("pdfRenderScale");
                        if (scaleElement == null) {
                            continue;
                        }
                        float renderScale = scaleElement.getAsFloat();
                        // The inverse of the editor's render scale, e.g. a scale of 2.0 gives 0.5,
                        // is applied to the under-content's transform.
                        double inverseScale = 1.0F / renderScale;
                        content.concatCTM((float) inverseScale, 0f, 0f, (float) inverseScale, 0f, 0f);
                        com.google.gson.JsonElement jsonElement = page.get("json");
                        if (jsonElement == null) {
                            continue;
                        }
                        // The page's json member is itself a JSON string that is parsed again; its
                        // objects array lists the drawn shapes.
                        com.google.gson.JsonElement objectsElement = com.google.gson.JsonParser.parseString(jsonElement.getAsString()).getAsJsonObject().get("objects");
                        if (objectsElement == null) {
                            continue;
                        }
                        com.google.gson.JsonArray objects = objectsElement.getAsJsonArray();
                        com.lowagie.text.pdf.PdfDictionary pageDict = reader.getPageN(pageNo);
                        // May be null when the page has no annotations; that is checked for each
                        // whitener after its box is computed.
                        com.lowagie.text.pdf.PdfArray annots = pageDict.getAsArray(com.lowagie.text.pdf.PdfName.ANNOTS);
                        int objectCount = objects.size();
                        for (int objectIndex = 0; objectIndex < objectCount; objectIndex++) {
                            com.google.gson.JsonElement objectElement = objects.get(objectIndex);
                            if (objectElement == null) {
                                continue;
                            }
                            com.google.gson.JsonObject object = objectElement.getAsJsonObject();
                            com.google.gson.JsonElement typeElement = object.get("type");
                            String type = typeElement != null ? typeElement.getAsString() : null;
                            // Only rectangles of subType whitener are considered; every other
                            // object is passed over.
                            if (!java.util.Objects.equals(type, "rect")) {
                                continue;
                            }
                            com.google.gson.JsonElement subTypeElement = object.get("subType");
                            String subType = subTypeElement != null ? subTypeElement.getAsString() : null;
                            if (!java.util.Objects.equals(subType, "whitener")) {
                                continue;
                            }
                            // The scale factors apply only when boundingRect lacks a width or
                            // height.
                            float scaleX = PdfUtils3.getFloat(object, "scaleX");
                            float scaleY = PdfUtils3.getFloat(object, "scaleY");
                            com.google.gson.JsonElement boundingElement = object.get("boundingRect");
                            com.google.gson.JsonObject boundingRect = boundingElement != null ? boundingElement.getAsJsonObject() : null;
                            com.google.gson.JsonElement widthElement;
                            float width;
                            // boundingRect values win over the raw ones; e.g. with no
                            // boundingRect, width 100 and scaleX 1.5 give 150.
                            if (boundingRect != null && (widthElement = boundingRect.get("width")) != null) {
                                width = widthElement.getAsFloat();
                            } else {
                                width = PdfUtils3.getFloat(object, "width") * scaleX;
                            }
                            com.google.gson.JsonElement heightElement;
                            float height;
                            if (boundingRect != null && (heightElement = boundingRect.get("height")) != null) {
                                height = heightElement.getAsFloat();
                            } else {
                                height = PdfUtils3.getFloat(object, "height") * scaleY;
                            }
                            com.google.gson.JsonElement leftElement;
                            float left;
                            if (boundingRect != null && (leftElement = boundingRect.get("left")) != null) {
                                left = leftElement.getAsFloat();
                            } else {
                                left = PdfUtils3.getFloat(object, "left");
                            }
                            com.google.gson.JsonElement topElement;
                            float top;
                            if (boundingRect != null && (topElement = boundingRect.get("top")) != null) {
                                top = topElement.getAsFloat();
                            } else {
                                top = PdfUtils3.getFloat(object, "top");
                            }
                            // PDF coordinates start at the bottom of the page
                            float bottom = reader.getPageSize(pageNo).getHeight() * renderScale - top - height;
                            com.google.gson.JsonElement optionElement = object.get("annotOption");
                            String option = optionElement != null ? optionElement.getAsString() : null;
                            // A page without an Annots array has nothing to remove.
                            if (annots == null) {
                                continue;
                            }
                            java.util.List annotList = annots.getElements();
                            // annotList is the live element list of annots, so a removal shrinks
                            // it. The index is stepped back so the next annotation is not skipped,
                            // and the size is re-read on each pass.
                            for (int annotIndex = 0; annotIndex < annotList.size(); annotIndex++) {
                                com.lowagie.text.pdf.PdfObject annot = annots.getDirectObject(annotIndex);
                                com.lowagie.text.pdf.PdfDictionary annotDict = annot != null && annot.isDictionary() ? (com.lowagie.text.pdf.PdfDictionary) annot : null;
                                com.lowagie.text.pdf.PdfArray rect = annotDict.getAsArray(com.lowagie.text.pdf.PdfName.RECT);
                                // A PDF annotation Rect is four numbers: lower-left x, lower-left
                                // y, upper-right x, upper-right y; anything else is left alone.
                                if (rect == null || rect.size() != 4) {
                                    continue;
                                }
                                float rectLeft = (float) rect.getAsNumber(0).doubleValue();
                                float rectBottom = (float) rect.getAsNumber(1).doubleValue();
                                float rectRight = (float) rect.getAsNumber(2).doubleValue();
                                float rectTop = (float) rect.getAsNumber(3).doubleValue();
                                // With no option or with REMOVE_ON_TOUCH, an annotation is removed
                                // when its scaled rect intersects the whitener box.
                                // REMOVE_ON_OVERLAP removes it only when the whitener box lies
                                // wholly inside it, and any other option removes nothing. Example
                                // at scale 2: rect 100,100,200,150 spans 200..400 by 200..300. A
                                // whitener spanning 350..450 by 250..270 touches it, so touch
                                // removes it, but 450 exceeds 400, so overlap keeps it.
                                if (option != null && !option.equals("REMOVE_ON_TOUCH")
                                        || (rectLeft * renderScale > left + width || rectRight * renderScale < left
                                        || rectBottom * renderScale > bottom + height || rectTop * renderScale < bottom)) {
                                    if (option != null
                                            && (option.equals("REMOVE_ON_OVERLAP")
                                            && (left >= rectLeft * renderScale && left + width <= rectRight * renderScale
                                            && bottom >= rectBottom * renderScale
                                            && bottom + height <= rectTop * renderScale))) {
                                        annotList.remove(annotIndex);
                                        annotIndex--;
                                        removed = true;
                                    }
                                } else {
                                    annotList.remove(annotIndex);
                                    annotIndex--;
                                    removed = true;
                                }
                            }
                            // Once the last annotation is gone, the Annots key itself is dropped
                            // from the page dictionary.
                            if (annotList.isEmpty()) {
                                pageDict.remove(com.lowagie.text.pdf.PdfName.ANNOTS);
                            }
                        }
                    }
                    // Closing the stamper writes annot.pdf, which must happen before that file can
                    // be read as the new source.
                    stamper.close();
                    // The next stage reads annot.pdf only when at least one annotation was
                    // removed; otherwise it reads the editable copy.
                    if (removed) {
                        annotFilePath = annotPdfPath;
                    } else {
                        System.out.println("Annotations removed successfully.");
                    }
                }
            } catch (Throwable e) {
                // Any failure in this pass is only logged, and the export carries on with
                // annotFilePath as it was.
                ErrorLogger.log(e);
            } finally {
                // Both are closed here whether the pass finished, was skipped or threw.
                if (reader != null) {
                    reader.close();
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        ErrorLogger.log(e);
                    }
                }
            }
            try {
                // pdfJson is parsed again as this stage's own root, and a parse failure goes to
                // the catch below.
                com.google.gson.JsonObject root = com.google.gson.JsonParser.parseString(this.$pdfJson).getAsJsonObject();
                LinkedHashMap pageData = new LinkedHashMap<>();
                LinkedHashMap pageExtras = new LinkedHashMap<>();
                // Fills both maps from the root; they are only handed on to the render task.
                PdfUtils3.extractFonts(root, pageData, pageExtras);
                File outputDir = new File(new File(ScannerDirectories.getBaseDir(activity)).getPath() + "/savedPDF");
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    outputDir = null;
                }
                com.lowagie.text.pdf.PdfReader outputReader;
                File outputFile;
                // An empty path means there is no source PDF to stamp onto.
                if (TextUtils.isEmpty(annotFilePath)) {
                    // No source PDF: start from a blank document sized from the JSON
                    kotlin.Pair pageSize = PdfUtils3.getPageSize(root);
                    // The pair's parts are passed to createPdf in second, first order.
                    float sizeFirst = ((Number) pageSize.getFirst()).floatValue();
                    float sizeSecond = ((Number) pageSize.getSecond()).floatValue();
                    outputFile = new File(outputDir.getAbsolutePath(), this.$fileName + ".pdf");
                    String outputPath = outputFile.getAbsolutePath();
                    PdfUtils3.createPdf(outputPath, sizeSecond, sizeFirst);
                    if (TextUtils.isEmpty(outputPath)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // PdfReader reads the whole stream before the stream closes, so the same file
                    // can be reopened for writing as the output below.
                    try (FileInputStream input = new FileInputStream(outputPath)) {
                        outputReader = new com.lowagie.text.pdf.PdfReader(input);
                    }
                } else {
                    try (FileInputStream input = new FileInputStream(annotFilePath)) {
                        outputReader = new com.lowagie.text.pdf.PdfReader(input);
                    }
                    // The output is fileName.pdf in savedPDF, a separate file from the source.
                    outputFile = new File(outputDir.getAbsolutePath(), this.$fileName + ".pdf");
                }
                FileOutputStream outputStream = new FileOutputStream(outputFile.getPath());
                com.lowagie.text.pdf.PdfStamper outputStamper = new com.lowagie.text.pdf.PdfStamper(outputReader, outputStream);
                // The number of JSON page entries drives page sizing, ordering and rendering; a
                // missing pages array throws into the catch below.
                com.google.gson.JsonArray pages = root.getAsJsonArray("pages");
                int pageCount = pages.size();
                PdfUtils3.fillPageSizes(pageCount, outputReader, annotFilePath, pages, outputStamper);
                if (!TextUtils.isEmpty(annotFilePath)) {
                    int readerPageCount = outputReader.getNumberOfPages();
                    // The list is built over the larger of the JSON and reader page counts, e.g. 5
                    // JSON pages over a 3-page source give 5, with keepPages passed through.
                    ArrayList pageOrder = PdfUtils3.collectPageNumbers(
                            pageCount >= readerPageCount ? pageCount : readerPageCount, pageCount, pages,
                            this.$keepPages);
                    // A requested page beyond the reader's current count gets fillPageSizes with
                    // that number first; the count is re-read on each pass.
                    for (Number number : (ArrayList<Number>) pageOrder) {
                        int pageNo = number.intValue();
                        if (pageNo > outputReader.getNumberOfPages()) {
                            PdfUtils3.fillPageSizes(pageNo, outputReader, annotFilePath, pages, outputStamper);
                        }
                    }
                    // The reader keeps only the listed pages, in list order, so later page numbers
                    // refer to that selection.
                    outputReader.selectPages(pageOrder);
                }
                // The render task takes over the reader and stamper, and invokeSuspend returns as
                // soon as it is launched.
                PdfOverlayRenderTask renderTask = new PdfOverlayRenderTask(pdfHelper, outputReader, outputStamper, pageCount, pages, pageData,
                                pageExtras, activity, outputFile, this.$fileName, this.$action, this.$shareMode,
                                this.$inApp);
                // Launched on the activity's lifecycle scope, so it is cancelled if the activity
                // is destroyed before it finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> renderTask.runOnDispatcher((kotlin.coroutines.Continuation) continuation));
            } catch (Throwable e) {
                // Failures in this stage are logged and also reported through onExportFailed.
                ErrorLogger.log(e);
                PdfUtils3.onExportFailed(activity, e);
            }
        } else {
            // Parallel lists: files and sourcePaths are always appended together, so index i names
            // the same page in both.
            ArrayList files = new ArrayList<>();
            ArrayList sourcePaths = new ArrayList<>();
            com.google.gson.JsonElement json = com.google.gson.JsonParser.parseString(this.$pdfJson);
            // Anything but a non-empty JSON array leaves both lists empty.
            if (json instanceof com.google.gson.JsonArray && json.getAsJsonArray().size() > 0) {
                int size = json.getAsJsonArray().size();
                for (int i = 0; i < size; i++) {
                    com.google.gson.JsonElement item = json.getAsJsonArray().get(i);
                    if (item != null && item instanceof com.google.gson.JsonObject) {
                        com.google.gson.JsonElement fileNameElement = item.getAsJsonObject().get("fileName");
                        if (fileNameElement != null && fileNameElement instanceof com.google.gson.JsonPrimitive) {
                            String name = fileNameElement.getAsString();
                            // An empty fileName is skipped.
                            if (name.length() != 0) {
                                // the page's images, handed over through getImageBytes
                                File rootDir = ScannerDirectories.getPdfEditorCacheDir(activity);
                                File file = new File(rootDir, name);
                                // A missing file is skipped, and so is a name that exists but
                                // resolves outside the cache dir, such as ../x.jpg.
                                if (file.exists() && isInsideDir(rootDir, file)) {
                                    files.add(file);
                                    com.google.gson.JsonElement srcPathElement = item.getAsJsonObject().get("srcPath");
                                    if (srcPathElement != null && srcPathElement instanceof com.google.gson.JsonPrimitive) {
                                        sourcePaths.add(srcPathElement.getAsString());
                                    } else {
                                        // An empty string keeps the lists aligned when srcPath is
                                        // absent, and saveIntoApp treats it as a new page.
                                        sourcePaths.add("");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (this.$exportFormat.equals("IMAGE_PDF") && this.$pdfType.equals("PDF_STANDARD")) {
                try {
                    File rootDir = new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance));
                    File outputFile = new File(rootDir, this.$fileName + ".pdf");
                    // The page size comes from PageSizes with zero margins, so each image can use
                    // the full page.
                    com.lowagie.text.Document document = new com.lowagie.text.Document(PageSizes.getPageSize(), 0.0F, 0.0F, 0.0F, 0.0F);
                    FileOutputStream outputStream = new FileOutputStream(outputFile);
                    com.lowagie.text.pdf.PdfWriter.getInstance(document, outputStream);
                    try {
                        document.open();
                        Iterator iterator = files.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(((File) next).getPath());
                            float left = document.left();
                            float bottom = document.bottom();
                            float right = document.right();
                            float top = document.top();
                            // Each image is scaled to the document's content box, here the full
                            // page, with the default scale type.
                            PdfExportUtils.applyPageScale(new com.lowagie.text.Rectangle(left, bottom, right, top), image,
                                    ScaleTypeOptions.SCALE_TYPE_DEFAULT);
                            // A new page is requested before each image, so every image sits on
                            // its own page.
                            document.newPage();
                            document.add(image);
                        }
                        document.close();
                    } finally {
                        // The stream is closed whether or not writing succeeded; errors still
                        // reach the catch below.
                        outputStream.close();
                    }
                    // The file is saved or shared only once it is complete.
                    PdfUtils3.shareOrSavePdf(activity, outputFile, this.$fileName, this.$action, this.$shareMode,
                            this.$inApp);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    PdfUtils3.onExportFailed(activity, e);
                }
            } else if (java.util.Objects.equals(this.$shareMode, "MODIFY IN APP")) {
                saveIntoApp(activity, files, this.$inApp ? sourcePaths : null, this.$fileName);
            } else if (this.$action.equals("SAVE")) {
                // the files go into a folder the user picks (the activity's FolderSaveHelper), as the
                // other save-to-folder targets copy them (SaveTargetCallback.saveToFolder)
                FolderSaveHelper safDocHelper = activity.safDocHelper;
                // The copy runs on the background executor and its outcome is handled on the UI
                // thread. The first file's path, or null when there are none, goes along as the
                // last argument.
                safDocHelper.selectFolder(picked -> TaskResult.call(TaskResult.BACKGROUND_EXECUTOR,
                        () -> SaveTargetCallback.saveToFolder(activity, picked, files, files.isEmpty() ? null : ((File) files.get(0)).getPath()))
                        .continueWith(saved -> {
                            // A failed copy shows an alert with the error's message; a successful
                            // copy opens the success screen with the returned model.
                            if (saved.isFaulted()) {
                                DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(saved.getError()));
                            } else {
                                ShareHelper.startSuccessActivity(activity, (SuccessInfoModel) saved.getResult());
                            }
                            return null;
                        }, TaskResult.UI_THREAD_EXECUTOR));
            } else {
                // Any other action shares the files, with a success model carrying the shared
                // message and the share label.
                String message = ModuleAppConfig.instance.getString(R.string.shared_successfully);
                SuccessInfoModel model = new SuccessInfoModel(message);
                model.setFileName(ModuleAppConfig.instance.getString(R.string.share));
                ShareHelper.shareFiles(activity, files, null, model, false);
                // Stores the current time on the activity as the share's timestamp.
                activity.setShareTimestamp(System.currentTimeMillis());
                // the page's save/share loading bar closes after the share, as PdfUtils3.shareOrSavePdf ends its share
                activity.runOnUiThread(() -> activity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null));
            }
        }
        // Returns Unit on every path that reaches the end, including those that only logged an
        // error.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * "Modify in app": off the
     * main thread, each edited page image replaces its source image when the page came from the app
     * (sourcePaths, the pages' "srcPath", an image in a scanned-images folder); other pages - or all of
     * them when sourcePaths is null - become a new scanned document named fileName
     * (CommonUtilsKt.importImages). Then, as the
     * editor's saved ending does: the lists refresh, the loading bar closes, the exit dialog opens.
     */
    private static void saveIntoApp(WEditorActivity activity, ArrayList files, ArrayList sourcePaths, String fileName) {
        // All file work runs on the background executor, and the follow-up runs on the UI thread.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            ArrayList<android.net.Uri> newPages = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                File edited = (File) files.get(i);
                // A missing or out-of-range source entry counts as empty, so that page is treated
                // as new.
                String source = sourcePaths != null && i < sourcePaths.size() ? (String) sourcePaths.get(i) : "";
                // A page overwrites its source only when the source still exists and lies in a
                // scanned-images folder; a source elsewhere becomes a new page instead of being
                // overwritten.
                if (!TextUtils.isEmpty(source) && new File(source).exists()
                        && isScannedPage(activity, new File(source))) {
                    DocScannerUtils2.copyFile(edited, new File(source));
                } else {
                    newPages.add(android.net.Uri.fromFile(edited));
                }
            }
            // No import happens when every page replaced its source.
            if (!newPages.isEmpty()) {
                com.cv.bellafen.common.model.BatchEditorData data = new com.cv.bellafen.common.model.BatchEditorData();
                data.mUris = newPages;
                data.pdfUriName = fileName;
                CommonUtilsKt.importImages(activity, data, null);
            }
            return null;
        }).continueWith(result -> PdfUtils3.onSavedIntoApp(activity, result), TaskResult.UI_THREAD_EXECUTOR);
    }

    /** Whether file lies in the scanned-images folder or in a fallback folder that page lookups searched. */
    private static boolean isScannedPage(android.content.Context context, File file) {
        // A set, so a folder that is both the scanned-images folder and a cached folder is checked
        // only once.
        java.util.HashSet dirs = new java.util.HashSet();
        dirs.add(ScannerDirectories.getScannedImagesDir(context));
        // When cachedDirs is null, only the scanned-images folder counts.
        if (ScannerDirectories.cachedDirs != null) {
            dirs.addAll(ScannerDirectories.cachedDirs);
        }
        for (Object dir : dirs) {
            if (dir != null && isInsideDir((File) dir, file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The trailing separator stops
     * /a/b from matching /a/bc/x, and the folder itself does not count as inside it. An
     * IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
