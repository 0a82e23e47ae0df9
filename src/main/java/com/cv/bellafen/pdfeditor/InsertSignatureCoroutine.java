/*
 * Copies a signature image into the editable directory beside the PDF and hands it to the editor
 * page in the activity's WebView. invoke runs invokeSuspend at once on a fresh instance from
 * create. The body derives a /w_asset_dir_cache/ path from the copy and, by imageSelectMode,
 * either adds it as a new image of subType signature or swaps the source of the selected image. In
 * any other mode, null included, no insert script runs, yet closeTool is still sent.
 */
package com.cv.bellafen.pdfeditor;

import android.webkit.WebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InsertSignatureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WEditorActivity editorActivity;
    public final String pdfPath;
    /**
     * Passed in directly and read only when the body runs.
     */
    public final File imageFile;

    public InsertSignatureCoroutine(WEditorActivity activity, String pdfPath, File file, Continuation continuation) {
        super(2, continuation);
        this.editorActivity = activity;
        this.pdfPath = pdfPath;
        this.imageFile = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InsertSignatureCoroutine(this.editorActivity, this.pdfPath, this.imageFile, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InsertSignatureCoroutine coroutine = (InsertSignatureCoroutine) create(scope, (Continuation) completion);
        // Runs at once and always returns Unit, never the suspended marker.
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed Result is thrown here, before the file is copied.
        kotlin.ResultKt.throwOnFailure(value);
        String imageName = imageFile.getName();
        imageName = imageName.replace(" ", "");
        String copiedPath = WEditorActivity.copyToEditableDir(pdfPath, imageName);
        // Everything from the first "editable_pdf" is kept, so /data/x/editable_pdf/s.png gives
        // /w_asset_dir_cache/editable_pdf/s.png; a path without it makes substring(-1) throw.
        String fileName = "/w_asset_dir_cache/" + copiedPath.substring(copiedPath.indexOf("editable_pdf"));
        WEditorActivity.SelectImage selectImage = editorActivity.imageSelectMode;
        if (selectImage == WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_PAGE) {
            WebView webView = editorActivity.getWebView();
            StringBuilder addImage = new StringBuilder();
            addImage.append("ea.editorManager.editorTools().addImage('");
            addImage.append(escapeJs(fileName));
            addImage.append("', ");
            // Parsed leniently and appended as {"angle":0,"padding":0,"subType":"signature"}; the
            // subType marks the added image as a signature.
            JsonElement options = JsonParser.parseString("{\n            angle: 0,\n            padding: 0,\n            subType: \"signature\"\n        }");
            addImage.append(options.getAsJsonObject());
            addImage.append(");");
            String script = kotlin.text.StringsKt.trimIndent(addImage.toString());
            webView.evaluateJavascript(script, null);
        } else if (selectImage == WEditorActivity.SelectImage.IMAGE_FOR_REPLACE_IN_PAGE) {
            WebView webView = editorActivity.getWebView();
            StringBuilder modifyImgSrc = new StringBuilder();
            modifyImgSrc.append("ea.editorManager.editorTools().modifyImgSrc('");
            modifyImgSrc.append(escapeJs(fileName));
            modifyImgSrc.append("');");
            String script = kotlin.text.StringsKt.trimIndent(modifyImgSrc.toString());
            webView.evaluateJavascript(script, null);
        }
        editorActivity.getWebView().evaluateJavascript("ea.appController.closeTool();", null);
        return kotlin.Unit.INSTANCE;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Doubles backslashes before escaping quotes, so a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
