package com.cv.bellafen.pdfeditor;

import android.webkit.WebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that places or swaps a signature image in the WebView editor, based on the
 * activity's selectImage.
 */
public final class InsertSignatureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WEditorActivity editorActivity;
    public final String pdfPath;
    public final File imageFile;

    /**
     * Fields are set before super(), so create() can clone them.
     */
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
    public final Object invoke(Object val1, Object val2) {
        InsertSignatureCoroutine coroutine = (InsertSignatureCoroutine) create(val1, (Continuation) val2);
        // Runs at once and always returns Unit, never the suspended marker.
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        String webAssetDirContentUri = imageFile.getName();
        // Spaces are dropped from the name before the asset path is built.
        webAssetDirContentUri = webAssetDirContentUri.replace(" ", "");
        String touchNewFileFromFile = WEditorActivity.copyToEditableDir(pdfPath, webAssetDirContentUri);
        // The path is cut at "editable_pdf" and prefixed with the cache directory. For example,
        // ".../editable_pdf/s.png" becomes "/w_asset_dir_cache/editable_pdf/s.png".
        String fileName = "/w_asset_dir_cache/" + touchNewFileFromFile.substring(touchNewFileFromFile.indexOf("editable_pdf"));
        WEditorActivity w_EditorActivity = editorActivity;
        WEditorActivity.SelectImage selectImage = w_EditorActivity.imageSelectMode;
        if (selectImage == WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_PAGE) {
            WebView webView = w_EditorActivity.getWebView();
            StringBuilder sb = new StringBuilder();
            sb.append("ea.editorManager.editorTools().addImage('");
            sb.append(escapeJs(fileName));
            sb.append("', ");
            // subType "signature" is the only difference from the plain image insert.
            JsonElement options = JsonParser.parseString("{\n            angle: 0,\n            padding: 0,\n            subType: \"signature\"\n        }");
            sb.append(options.getAsJsonObject());
            sb.append(");");
            String indentText = kotlin.text.StringsKt.trimIndent(sb.toString());
            webView.evaluateJavascript(indentText, null);
        } else if (selectImage == WEditorActivity.SelectImage.IMAGE_FOR_REPLACE_IN_PAGE) {
            WebView webView2 = w_EditorActivity.getWebView();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("ea.editorManager.editorTools().modifyImgSrc('");
            sb2.append(escapeJs(fileName));
            sb2.append("');");
            String indentText2 = kotlin.text.StringsKt.trimIndent(sb2.toString());
            webView2.evaluateJavascript(indentText2, null);
        }
        // Closes the tool in every mode, after any image command has been sent.
        editorActivity.getWebView().evaluateJavascript("ea.appController.closeTool();", null);
        return kotlin.Unit.INSTANCE;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the escapes added for quotes are not doubled.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
