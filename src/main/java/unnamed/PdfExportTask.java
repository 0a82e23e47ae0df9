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

public final class PdfExportTask extends c4a implements uj4 {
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
            boolean inApp, sb2 continuation) {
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
    public final sb2 create(Object value, sb2 continuation) {
        return new PdfExportTask(this.$filePath, this.$pdfViewerObject, this.$pdfJson, this.$pdfType,
                this.$exportFormat, this.$action, this.$fileName, this.$keepPages, this.$shareMode,
                this.$inApp, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PdfExportTask task = (PdfExportTask) create(scope, (sb2) continuation);
        gva unit = gva.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        lo4.S(result);
        String filePath = this.$filePath;
        String annotFilePath;
        if (filePath.length() > 0) {
            File rootDir = ScannerDirectories.getRootDir(ModuleAppConfig.instance);
            File editableDir = new File(rootDir, "editable_pdf");
            if (!editableDir.exists() && !editableDir.mkdirs()) {
                MessageLogger.log(h0b.C("Unable to create SignatureDir Directory ", editableDir.getPath()));
                return null;
            }
            String editableName = filePath.substring(ey9.C0(6, filePath, "/") + 1);
            annotFilePath = new File(editableDir.getPath(), editableName).getPath();
        } else {
            annotFilePath = "";
        }
        PdfHelper pdfHelper = new PdfHelper(21);
        WEditorActivity activity = this.$pdfViewerObject.activity;
        if (this.$exportFormat.equals("PDF") && this.$pdfType.equals("PDF_STANDARD")) {
            File savedDir = new File(h0b.n(ScannerDirectories.getRootDir(activity).getPath(), "/savedPDF"));
            if (!savedDir.exists() && !savedDir.mkdirs()) {
                savedDir = null;
            }
            String annotPdfPath = new File(savedDir.getAbsolutePath(), "annot.pdf").getPath();
            // Drop existing PDF annotations that are hit by "whitener" rectangles of the edited pages
            try {
                el5 pagesElement = ara.H(this.$pdfJson).k().x("pages");
                if (pagesElement != null) {
                    mk5 pages = pagesElement.j();
                    nw7 reader = new nw7(annotFilePath);
                    FileOutputStream stream = new FileOutputStream(annotPdfPath);
                    vp5 stamper = new vp5(reader, stream);
                    int pageCount = reader.h.j();
                    boolean removed = false;
                    for (int pageNo = 1; pageNo <= pageCount; pageNo++) {
                        dm5 page = null;
                        int entryCount = pages.a.size();
                        for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                            el5 entry = pages.r(entryIndex);
                            el5 pageNoElement;
                            int entryPageNo;
                            if (entry != null && (pageNoElement = entry.k().w("pdfPageNo")) != null) {
                                entryPageNo = pageNoElement.i();
                            } else {
                                entryPageNo = -1;
                            }
                            if (pageNo == entryPageNo) {
                                page = entry.k();
                                break;
                            }
                        }
                        gt7 content = ((uw7) stamper.b).B(pageNo);
                        if (page == null) {
                            continue;
                        }
                        el5 scaleElement = page.w("pdfRenderScale");
                        if (scaleElement == null) {
                            continue;
                        }
                        float renderScale = scaleElement.g();
                        double inverseScale = 1.0F / renderScale;
                        ml transform = new ml();
                        transform.a = inverseScale;
                        transform.b = inverseScale;
                        content.Z(transform);
                        el5 jsonElement = page.w("json");
                        if (jsonElement == null) {
                            continue;
                        }
                        el5 objectsElement = ara.H(jsonElement.o()).k().w("objects");
                        if (objectsElement == null) {
                            continue;
                        }
                        mk5 objects = objectsElement.j();
                        st7 pageDict = reader.A(pageNo);
                        at7 annots = pageDict.j(gv7.k);
                        int objectCount = objects.a.size();
                        for (int objectIndex = 0; objectIndex < objectCount; objectIndex++) {
                            el5 objectElement = objects.r(objectIndex);
                            if (objectElement == null) {
                                continue;
                            }
                            dm5 object = objectElement.k();
                            el5 typeElement = object.w("type");
                            String type = typeElement != null ? typeElement.o() : null;
                            if (!ig5.e(type, "rect")) {
                                continue;
                            }
                            el5 subTypeElement = object.w("subType");
                            String subType = subTypeElement != null ? subTypeElement.o() : null;
                            if (!ig5.e(subType, "whitener")) {
                                continue;
                            }
                            float scaleX = PdfHelper.getNumberOrOne(object, "scaleX");
                            float scaleY = PdfHelper.getNumberOrOne(object, "scaleY");
                            el5 boundingElement = object.w("boundingRect");
                            dm5 boundingRect = boundingElement != null ? boundingElement.k() : null;
                            el5 widthElement;
                            float width;
                            if (boundingRect != null && (widthElement = boundingRect.w("width")) != null) {
                                width = widthElement.g();
                            } else {
                                width = PdfHelper.getNumberOrOne(object, "width") * scaleX;
                            }
                            el5 heightElement;
                            float height;
                            if (boundingRect != null && (heightElement = boundingRect.w("height")) != null) {
                                height = heightElement.g();
                            } else {
                                height = PdfHelper.getNumberOrOne(object, "height") * scaleY;
                            }
                            el5 leftElement;
                            float left;
                            if (boundingRect != null && (leftElement = boundingRect.w("left")) != null) {
                                left = leftElement.g();
                            } else {
                                left = PdfHelper.getNumberOrOne(object, "left");
                            }
                            el5 topElement;
                            float top;
                            if (boundingRect != null && (topElement = boundingRect.w("top")) != null) {
                                top = topElement.g();
                            } else {
                                top = PdfHelper.getNumberOrOne(object, "top");
                            }
                            // PDF coordinates start at the bottom of the page
                            float bottom = reader.J(pageNo).e() * renderScale - top - height;
                            el5 optionElement = object.w("annotOption");
                            String option = optionElement != null ? optionElement.o() : null;
                            if (annots == null) {
                                continue;
                            }
                            ArrayList annotList = annots.c;
                            for (int annotIndex = 0; annotIndex < annotList.size(); annotIndex++) {
                                kv7 annot = annots.n(annotIndex);
                                st7 annotDict = annot != null && annot.b() ? (st7) annot : null;
                                at7 rect = annotDict.j(gv7.C2);
                                if (rect == null || rect.c.size() != 4) {
                                    continue;
                                }
                                float rectLeft = (float) rect.m(0).c;
                                float rectBottom = (float) rect.m(1).c;
                                float rectRight = (float) rect.m(2).c;
                                float rectTop = (float) rect.m(3).c;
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
                            if (annotList.isEmpty()) {
                                pageDict.r(gv7.k);
                            }
                        }
                    }
                    stamper.j();
                    if (removed) {
                        annotFilePath = annotPdfPath;
                    } else {
                        System.out.println("Annotations removed successfully.");
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
            try {
                dm5 root = ara.H(this.$pdfJson).k();
                LinkedHashMap pageData = new LinkedHashMap<>();
                LinkedHashMap pageExtras = new LinkedHashMap<>();
                PdfHelper.collectPageData(root, pageData, pageExtras);
                File outputDir = new File(ScannerDirectories.getRootDir(activity).getPath() + "/savedPDF");
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    outputDir = null;
                }
                nw7 outputReader;
                File outputFile;
                if (TextUtils.isEmpty(annotFilePath)) {
                    // No source PDF: start from a blank document sized from the JSON
                    ep7 pageSize = PdfHelper.getPageSize(root);
                    float sizeFirst = ((Number) pageSize.a).floatValue();
                    float sizeSecond = ((Number) pageSize.b).floatValue();
                    outputFile = new File(outputDir.getAbsolutePath(), this.$fileName + ".pdf");
                    String outputPath = outputFile.getAbsolutePath();
                    PdfHelper.createBlankPdf(outputPath, sizeSecond, sizeFirst);
                    if (TextUtils.isEmpty(outputPath)) {
                        return gva.a;
                    }
                    outputReader = new nw7(new FileInputStream(outputPath));
                } else {
                    outputReader = new nw7(new FileInputStream(annotFilePath));
                    outputFile = new File(outputDir.getAbsolutePath(), this.$fileName + ".pdf");
                }
                FileOutputStream outputStream = new FileOutputStream(outputFile.getPath());
                vp5 outputStamper = new vp5(outputReader, outputStream);
                mk5 pages = root.x("pages");
                int pageCount = pages.a.size();
                PdfHelper.addPages(pageCount, outputReader, annotFilePath, pages, outputStamper);
                if (!TextUtils.isEmpty(annotFilePath)) {
                    int readerPageCount = outputReader.h.j();
                    ArrayList pageOrder = PdfHelper.getPageOrder(
                            pageCount >= readerPageCount ? pageCount : readerPageCount, pageCount, pages,
                            this.$keepPages);
                    for (Number number : (ArrayList<Number>) pageOrder) {
                        int pageNo = number.intValue();
                        if (pageNo > outputReader.h.j()) {
                            PdfHelper.addPages(pageNo, outputReader, annotFilePath, pages, outputStamper);
                        }
                    }
                    outputReader.G0(pageOrder);
                }
                ig5.S(jj6.F(activity), null, null,
                        new PdfOverlayRenderTask(pdfHelper, outputReader, outputStamper, pageCount, pages, pageData,
                                pageExtras, activity, outputFile, this.$fileName, this.$action, this.$shareMode,
                                this.$inApp, null, 1), 3);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        } else {
            ArrayList files = new ArrayList<>();
            ArrayList sourcePaths = new ArrayList<>();
            el5 json = ara.H(this.$pdfJson);
            if (json instanceof mk5 && json.j().a.size() > 0) {
                int size = json.j().a.size();
                for (int i = 0; i < size; i++) {
                    el5 item = json.j().r(i);
                    if (item != null && item instanceof dm5) {
                        el5 fileNameElement = item.k().w("fileName");
                        if (fileNameElement != null && fileNameElement instanceof rm5) {
                            String name = fileNameElement.o();
                            if (name.length() != 0) {
                                File rootDir = ScannerDirectories.getRootDir(activity);
                                File file = new File(rootDir, name);
                                if (file.exists() && isInsideDir(rootDir, file)) {
                                    files.add(file);
                                    el5 srcPathElement = item.k().w("srcPath");
                                    if (srcPathElement != null && srcPathElement instanceof rm5) {
                                        sourcePaths.add(srcPathElement.o());
                                    } else {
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
                    File rootDir = ScannerDirectories.getRootDir(ModuleAppConfig.instance);
                    File outputFile = new File(rootDir, this.$fileName + ".pdf");
                    ha3 document = new ha3(sn7.a(), 0.0F, 0.0F, 0.0F, 0.0F);
                    fx7.u(document, new FileOutputStream(outputFile));
                    document.a();
                    Iterator iterator = files.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        d45 image = d45.l(((File) next).getPath());
                        float left = document.s();
                        fl8 pageSize = document.d;
                        float bottom = pageSize.b + document.h;
                        float right = pageSize.c - document.f;
                        float top = pageSize.d - document.g;
                        ImageFitHelper.fitImage(new fl8(left, bottom, right, top), image,
                                ScaleTypeOptions.SCALE_TYPE_DEFAULT);
                        document.b();
                        document.k(image);
                    }
                    document.close();
                    PdfHelper.handleExportedFile(activity, outputFile, this.$fileName, this.$action, this.$shareMode,
                            this.$inApp);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            } else if (ig5.e(this.$shareMode, "MODIFY IN APP")) {
                if (this.$inApp) {
                    jz5 scope = jj6.F(activity);
                    nu2 dispatcher = p73.a;
                    ig5.S(scope, zs2.c, null, new InAppModifyTask(files, sourcePaths, activity, this.$fileName, null), 2);
                } else {
                    jz5 scope = jj6.F(activity);
                    nu2 dispatcher = p73.a;
                    ig5.S(scope, zs2.c, null, new FilesActionTask(files, this.$fileName, activity, null, 15), 2);
                }
            } else if (this.$action.equals("SAVE")) {
                SafDocHelper safDocHelper = activity.safDocHelper;
                safDocHelper.save(new SafSaveCallback(pdfHelper, activity, files));
            } else {
                String message = ModuleAppConfig.instance.getString(R.string.shared_successfully);
                SuccessInfoModel model = new SuccessInfoModel(message);
                model.setFileName(ModuleAppConfig.instance.getString(R.string.share));
                ShareHelper.shareFiles(activity, files, null, model, false);
                activity.lastShareTime = System.currentTimeMillis();
                ig5.S(jj6.F(activity), null, null, new ActivityTask(activity, null, 17), 3);
            }
        }
        return gva.a;
    }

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
