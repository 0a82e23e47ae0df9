package com.cv.bellafen.pdfeditor;

import android.webkit.WebView;

import java.io.File;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ara;
import unnamed.c4a;
import unnamed.ey9;
import unnamed.fy9;
import unnamed.gva;
import unnamed.lo4;
import unnamed.ly9;
import unnamed.sb2;
import unnamed.uj4;

/**
 * Coroutine body that places or swaps a signature image in the WebView editor, based on the
 * activity's selectImage.
 */
public final class InsertSignatureCoroutine extends c4a implements uj4 {
    public final WEditorActivity editorActivity;
    public final String pdfPath;
    public final File imageFile;

    /**
     * Fields are set before super(), so create() can clone them.
     */
    public InsertSignatureCoroutine(WEditorActivity activity, String pdfPath, File file, sb2 continuation) {
        this.editorActivity = activity;
        this.pdfPath = pdfPath;
        this.imageFile = file;
        super(2, continuation);
    }

    @Override
    public final sb2 create(Object value, sb2 completion) {
        return new InsertSignatureCoroutine(this.editorActivity, this.pdfPath, this.imageFile, completion);
    }

    @Override
    public final Object invoke(Object val1, Object val2) {
        InsertSignatureCoroutine coroutine = (InsertSignatureCoroutine) create(val1, (sb2) val2);
        // Runs at once and always returns gva.a, never the suspended marker.
        coroutine.invokeSuspend(gva.a);
        return gva.a;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        lo4.S(value);
        String webAssetDirContentUri = imageFile.getName();
        // Spaces are dropped from the name before the asset path is built.
        webAssetDirContentUri = ly9.l0(webAssetDirContentUri, " ", "");
        String touchNewFileFromFile = WEditorActivity.getAssetFilePath(pdfPath, webAssetDirContentUri);
        // The path is cut at "editable_pdf" and prefixed with the cache directory. For example,
        // ".../editable_pdf/s.png" becomes "/w_asset_dir_cache/editable_pdf/s.png".
        String fileName = "/w_asset_dir_cache/" + touchNewFileFromFile.substring(ey9.y0(touchNewFileFromFile, "editable_pdf", 0, false, 6));
        WEditorActivity w_EditorActivity = editorActivity;
        WEditorActivity.SelectImage selectImage = w_EditorActivity.selectImage;
        if (selectImage == WEditorActivity.SelectImage.IMAGE_FOR_ADD_IN_PAGE) {
            WebView webView = w_EditorActivity.getWebView();
            StringBuilder sb = new StringBuilder();
            sb.append("ea.editorManager.editorTools().addImage('");
            sb.append(escapeJs(fileName));
            sb.append("', ");
            // subType "signature" is the only difference from the plain image insert.
            ara options = ara.H("{\n            angle: 0,\n            padding: 0,\n            subType: \"signature\"\n        }");
            sb.append(options.k());
            sb.append(");");
            String indentText = fy9.b0(sb.toString());
            webView.evaluateJavascript(indentText, null);
        } else if (selectImage == WEditorActivity.SelectImage.IMAGE_FOR_REPLACE_IN_PAGE) {
            WebView webView2 = w_EditorActivity.getWebView();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("ea.editorManager.editorTools().modifyImgSrc('");
            sb2.append(escapeJs(fileName));
            sb2.append("');");
            String indentText2 = fy9.b0(sb2.toString());
            webView2.evaluateJavascript(indentText2, null);
        }
        // Closes the tool in every mode, after any image command has been sent.
        editorActivity.getWebView().evaluateJavascript("ea.appController.closeTool();", null);
        return gva.a;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the escapes added for quotes are not doubled.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
