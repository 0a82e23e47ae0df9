package com.cv.bellafen.pdfeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.FolderListItem;

/**
 * The PDF editor's JS bridge: the page that WEditorActivity opens reaches the app through the
 * "JSInterface" object; a template it saves is listed in its history with its thumbnail and the
 * asset route the page loads it from, the user is told it is saved, and it is gone once removed;
 * an image the page asks for is picked in the gallery and put where the page asked (not loaded as a PDF);
 * the document the editor was opened on is told to the page by its name, and a font the page checks
 * is answered under its family name.
 */
@RunWith(HostTestRunner.class)
public class WEditorJsInterfaceTest {

    @Test
    public void savedTemplateIsListedInTheHistory() throws Exception {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WebView webView = editor.getWebView();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(webView).getJavascriptInterface("JSInterface");

        assertEquals("saved", bridge.downloadEditingJson("{\"pageInfo\": {\"thumbnail\": \"w_assets/shapes/a.png\"}, \"pages\": []}"));
        // the save step runs on the screen's main-thread scope: progress to 100, then the toast
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Templates Saved Successfully", ShadowToast.getTextOfLatestToast());
        JSONArray history = new JSONArray(bridge.getHistoryJsonList());
        assertEquals(1, history.length());
        String entry = history.getString(0);
        assertTrue(entry, entry.contains("w_assets/shapes/a.png"));
        assertTrue(entry, entry.contains("/w_asset_dir/template_jsons/editedJson"));

        String name = entry.substring(entry.indexOf("editedJson"), entry.indexOf(".json") + 5);
        assertEquals(0, new JSONArray(bridge.removeHistoryItem(name)).length());
    }

    @Test
    public void aTemplateThatCannotBeWrittenIsNotReportedSaved() throws Exception {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
        // a plain file stands where the templates' folder goes
        new File(unnamed.ScannerDirectories.getDataAssetDir(editor), "template_jsons").createNewFile();

        assertEquals("failed", bridge.downloadEditingJson("{\"pages\": []}"));
    }

    @Test
    public void aClipWithoutTextPastesNothing() {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/a")));

        assertEquals("", bridge.getPasteText());
    }

    @Test
    public void pickedImageIsAddedToThePage() throws Exception {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
        File image = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }

        bridge.openGallery("IMAGE_FOR_ADD_IN_PAGE");
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(image));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTION", picked));
        // the copy runs on the IO dispatcher, the page call on the main thread
        for (int i = 0; i < 50 && !String.valueOf(shadowOf(editor.getWebView()).getLastEvaluatedJavascript()).contains("closeTool"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("ea.appController.closeTool();", shadowOf(editor.getWebView()).getLastEvaluatedJavascript());
        // the image was copied where the page loads it from (/w_asset_dir_cache/editable_pdf/...)
        String[] copies = new File(unnamed.ScannerDirectories.getPdfEditorCacheDir(editor), "editable_pdf").list();
        assertEquals(1, copies.length);
    }

    @Test
    public void openedDocumentsNameIsToldToThePage() throws Exception {
        FolderListItem document = TestDocuments.scannedDocument("Bob's \"receipts\"", 1, 40, 60);
        Intent open = new Intent().putExtra("FOLDER_ID", document.documentId);
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class, open).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");

        JSONObject details = new JSONObject(bridge.getCurrentDocsDetails());
        assertEquals("Bob's \"receipts\"", details.getString("name"));
        assertEquals(document.documentId, details.getLong("folderId"));
    }

    @Test
    public void fontCheckAnswersUnderTheFamilyName() throws Exception {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
        byte[] font;
        try (InputStream in = editor.getAssets().open("fonts/MaterialIcons-Regular.ttf")) {
            font = in.readAllBytes();
        }
        // the page sends the font file's bytes as an object of index to byte (0..255)
        JSONObject bytes = new JSONObject();
        for (int i = 0; i < font.length; i++) {
            bytes.put(String.valueOf(i), font[i] & 0xFF);
        }

        String answer = bridge.checkFont(new JSONObject().put("fontBytes", bytes).put("fontFamily", "Open Sans").put("text", "Hi").toString());
        JSONObject glyphs = new JSONObject(answer).getJSONObject("Open Sans");
        assertTrue(answer, glyphs.has("H") && glyphs.has("i") && glyphs.has("7"));
    }
}
