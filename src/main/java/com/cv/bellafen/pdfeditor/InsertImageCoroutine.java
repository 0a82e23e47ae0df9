/*
 * Copies a picked image into the editable directory beside the PDF, then tells the editor page in
 * the activity's WebView to use it, picking the script by the activity's current imageSelectMode.
 * invoke builds a fresh instance through create and runs invokeSuspend straight away. The body
 * reads the file from the shared fileHolder, derives a web path under /w_asset_dir_cache/ and
 * sends one call to the ea editor object for the chosen mode. A run that finishes without throwing
 * then sends closeTool. Values put into single-quoted script strings pass through escapeJs, and
 * checked exceptions leave through sneakyThrow.
 */
package com.cv.bellafen.pdfeditor;

import android.net.Uri;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

import unnamed.DocScannerUtils2;

public final class InsertImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WEditorActivity editorActivity;
    public final String pdfPath;
    /**
     * Holder shared with the creating code; its element is read only when the body runs, so the
     * File stored there by then is the one inserted.
     */
    public final Ref.ObjectRef fileHolder;
    /**
     * Picked URIs; read only in the page-creation mode, where the last entry supplies the new
     * page's name.
     */
    public final ArrayList uriList;

    public InsertImageCoroutine(WEditorActivity activity, String pdfPath, Ref.ObjectRef fileHolder, ArrayList uriList, Continuation continuation) {
        super(2, continuation);
        this.editorActivity = activity;
        this.pdfPath = pdfPath;
        this.fileHolder = fileHolder;
        this.uriList = uriList;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Passes the same captured values to a new instance bound to completion; invoke runs that
        // copy, not this one.
        return new InsertImageCoroutine(this.editorActivity, this.pdfPath, this.fileHolder, this.uriList, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body right away on a new instance and always returns Unit. The
        // COROUTINE_SUSPENDED value is never returned, so this call does not suspend.
        InsertImageCoroutine coroutine = (InsertImageCoroutine) create(scope, (Continuation) completion);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            // A failed Result passed in is thrown here, before any copying.
            kotlin.ResultKt.throwOnFailure(value);
            // fileHolder.element must hold a File. Otherwise this cast throws and the failure is
            // rethrown unchecked.
            String imageName = ((File) fileHolder.element).getName();
            // Spaces are dropped before the copy, so a file named "my pic.png" is stored as
            // "mypic.png".
            imageName = imageName.replace(" ", "");
            String copiedPath = WEditorActivity.copyToEditableDir(this.pdfPath, imageName);
            // Keeps copiedPath from the first "editable_pdf" on, so /data/x/editable_pdf/a.png
            // gives /w_asset_dir_cache/editable_pdf/a.png; a copiedPath without "editable_pdf"
            // makes indexOf return -1 and substring throw.
            String fileName = "/w_asset_dir_cache/" + copiedPath.substring(copiedPath.indexOf("editable_pdf"));
            WEditorActivity.SelectImage selectImage = editorActivity.imageSelectMode;
            // A null imageSelectMode makes this enum switch throw NullPointerException, so no
            // script is sent, not even closeTool.
            switch (selectImage) {
                case IMAGE_FOR_ADD_IN_PAGE:
                    StringBuilder addImage = new StringBuilder();
                    addImage.append("ea.editorManager.editorTools().addImage('");
                    addImage.append(escapeJs(fileName));
                    addImage.append("', ");
                    // Gson parses this leniently, so the unquoted keys are accepted, and the
                    // object is appended as compact JSON:
                    // {"angle":0,"padding":0,"subType":"image"}.
                    JsonElement options = JsonParser.parseString("{\n            angle: 0,\n            padding: 0,\n            subType: \"image\"\n        }");
                    addImage.append(options.getAsJsonObject());
                    addImage.append(");");
                    String addImageScript = kotlin.text.StringsKt.trimIndent(addImage.toString());
                    editorActivity.getWebView().evaluateJavascript(addImageScript, null);
                    break;
                case IMAGE_FOR_PAGE_CREATION:
                    ArrayList uris = uriList;
                    // Takes the last URI in the list. A null list gives null, and so does an index
                    // that getOrNull does not resolve.
                    Uri lastImageUri = uris != null ? (Uri) kotlin.collections.CollectionsKt.getOrNull(uris, uris.size() - 1) : null;
                    String imageFileName = DocScannerUtils2.getFileNameFromUri(editorActivity, lastImageUri);
                    // Strips extension text from the picked file's display name to use as the page
                    // name, so scan.png becomes scan.
                    String sanitizedFileName = imageFileName.replace(".jpg", "").replace(".png", "").replace("jpeg", "");
                    ArrayList imagePaths = new ArrayList();
                    imagePaths.add(fileName);
                    // The single path is wrapped in a JSON array, which is then passed to the page
                    // as one quoted string argument.
                    JSONArray jsonArray = new JSONArray(imagePaths.toArray(new String[0]));
                    String fileList = jsonArray.toString();
                    StringBuilder createPage = new StringBuilder();
                    createPage.append("ea.editorManager.exportHelper.createPageWithImageList('");
                    createPage.append(escapeJs(fileList));
                    createPage.append("', '");
                    createPage.append(escapeJs(sanitizedFileName));
                    createPage.append("');");
                    editorActivity.getWebView().evaluateJavascript(createPage.toString(), null);
                    break;
                case IMAGE_FOR_PAGE_ADDITION:
                    editorActivity.getWebView().evaluateJavascript("ea.editorManager.exportHelper.addPageWithImage('" + escapeJs(fileName) + "');", null);
                    break;
                case IMAGE_FOR_REPLACE_IN_PAGE:
                    StringBuilder modifyImgSrc = new StringBuilder();
                    modifyImgSrc.append("ea.editorManager.editorTools().modifyImgSrc('");
                    modifyImgSrc.append(escapeJs(fileName));
                    modifyImgSrc.append("');");
                    String modifyImgSrcScript = kotlin.text.StringsKt.trimIndent(modifyImgSrc.toString());
                    editorActivity.getWebView().evaluateJavascript(modifyImgSrcScript, null);
                    break;
                case IMAGE_FOR_ADD_IN_PATTERN:
                    StringBuilder setPattern = new StringBuilder();
                    setPattern.append("ea.editorManager.editorTools().setPattern('");
                    setPattern.append(escapeJs(fileName));
                    setPattern.append("');");
                    String setPatternScript = kotlin.text.StringsKt.trimIndent(setPattern.toString());
                    editorActivity.getWebView().evaluateJavascript(setPatternScript, null);
                    break;
                case IMAGE_FOR_ADD_IN_CANVAS_BACKGROUND:
                    StringBuilder setCanvasBg = new StringBuilder();
                    setCanvasBg.append("ea.editorManager.editorTools().setBackgroundImage('");
                    setCanvasBg.append(escapeJs(fileName));
                    setCanvasBg.append("');");
                    String setCanvasBgScript = kotlin.text.StringsKt.trimIndent(setCanvasBg.toString());
                    editorActivity.getWebView().evaluateJavascript(setCanvasBgScript, null);
                    break;
            }
            // Sent after whichever case ran, and also when the mode matches none of the six cases.
            editorActivity.getWebView().evaluateJavascript("ea.appController.closeTool();", null);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the ones added before quotes are not doubled again:
        // a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
