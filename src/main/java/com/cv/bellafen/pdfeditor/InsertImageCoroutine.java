package com.cv.bellafen.pdfeditor;

import android.net.Uri;
import android.webkit.WebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

import unnamed.DocScannerUtils2;

/**
 * Coroutine body that turns the chosen image file into an editor path and sends one JavaScript
 * command to the WebView, chosen by the activity's current selectImage mode.
 */
public final class InsertImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WEditorActivity editorActivity;
    public final String pdfPath;
    public final Ref.ObjectRef fileHolder;
    public final ArrayList uriList;

    /**
     * Fields are assigned before super(), so create() can copy them into a fresh instance.
     */
    public InsertImageCoroutine(WEditorActivity activity, String pdfPath, Ref.ObjectRef fileHolder, ArrayList uriList, Continuation continuation) {
        super(2, continuation);
        this.editorActivity = activity;
        this.pdfPath = pdfPath;
        this.fileHolder = fileHolder;
        this.uriList = uriList;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InsertImageCoroutine(this.editorActivity, this.pdfPath, this.fileHolder, this.uriList, completion);
    }

    @Override
    public final Object invoke(Object val1, Object val2) {
        // Runs the body right away on a new instance and always returns Unit. The
        // COROUTINE_SUSPENDED value is never returned, so this call does not suspend.
        InsertImageCoroutine coroutine = (InsertImageCoroutine) create(val1, (Continuation) val2);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(value);
            // fileHolder.element must hold a File. Otherwise this cast throws and the failure is
            // rethrown unchecked.
            String webAssetDirContentUri = ((File) fileHolder.element).getName();
            // Spaces are removed from the name before the asset path is built, so the resulting
            // path has no spaces in it.
            webAssetDirContentUri = webAssetDirContentUri.replace(" ", "");
            String touchNewFileFromFile = WEditorActivity.copyToEditableDir(this.pdfPath, webAssetDirContentUri);
            // Keeps the asset path from "editable_pdf" onward, after the cache prefix. For
            // example, ".../x/editable_pdf/a.png" becomes "/w_asset_dir_cache/editable_pdf/a.png".
            String fileName = "/w_asset_dir_cache/" + touchNewFileFromFile.substring(touchNewFileFromFile.indexOf("editable_pdf"));
            WEditorActivity w_EditorActivity = editorActivity;
            WEditorActivity.SelectImage selectImage = w_EditorActivity.imageSelectMode;
            // A null selectImage throws a NullPointerException here. For modes with no case, only
            // closeTool below runs.
            switch (selectImage) {
                case IMAGE_FOR_ADD_IN_PAGE:
                    WebView webView = w_EditorActivity.getWebView();
                    StringBuilder sb = new StringBuilder();
                    sb.append("ea.editorManager.editorTools().addImage('");
                    sb.append(escapeJs(fileName));
                    sb.append("', ");
                    JsonElement options = JsonParser.parseString("{\n            angle: 0,\n            padding: 0,\n            subType: \"image\"\n        }");
                    sb.append(options.getAsJsonObject());
                    sb.append(");");
                    String indentText = kotlin.text.StringsKt.trimIndent(sb.toString());
                    webView.evaluateJavascript(indentText, null);
                    break;
                case IMAGE_FOR_PAGE_CREATION:
                    ArrayList uris = uriList;
                    // Takes the last URI in the list. A null list gives null, and so does an index
                    // that getOrNull does not resolve.
                    Uri lastImageUri = uris != null ? (Uri) kotlin.collections.CollectionsKt.getOrNull(uris, uris.size() - 1) : null;
                    String loadLocalImageUri = DocScannerUtils2.getFileNameFromUri(w_EditorActivity, lastImageUri);
                    // Strips ".jpg", ".png" and "jpeg" so that the page is named after the file
                    // without its extension. Stripping "jpeg" with no dot means "a.jpeg" becomes
                    // "a.".
                    String sanitizedFileName = loadLocalImageUri.replace(".jpg", "").replace(".png", "").replace("jpeg", "");
                    ArrayList largeImageUris = new ArrayList();
                    largeImageUris.add(fileName);
                    // The single path is wrapped in a JSON array because createPageWithImageList
                    // takes a list. The JSON text is then escaped again so it fits inside the
                    // quotes.
                    JSONArray jsonArray = new JSONArray(largeImageUris.toArray(new String[0]));
                    String fileList = jsonArray.toString();
                    StringBuilder uriToEvaluate = new StringBuilder();
                    uriToEvaluate.append("ea.editorManager.exportHelper.createPageWithImageList('");
                    uriToEvaluate.append(escapeJs(fileList));
                    uriToEvaluate.append("', '");
                    uriToEvaluate.append(escapeJs(sanitizedFileName));
                    uriToEvaluate.append("');");
                    w_EditorActivity.getWebView().evaluateJavascript(uriToEvaluate.toString(), null);
                    break;
                case IMAGE_FOR_PAGE_ADDITION:
                    w_EditorActivity.getWebView().evaluateJavascript("ea.editorManager.exportHelper.addPageWithImage('" + escapeJs(fileName) + "');", null);
                    break;
                case IMAGE_FOR_REPLACE_IN_PAGE:
                    WebView webView2 = w_EditorActivity.getWebView();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("ea.editorManager.editorTools().modifyImgSrc('");
                    sb2.append(escapeJs(fileName));
                    sb2.append("');");
                    String indentText2 = kotlin.text.StringsKt.trimIndent(sb2.toString());
                    webView2.evaluateJavascript(indentText2, null);
                    break;
                case IMAGE_FOR_ADD_IN_PATTERN:
                    WebView webView3 = w_EditorActivity.getWebView();
                    StringBuilder setPattern = new StringBuilder();
                    setPattern.append("ea.editorManager.editorTools().setPattern('");
                    setPattern.append(escapeJs(fileName));
                    setPattern.append("');");
                    String indentText3 = kotlin.text.StringsKt.trimIndent(setPattern.toString());
                    webView3.evaluateJavascript(indentText3, null);
                    break;
                case IMAGE_FOR_ADD_IN_CANVAS_BACKGROUND:
                    WebView webView4 = w_EditorActivity.getWebView();
                    StringBuilder setCanvasBg = new StringBuilder();
                    setCanvasBg.append("ea.editorManager.editorTools().setBackgroundImage('");
                    setCanvasBg.append(escapeJs(fileName));
                    setCanvasBg.append("');");
                    String indentText4 = kotlin.text.StringsKt.trimIndent(setCanvasBg.toString());
                    webView4.evaluateJavascript(indentText4, null);
                    break;
            }
            // Runs after every mode, including modes with no case, so the tool always closes.
            editorActivity.getWebView().evaluateJavascript("ea.appController.closeTool();", null);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            // Checked exceptions such as JSONException leave this method without being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes must be escaped before quotes. Otherwise the backslash added in front of
        // each quote would be doubled as well.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through without being declared. The
        // RuntimeException return type is there only so callers can write "throw".
        throw (T) thrown;
    }
}
