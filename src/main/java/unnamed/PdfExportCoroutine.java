/*
 * Exports an edited document in one of two ways, chosen by sourceType and outputType. For a PDF
 * source with PDF_STANDARD output, it copies the source into editable_pdf and strips page
 * annotations hidden under whitener rectangles into savedPDF/annot.pdf. It then prepares the
 * output document and its page order, and hands the writing off to PdfWriteCoroutine. For other
 * cases it gathers image files listed in annotationJson, then either builds a PDF from them,
 * starts an in-app modify task, asks for a SAF save location, or shares them. create copies every
 * constructor value into a new instance, and invoke runs invokeSuspend on that copy.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.pdfeditor.EditorContext;
import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class PdfExportCoroutine extends u4a implements bk4 {

    /**
     * An empty value means there is no source PDF, so editablePath becomes empty and the PDF
     * branch builds a blank document instead.
     */
    public final String sourcePath;

    public final EditorContext editorContext;

    /**
     * In the PDF branch this must hold an object with a "pages" array; in the other branch it is
     * read as an array of entries carrying fileName and srcPath.
     */
    public final String annotationJson;

    /**
     * Filled from the fourth constructor argument and compared against "PDF_STANDARD".
     */
    public final String outputType;

    /**
     * Filled from the fifth constructor argument; "PDF" and "IMAGE_PDF" select the export
     * branches.
     */
    public final String sourceType;

    public final String action;

    public final String fileName;

    /**
     * Passed to PdfAnnotationHelper.buildPageList to decide the order of output pages.
     */
    public final boolean ascending;

    /**
     * Forwarded to the completion code; in the image branch, "MODIFY IN APP" starts a modify task
     * instead of exporting.
     */
    public final String mode;

    /**
     * In the image modify path this picks ResumableTask over ModifyTask; otherwise it is only
     * forwarded.
     */
    public final boolean extendedMode;

    /**
     * The arguments are stored in declaration order, so the fourth becomes outputType and the
     * fifth sourceType, whatever their parameter names say.
     */
    public PdfExportCoroutine(String sourcePathParam,
                       EditorContext editorContext,
                       String jsonParam,
                       String sourceJsonParam,
                       String sourcePathParameter,
                       String action, String fileNameParam,
                       boolean orderingMode,
                       String exportMode, boolean shouldFinishAfter, xb2 continuation){
        super(2, continuation);
        this.sourcePath=sourcePathParam;
        this.editorContext=editorContext;
        this.annotationJson=jsonParam;
        this.outputType=sourceJsonParam;
        this.sourceType=sourcePathParameter;
        this.action = action;
        this.fileName = fileNameParam;
        this.ascending=orderingMode;
        this.mode=exportMode;
        this.extendedMode =shouldFinishAfter;
    }

    @Override
    public final xb2 create(Object obj, xb2 continuation) {
        String sourcePath = this.sourcePath;
        EditorContext windowAnchor = this.editorContext;
        return new PdfExportCoroutine(sourcePath, windowAnchor, this.annotationJson, this.outputType, this.sourceType, this.action, this.fileName, this.ascending, this.mode, this.extendedMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PdfExportCoroutine coroutine = (PdfExportCoroutine) create((me2) obj, (xb2) obj2);
        awa unit = awa.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vl0.W(obj);
        String sourcePath = this.sourcePath;
        String editablePath;
        // Copy target for the source PDF inside the editable_pdf directory
        if (sourcePath.length() > 0) {
            File storageDir = StorageUtils.getDir(ModuleAppConfig.instance);
            File editableDir = new File(storageDir, "editable_pdf");
            if (!editableDir.exists() && !editableDir.mkdirs()) {
                Logger.log(BinarySearchUtil.concat("Unable to create SignatureDir Directory ", editableDir.getPath()));
                return null;
            }
            // The copy keeps the source's own name, the part after the position vy9.F0 finds, so
            // two sources with the same name share one editable copy.
            String sourceName = sourcePath.substring(vy9.F0(6, sourcePath, "/") + 1);
            File editableFile = new File(editableDir.getPath(), sourceName);
            editablePath = editableFile.getPath();
            // An existing copy is reused as is and never refreshed from sourcePath. On a failed
            // copy the partial file is deleted, but editablePath still points at it.
            if (!editableFile.exists()) {
                try {
                    DocScannerUtils2.copyFile(new File(sourcePath), editableFile);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    editableFile.delete();
                }
            }
        } else {
            editablePath = "";
        }
        // This one helper instance is shared by the PDF write coroutine and the SAF callback
        // further down.
        PdfAnnotationHelper pdfAnnotationHelper = new PdfAnnotationHelper(21);
        WEditorActivity activity = editorContext.activity;
        if (sourceType.equals("PDF") && outputType.equals("PDF_STANDARD")) {
            File savedDir = new File(BinarySearchUtil.appendPath(StorageUtils.getDir(activity).getPath(), "/savedPDF"));
            if (!savedDir.exists() && !savedDir.mkdirs()) {
                savedDir = null;
            }
            String savedDirPath = savedDir.getAbsolutePath();
            String annotPath = new File(savedDirPath, "annot.pdf").getPath();

            // Remove existing annotations covered by whitener rectangles
            try {
                // Runs only when a "pages" entry exists; otherwise the document is left untouched
                // and annot.pdf is never written.
                pl5 pagesElement = tg5.z(annotationJson).k().x("pages");
                if (pagesElement != null) {
                    wk5 pages = pagesElement.j();
                    yw7 reader = new yw7(editablePath, null);
                    ep5 stamper = bzb.z(reader, new FileOutputStream(annotPath));
                    int pageCount = reader.h.j();
                    boolean removed = false;
                    // Page numbers start at 1. Each page is matched to the first "pages" entry
                    // whose pdfPageNo equals it, and entries without pdfPageNo count as -1 and
                    // never match.
                    for (int pageNo = 1; pageNo <= pageCount; pageNo++) {
                        om5 page = null;
                        int pageListSize = pages.a.size();
                        for (int index = 0; index < pageListSize; index++) {
                            pl5 child = pages.r(index);
                            pl5 pageNoElement;
                            int childPageNo;
                            if (child != null && (pageNoElement = child.k().w("pdfPageNo")) != null) {
                                childPageNo = pageNoElement.i();
                            } else {
                                childPageNo = -1;
                            }
                            if (pageNo == childPageNo) {
                                page = child.k();
                                break;
                            }
                        }
                        rt7 pageContent = ((fx7) stamper.b).A(pageNo);
                        if (page == null) {
                            continue;
                        }
                        pl5 renderScaleElement = page.w("pdfRenderScale");
                        if (renderScaleElement == null) {
                            continue;
                        }
                        float pdfRenderScale = renderScaleElement.g();
                        // Edits are stored in render units, so the reciprocal maps them back; for
                        // example a pdfRenderScale of 2.0 gives 0.5 for both a and b.
                        double toPdfScale = 1.0F / pdfRenderScale;
                        nl scaleTransform = new nl();
                        scaleTransform.a = toPdfScale;
                        scaleTransform.b = toPdfScale;
                        pageContent.Z(scaleTransform);
                        pl5 innerJson = page.w("json");
                        if (innerJson == null) {
                            continue;
                        }
                        pl5 objectsElement = tg5.z(innerJson.o()).k().w("objects");
                        if (objectsElement == null) {
                            continue;
                        }
                        wk5 annotList = objectsElement.j();
                        du7 pageDict = reader.A(pageNo);
                        lt7 pageAnnots = pageDict.j(rv7.k);
                        // Only rectangles with type "rect" and subType "whitener" are processed;
                        // every other object on the page is skipped.
                        int annotCount = annotList.a.size();
                        for (int annotIndex = 0; annotIndex < annotCount; annotIndex++) {
                            pl5 annot = annotList.r(annotIndex);
                            if (annot == null) {
                                continue;
                            }
                            om5 annotInfo = annot.k();
                            pl5 typeElement = annotInfo.w("type");
                            String type = typeElement != null ? typeElement.o() : null;
                            if (!ug5.f(type, "rect")) {
                                continue;
                            }
                            pl5 subTypeElement = annotInfo.w("subType");
                            String subType = subTypeElement != null ? subTypeElement.o() : null;
                            if (!ug5.f(subType, "whitener")) {
                                continue;
                            }
                            float scaleX = PdfAnnotationHelper.getFloatProp(annotInfo, "scaleX");
                            float scaleY = PdfAnnotationHelper.getFloatProp(annotInfo, "scaleY");
                            pl5 boundingRectElement = annotInfo.w("boundingRect");
                            om5 boundingRect = boundingRectElement != null ? boundingRectElement.k() : null;
                            pl5 widthElement;
                            float width;
                            // A boundingRect value wins; otherwise the raw size is multiplied by
                            // its scale. For example, width 100 with scaleX 1.5 gives 150.
                            if (boundingRect != null && (widthElement = boundingRect.w("width")) != null) {
                                width = widthElement.g();
                            } else {
                                width = PdfAnnotationHelper.getFloatProp(annotInfo, "width") * scaleX;
                            }
                            pl5 heightElement;
                            float height;
                            if (boundingRect != null && (heightElement = boundingRect.w("height")) != null) {
                                height = heightElement.g();
                            } else {
                                height = PdfAnnotationHelper.getFloatProp(annotInfo, "height") * scaleY;
                            }
                            pl5 leftElement;
                            float left;
                            if (boundingRect != null && (leftElement = boundingRect.w("left")) != null) {
                                left = leftElement.g();
                            } else {
                                left = PdfAnnotationHelper.getFloatProp(annotInfo, "left");
                            }
                            pl5 topElement;
                            float top;
                            if (boundingRect != null && (topElement = boundingRect.w("top")) != null) {
                                top = topElement.g();
                            } else {
                                top = PdfAnnotationHelper.getFloatProp(annotInfo, "top");
                            }
                            // Flip to PDF coordinates (origin at the bottom)
                            float bottom = reader.J(pageNo).e() * pdfRenderScale - top - height;
                            // With the value from reader.J(pageNo).e() at 800, a scale of 2, top
                            // 100 and height 50, bottom becomes 1600 - 100 - 50 = 1450.
                            pl5 annotOptionElement = annotInfo.w("annotOption");
                            String annotOption = annotOptionElement != null ? annotOptionElement.o() : null;
                            // Pages without the annotation array skip all whitener work, since
                            // there is nothing to remove.
                            if (pageAnnots == null) {
                                continue;
                            }
                            ArrayList annotObjects = pageAnnots.c;
                            for (int io = 0; io < annotObjects.size(); io++) {
                                vv7 annotObject = pageAnnots.n(io);
                                du7 annotDict;
                                if (annotObject != null && annotObject.b()) {
                                    annotDict = (du7) annotObject;
                                } else {
                                    annotDict = null;
                                }
                                lt7 rect = annotDict.j(rv7.C2);
                                // Only entries with exactly four coordinates are compared; each
                                // coordinate is multiplied by pdfRenderScale to match the
                                // whitener's units.
                                if (rect == null || rect.c.size() != 4) {
                                    continue;
                                }
                                float x1 = (float) rect.m(0).c;
                                float y1 = (float) rect.m(1).c;
                                float x2 = (float) rect.m(2).c;
                                float y2 = (float) rect.m(3).c;
                                // Since && binds tighter than ||, this branch runs when the option
                                // is set to something other than REMOVE_ON_TOUCH, or when the two
                                // boxes do not overlap. Here an entry is removed only under
                                // REMOVE_ON_OVERLAP, and only if the whitener lies fully inside
                                // it.
                                if (annotOption != null && !annotOption.equals("REMOVE_ON_TOUCH")
                                        || (x1 * pdfRenderScale > left + width || x2 * pdfRenderScale < left
                                        || y1 * pdfRenderScale > bottom + height || y2 * pdfRenderScale < bottom)) {
                                    if (annotOption != null
                                            && (annotOption.equals("REMOVE_ON_OVERLAP")
                                            && (left >= x1 * pdfRenderScale && left + width <= x2 * pdfRenderScale
                                            && bottom >= y1 * pdfRenderScale && bottom + height <= y2 * pdfRenderScale))) {
                                        // Decrementing io keeps the loop on the element that moved
                                        // into the removed slot, so no entry is skipped.
                                        annotObjects.remove(io);
                                        io--;
                                        removed = true;
                                    }
                                } else {
                                    // With no option or REMOVE_ON_TOUCH, any overlap with the
                                    // whitener removes the entry.
                                    annotObjects.remove(io);
                                    io--;
                                    removed = true;
                                }
                            }
                            // Once every entry is gone, the empty array is dropped from the page
                            // dictionary.
                            if (annotObjects.isEmpty()) {
                                pageDict.r(rv7.k);
                            }
                        }
                    }
                    // Only when something was removed does editablePath switch to annot.pdf;
                    // otherwise the editable_pdf copy remains the input for the next step.
                    stamper.j();
                    if (removed) {
                        editablePath = annotPath;
                    } else {
                        System.out.println((Object) "Annotations removed successfully.");
                    }
                }
            } catch (Throwable th) {
                // A failure anywhere in the removal step is only logged, and the export goes on
                // with editablePath as it was before the removal step set it.
                ErrorLogger.log(th);
            }

            try {
                om5 root = tg5.z(annotationJson).k();
                LinkedHashMap imgAnnotationsBounds = new LinkedHashMap<>();
                LinkedHashMap imgAnnMap = new LinkedHashMap<>();
                // Both maps are filled from the same root and keep insertion order, then travel
                // unchanged into PdfWriteCoroutine.
                PdfAnnotationHelper.collectMaps(root, imgAnnotationsBounds, imgAnnMap);
                File outputDir = new File(StorageUtils.getDir(activity).getPath() + "/savedPDF");
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    outputDir = null;
                }
                String outputDirPath = outputDir.getAbsolutePath();
                // The sanitized fileName plus ".pdf" is made unique within savedPDF, so an earlier
                // export is not overwritten.
                String outputName = DocScannerUtils2.uniqueFileName(outputDirPath, DocScannerUtils2.sanitizeFileName(fileName, false) + ".pdf");
                File outputFile = new File(outputDirPath, outputName);
                yw7 document;
                // With no source PDF, a blank file is first written at the output path using the
                // page size from root. The two size values are passed in reverse order, b before
                // a.
                if (TextUtils.isEmpty(editablePath)) {
                    pp7 pageSize = PdfAnnotationHelper.getPageSize(root);
                    float floatValue = ((Number) pageSize.a).floatValue();
                    float floatValue2 = ((Number) pageSize.b).floatValue();
                    String blankPath = outputFile.getAbsolutePath();
                    PdfAnnotationHelper.applyPageSize(blankPath, floatValue2, floatValue);
                    if (TextUtils.isEmpty(blankPath)) {
                        return awa.a;
                    }
                    document = new yw7(new FileInputStream(blankPath));
                } else {
                    document = new yw7(new FileInputStream(editablePath));
                }
                ep5 pdfCopier = bzb.z(document, new FileOutputStream(outputFile.getPath()));
                wk5 pages = root.x("pages");
                int filePages = pages.a.size();
                // Ensure the output has as many pages as there are edited pages
                PdfAnnotationHelper.ensurePages(filePages, document, editablePath, pages, pdfCopier);
                if (!TextUtils.isEmpty(editablePath)) {
                    int numberOfPages = document.h.j();
                    // The list covers the larger of the edited page count and the document's page
                    // count. For example, 5 edited pages over a 3-page document gives a list sized
                    // for 5.
                    ArrayList buildPageList = PdfAnnotationHelper.buildPageList(filePages >= numberOfPages ? filePages : numberOfPages, filePages, pages, ascending);
                    Iterator it = buildPageList.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        // Any listed page number beyond the current page count makes ensurePages
                        // add pages before the reordering.
                        if (intValue > document.h.j()) {
                            PdfAnnotationHelper.ensurePages(intValue, document, editablePath, pages, pdfCopier);
                        }
                    }
                    document.G0(buildPageList);
                }
                // The actual writing of annotations and the finishing of the export happen in
                // PdfWriteCoroutine, launched on the scope from jq2.q(activity).
                qa4.F(jq2.q(activity), null, null,
                        new PdfWriteCoroutine(pdfAnnotationHelper, document, pdfCopier, filePages, pages, imgAnnotationsBounds, imgAnnMap, activity, outputFile, fileName, action, mode, extendedMode, null, 1), 3);
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
        } else {
            // Both lists are filled together and only for files that exist, so the same index in
            // each refers to the same image. A missing srcPath is stored as "".
            ArrayList imgPaths = new ArrayList<>();
            ArrayList otherSources = new ArrayList<>();
            pl5 rootElement = tg5.z(annotationJson);
            if (rootElement instanceof wk5 && rootElement.j().a.size() > 0) {
                int count = rootElement.j().a.size();
                for (int i = 0; i < count; i++) {
                    pl5 element = rootElement.j().r(i);
                    if (element != null && element instanceof om5) {
                        pl5 filenameElement = element.k().w("fileName");
                        if (filenameElement != null && filenameElement instanceof cn5) {
                            String filename = filenameElement.o();
                            if (filename.length() != 0) {
                                File file = new File(ScannerDirectories.getBaseDir(activity), filename);
                                if (file.exists()) {
                                    imgPaths.add(file);
                                    pl5 srcElement = element.k().w("srcPath");
                                    if (srcElement != null && srcElement instanceof cn5) {
                                        otherSources.add(srcElement.o());
                                    } else {
                                        otherSources.add("");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This PDF goes directly into the StorageUtils directory, not into savedPDF.
            if (sourceType.equals("IMAGE_PDF") && outputType.equals("PDF_STANDARD")) {
                FileOutputStream pdfOut = null;
                try {
                    File dir = StorageUtils.getDir(activity);
                    String outputName = DocScannerUtils2.sanitizeFileName(fileName, false) + ".pdf";
                    File output = new File(dir, DocScannerUtils2.uniqueFileName(dir.getPath(), outputName));
                    ma3 pdf = new ma3(do7.a(), 0.0F, 0.0F, 0.0F, 0.0F);
                    bzb.A(pdf, pdfOut = new FileOutputStream(output));
                    pdf.a();
                    Iterator iterator = imgPaths.iterator();
                    while (iterator.hasNext()) {
                        k45 imageData = k45.l(((File) iterator.next()).getPath());
                        // Before each image is added, it is scaled to fit a box built from the
                        // edges of pdf.d, adjusted by pdf.s() on the left, h on the bottom, f on
                        // the right and g on the top.
                        float rectLeft = pdf.s();
                        wl8 pageRect = pdf.d;
                        float rectBottom = pageRect.b + pdf.h;
                        float rectRight = pageRect.c - pdf.f;
                        float rectTop = pageRect.d - pdf.g;
                        ImageFitUtils.scaleToFit(new wl8(rectLeft, rectBottom, rectRight, rectTop), imageData, ScaleTypeOptions.SCALE_TYPE_DEFAULT);
                        pdf.b();
                        pdf.k(imageData);
                    }
                    // onExportDone runs only after the document is closed; on an exception it is
                    // never called and the stream is only closed quietly.
                    pdf.close();
                    PdfAnnotationHelper.onExportDone(activity, output, fileName, action, mode, extendedMode);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    DocScannerUtils2.closeQuietly(pdfOut);
                }
            } else if (ug5.f(mode, "MODIFY IN APP")) {
                // Only ResumableTask receives otherSources. Both tasks are launched on ft2.c from
                // the activity scope.
                if (extendedMode) {
                    uz5 scope = jq2.q(activity);
                    qa4.F(scope, ft2.c, null, new ResumableTask(imgPaths, otherSources, activity, fileName, null), 2);
                } else {
                    uz5 scope = jq2.q(activity);
                    qa4.F(scope, ft2.c, null, new ModifyTask(imgPaths, fileName, activity, null, 15), 2);
                }
            } else if (action.equals("SAVE")) {
                SafDocHelper safHelper = activity.safDocHelper;
                // The images are handed to SafCallback, which runs after the user answers the SAF
                // request.
                safHelper.requestSaf(new SafCallback(pdfAnnotationHelper, activity, imgPaths));
            } else {
                // Any action other than "SAVE" shares the collected images, then stores
                // lastActionTime and launches ShareCoroutine.
                SuccessInfoModel share = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.shared_successfully));
                share.setFileName(ModuleAppConfig.instance.getString(R.string.share));
                ShareUtils.shareFiles(activity, imgPaths, null, share, false);
                activity.lastActionTime = System.currentTimeMillis();
                qa4.F(jq2.q(activity), null, null, new ShareCoroutine(activity, null, 17), 3);
            }
        }
        return awa.a;
    }

}
