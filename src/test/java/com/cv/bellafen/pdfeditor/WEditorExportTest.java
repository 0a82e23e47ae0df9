/*
 * Robolectric tests of the PDF editor's save path. They build WEditorActivity, take the
 * WEditorJsInterface registered on its WebView as "JSInterface", and call saveShareFileLists the
 * way the page would. Saving finishes off the test's thread, so the waits poll at most 200 times,
 * 50 ms apart (about 10 s), idling the main looper until the success toast appears. Results are
 * read back with PdfReader from the savedPDF folder under the scanner base directory, or from the
 * app's files and database.
 */
package com.cv.bellafen.pdfeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.ScannerDirectories;

/**
 * The PDF editor's export: the page hands its edited pages to the "JSInterface" object
 * (saveShareFileLists); the app draws each page's edits over a new PDF (here a red page background)
 * and, for "save, modify in app", keeps it as a new document and says so. Edited page images handed
 * over the same way replace the app's pages they came from, and other pages come in as a new document.
 */
@RunWith(HostTestRunner.class)
public class WEditorExportTest {

    @Test
    public void editedPagesAreDrawnAndSavedInTheApp() throws Exception {
        // One 600 x 800 page at render scale 1; its "json" field is itself a JSON string, escaped
        // a second time, with a red background and no objects.
        String pages = "{\"pages\":[{\"width\":600,\"height\":800,\"pdfRenderScale\":1,"
                + "\"json\":\"{\\\"background\\\":\\\"#ff0000\\\",\\\"objects\\\":[]}\"}]}";
        WEditorActivity editor = save(pages, "Edited");

        assertEquals("Document Saved Successfully", ShadowToast.getTextOfLatestToast());
        File output = new File(ScannerDirectories.getBaseDir(editor) + "/savedPDF", "Edited.pdf");
        PdfReader reader = new PdfReader(output.getPath());
        assertEquals(1, reader.getNumberOfPages());
        String content = new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
        // "1 0 0 rg" is the PDF operator that sets the fill colour to RGB (1, 0, 0), so the red
        // background was drawn.
        assertTrue(content, content.contains("1 0 0 rg"));
        reader.close();
    }

    @Test
    public void aPageBackgroundDrawnAtRenderScaleTwoCoversTheWholePage() throws Exception {
        String pages = "{\"pages\":[{\"width\":600,\"height\":800,\"pdfRenderScale\":2,"
                + "\"json\":\"{\\\"background\\\":\\\"#ff0000\\\",\\\"objects\\\":[]}\"}]}";
        WEditorActivity editor = save(pages, "Scaled");

        PdfReader reader = new PdfReader(new File(ScannerDirectories.getBaseDir(editor) + "/savedPDF", "Scaled.pdf").getPath());
        String content = new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
        // The editor's units are half points here (cm 0.5): the page is 1200 x 1600 of them.
        assertTrue(content, content.contains("0 1600 1200 -1600 re"));
        reader.close();
    }

    @Test
    public void aTextInAWebFontThatCannotBeFetchedIsStillSaved() throws Exception {
        String text = "{'type':'text','fontFamily':'Roboto','text':'Hello','fontSize':20,'left':50,'top':50,'fill':'#000000',"
                + "'fontWeight':'normal','fontStyle':'normal','linethrough':false,'underline':false,'textAlign':'left',"
                + "'lineHeight':1.16,'width':200,'height':30}";
        // Gson reads the single-quoted text leniently and writes it back as standard JSON.
        String json = JsonParser.parseString("{'background':'','objects':[" + text + "]}").toString();
        // Offline: nothing answers at the font's address.
        String pages = "{'pages':[{'width':600,'height':800,'pdfRenderScale':1,'json':" + new JsonPrimitive(json) + "}],"
                + "'fontsData':{'Roboto':'http://127.0.0.1:1/Roboto.ttf'}}";
        WEditorActivity editor = save(pages, "Offline");

        assertEquals("Document Saved Successfully", ShadowToast.getTextOfLatestToast());
        PdfReader reader = new PdfReader(new File(ScannerDirectories.getBaseDir(editor) + "/savedPDF", "Offline.pdf").getPath());
        // The word must come out of the saved page as extractable text, even though the font could
        // not be fetched.
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Hello"));
        reader.close();
    }

    @Test
    public void aSaveToTheDeviceWithNoDocumentIsToldItFailed() {
        // Built with no intent, so no document is held.
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        // Answers request 444 with RESULT_OK and an empty intent; the editor must tell the page
        // that the save failed rather than claim success.
        editor.onActivityResult(444, Activity.RESULT_OK, new Intent());
        assertEquals("ea.appController.closeSaveShareLoadingBar(false);", shadowOf(editor.getWebView()).getLastEvaluatedJavascript());
    }

    @Test
    public void editedImagesReplaceTheirAppPagesAndOtherPagesComeInAsANewDocument() throws Exception {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
        // A file in the scanned images directory plays an app page; its bytes are text, since only
        // byte equality is checked.
        File appPage = new File(ScannerDirectories.getScannedImagesDir(editor), "7_1.jpg");
        Files.write(appPage.toPath(), "page".getBytes(StandardCharsets.UTF_8));
        // A file outside the app, in the public Pictures directory.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "holiday.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        // the page hands over each edited image, then the list of them with the image each came from
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 8 x 8 JPEG at quality 90, handed over as a base64 data URL, as the page would.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String dataUrl = "data:image/jpeg;base64," + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        // Each edited image is stored under its file name in the PDF editor's cache, where it is
        // read back below.
        bridge.getImageBytes("edited1.jpg", dataUrl, "jpeg");
        bridge.getImageBytes("edited2.jpg", dataUrl, "jpeg");
        JsonArray pages = new JsonArray();
        // Each entry pairs an edited image's name with the path of the file it came from.
        for (String[] page : new String[][]{{"edited1.jpg", appPage.getPath()}, {"edited2.jpg", photo.getPath()}}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("fileName", page[0]);
            entry.addProperty("srcPath", page[1]);
            pages.add(entry);
        }

        // The "IMAGE" variant of the save used by the helper below, with different final and type
        // arguments.
        bridge.saveShareFileLists("", pages.toString(), "PDF_STANDARD", "IMAGE", "SAVE", "Holiday", false, "MODIFY IN APP", true);
        for (int i = 0; i < 200 && !"Document Saved Successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Document Saved Successfully", ShadowToast.getTextOfLatestToast());
        File edited = new File(ScannerDirectories.getPdfEditorCacheDir(editor), "edited1.jpg");
        // The app page's file now holds the edited image's bytes exactly.
        assertArrayEquals(Files.readAllBytes(edited.toPath()), Files.readAllBytes(appPage.toPath()));
        // the photo the page was made from stays as it was; its edited page is a new document
        assertEquals("photo", new String(Files.readAllBytes(photo.toPath()), StandardCharsets.UTF_8));
        // The edited photo came in as a new document named after the save, holding one page.
        try (Cursor document = CVDatabaseHandler.getInstance().getDatabase().rawQuery(
                "SELECT folder_id FROM folder WHERE folder_name=?", new String[]{"Holiday"})) {
            assertTrue(document.moveToFirst());
            assertEquals(1, CVDatabaseHandler.getInstance().getImagesInFolder(document.getLong(0)).size());
        }
    }

    /** Hands the pages to the editor's "JSInterface" to save in the app and waits for the saved toast. */
    private static WEditorActivity save(String pages, String name) throws InterruptedException {
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class).setup().get();
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
        // Same bridge call as the page's PDF save to the app, with the given document name.
        bridge.saveShareFileLists("", pages, "PDF_STANDARD", "PDF", "SAVE", name, false, "MODIFY IN APP", false);
        for (int i = 0; i < 200 && !"Document Saved Successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }
}
