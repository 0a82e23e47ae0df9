/*
 * Tests that drive the PDF editor and the signature screens through Robolectric shadows instead of
 * a real browser. Requests are served by calling the WebView client's shouldInterceptRequest
 * directly, and JSInterface methods are called the way the page's script would call them. Saved
 * PDFs are checked with the com.lowagie reader and text extractor, or by counting pixels in a
 * rendered page. Background work is waited out by bounded loops that sleep and then idle the main
 * looper, so a hang ends in a failed assertion instead of a stuck run. All helpers are static, and
 * no state is shared between tests.
 */
package com.cv.bellafen.pdfeditor;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SignatureEditImageModal;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import bellafen.editor.signature.SignatureView;
import unnamed.FolderListItem;
import unnamed.FolderViewHolder;
import unnamed.PdfPageRenderer;
import unnamed.ScannerDirectories;

/**
 * The PDF editor opened from the home list's selection: its WebView loads the editor page from the
 * app's assets, the PDF the page asks the "JSInterface" object for (a PDF document's copy, or the
 * PDF made of a scanned document's pages) is served to it, and the page's Save draws what was placed
 * on a page (text, a signature drawn on the signature pad) over that page's own content. A signature
 * saved from the signature list opens its preview.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature pad draws its strokes into its bitmap
public class WEditorPageTest {

    /**
     * Returns the body the editor's WebViewClient gives for a GET of the URL, as the WebView would
     * request it while loading the page. If the client answers null for that URL, getData() throws
     * NullPointerException, and the test fails at that point.
     */
    private static byte[] fetch(WebView webView, String url) throws Exception {
        // A minimal request for a top-level GET with no headers, no gesture and no redirect.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // The client the editor activity installed on its WebView; the shadow records it when
        // setWebViewClient is called.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Try-with-resources closes the response stream once transferTo has copied all of its
        // bytes.
        try (InputStream in = client.shouldInterceptRequest(webView, request).getData()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    /** Home: a long press on the document's row selects it; the selection menu's entry opens the editor on it. */
    private static WEditorActivity openFromHome(String name, int menuItem) throws Exception {
        // Set to false before home is built, as in every test here that starts from the home
        // screen.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // Runs work that setup posted to the main looper, so the list has its rows before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // A tall layout makes the RecyclerView bind enough rows as child views; before layout it
        // has no children to search.
        layout(list, 4000);
        // Long-presses every FolderViewHolder row that shows the name; rows of other holder types
        // are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FolderViewHolder && findText(holder.itemView, name) != null) {
                holder.itemView.performLongClick();
            }
        }
        // The long press starts selection mode. The action mode is still null if no row matched,
        // and the assertion then fails with the document's name as its message.
        androidx.appcompat.view.ActionMode mode = (androidx.appcompat.view.ActionMode) home.selectionController.actionMode;
        assertNotNull(name, mode);
        ((MenuBuilder) mode.getMenu()).performIdentifierAction(menuItem, 0);
        // Lets the menu action finish, so that the intent it started can be read from the shadow
        // and used to build the editor.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class, open).setup().get();
        // a scanned document's pages are made into a PDF on the IO dispatcher first
        for (int i = 0; i < 100 && shadowOf(editor.getWebView()).getLastLoadedUrl() == null; i++) {
            // The sleep gives the IO thread real time to run, and idleFor advances the main clock
            // by 200 ms so that due tasks run. The loop allows about 100 tries.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Still null here means the PDF was not ready before the loop ran out.
        assertEquals("https://appassets.androidplatform.net/", shadowOf(editor.getWebView()).getLastLoadedUrl());
        return editor;
    }

    /**
     * The same object the page's script reaches under the name "JSInterface".
     */
    private static WEditorJsInterface bridge(WEditorActivity editor) {
        return (WEditorJsInterface) shadowOf(editor.getWebView()).getJavascriptInterface("JSInterface");
    }

    /** The page's Save of one edited page holding the item; returns the saved PDF. */
    private static File save(WEditorActivity editor, String pdfPath, JSONObject item, String name) throws Exception {
        // One edited page: page 1 at 595 by 842, the A4 size in PDF points, with render scale 1.
        // The canvas state goes in as a JSON string nested inside the object, with an empty
        // background and the item as its only object.
        JSONObject edited = new JSONObject().put("pdfPageNo", 1).put("width", 595).put("height", 842).put("pdfRenderScale", 1)
                .put("json", new JSONObject().put("background", "").put("objects", new JSONArray().put(item)).toString());
        // The saved file's name comes from the name argument. The save finishes after this call
        // returns, so the loop below waits for the success toast, idling the looper so that the
        // toast can be posted.
        bridge(editor).saveShareFileLists(pdfPath, new JSONObject().put("pages", new JSONArray().put(edited)).toString(), "PDF_STANDARD", "PDF", "SAVE", name, false, "MODIFY IN APP", false);
        for (int i = 0; i < 100 && !"Document Saved Successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Document Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Only the expected path is built here; a missing file fails later, in the caller's
        // PdfReader.
        return new File(ScannerDirectories.getBaseDir(editor) + "/savedPDF", name + ".pdf");
    }

    /** Pixels of the rows from top to bottom that are dark (the page's black text) or, with ink, of the pad's blue ink. */
    private static int pixels(Bitmap page, int top, int bottom, boolean ink) {
        // Counts pixels in rows from top (inclusive) to bottom (exclusive), across the full width.
        // Dark means R+G+B below 300: black (0,0,0) counts, but grey (128,128,128), which sums to
        // 384, does not. Ink means blue is more than 80 above red: (30,60,200) counts because 200
        // > 110, while black does not, so ink and text are counted apart. Alpha is ignored, so a
        // fully transparent 0x00000000 pixel counts as dark.
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int pixel = page.getPixel(x, y);
                boolean dark = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 300;
                if (ink ? Color.blue(pixel) > Color.red(pixel) + 80 : dark) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The signature pad opened by the intent: a zigzag drawn on it, then Next, which saves it. */
    private static SignatureImportActivity drawAndSaveSignature(Intent padIntent) {
        // visible() attaches the window, so the pad is laid out before touches are sent to it.
        SignatureImportActivity pad = Robolectric.buildActivity(SignatureImportActivity.class, padIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignatureView ink = pad.modeController.signaturePad;
        // One stroke built from a down event, 20 moves and an up event, all sharing down time t.
        // Each move steps 20 px right, and y switches between 40 (even i) and 100 (odd i). The
        // event time rises 16 ms per move, and the stroke ends at (420, 40).
        long t = SystemClock.uptimeMillis();
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 20; i++) {
            ink.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 + i * 20, 40 + (i % 2) * 60, 0));
        }
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 420, 40, 0));
        // Next saves the drawing. Idling lets the save complete, and the pad finishing is the sign
        // that it went through.
        pad.findViewById(R.id.next_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing alone is asserted; the caller reads the result intent or started intent from
        // the returned pad.
        assertTrue(pad.isFinishing());
        return pad;
    }

    @Test
    public void signatureSavedFromTheToolsTabOpensItsPreview() {
        // Home opens on its tool tabs; the signature tab is found by its text, not by its
        // position.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = TestViews.find(home.getWindow().getDecorView(), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tool_text);
            // contentEquals compares against any CharSequence, so a styled tab label still matches
            // the plain string.
            if (home.getString(R.string.signature).contentEquals(text.getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The signature list is built from the intent the tab started. Its add button opens the
        // pad, and the pad's save then starts the preview.
        SignatureActivity list = Robolectric.buildActivity(SignatureActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        list.addSignatureButton.performClick();
        SignatureImportActivity pad = drawAndSaveSignature(shadowOf(list).getNextStartedActivity());

        Intent preview = shadowOf(pad).getNextStartedActivity();
        SignaturePreviewActivity screen = Robolectric.buildActivity(SignaturePreviewActivity.class, preview).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out the preview lets the pager bind its current page, so currentImageView holds
        // the saved image.
        layout(screen.getWindow().getDecorView(), 2000);
        Bitmap shown = ((BitmapDrawable) screen.pagerAdapter.currentImageView.getDrawable()).getBitmap();
        // More than 50 blue ink pixels show that the drawn zigzag reached the saved image.
        assertTrue("ink", pixels(shown, 0, shown.getHeight(), true) > 50);
    }

    @Test
    public void aRecreatedPreviewKeepsTheEditsOfThePageMovedTo() throws Exception {
        // Writes two blank 40 by 20 PNGs into the signature folder, so the preview has two pages.
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(ScannerDirectories.getSignatureDir(ModuleAppConfig.instance), name))) {
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent open = new Intent(ModuleAppConfig.instance, SignaturePreviewActivity.class).putExtra("SIGNATURE_POSITION_FOR_VIEW_PAGER_ACTIVITY", 0);
        ActivityController<SignaturePreviewActivity> screen = Robolectric.buildActivity(SignaturePreviewActivity.class, open).setup();
        // Moves to page 1 and rotates it. recreate() then rebuilds the activity through its saved
        // state, and the rotation must come back on images.get(1), not on page 0.
        screen.get().viewPager.setCurrentItem(1);
        screen.get().getCurrentImageModel().setRotationDegree(90);
        screen.recreate();
        assertEquals(90, ((SignatureEditImageModal) screen.get().images.get(1)).getRotationDegree());
    }

    @Test
    public void aPreviewWithNoSignaturesCanGoToTheBackground() {
        // No signature files are written here, so the preview has no pages to save edits for.
        Intent open = new Intent(ModuleAppConfig.instance, SignaturePreviewActivity.class).putExtra("SIGNATURE_POSITION_FOR_VIEW_PAGER_ACTIVITY", 0);
        Bundle saved = new Bundle();
        // Taking the screen through pause and stop to saveInstanceState must not throw on the
        // empty pager.
        Robolectric.buildActivity(SignaturePreviewActivity.class, open).setup().pause().stop().saveInstanceState(saved);
        // The state holds the position, and no page's edits as there is no page.
        assertEquals(0, saved.getInt("position", -1));
        assertFalse(saved.containsKey("rotation"));
    }

    @Test
    public void textTypedOverAnOpenedPdfIsSaved() throws Exception {
        // Registers a one-page PDF named Letter.pdf whose text is "Dear reader"; home lists it,
        // and edit_pdf opens the editor on it.
        TestDocuments.registeredPdf(60, "Letter.pdf", "Dear reader");
        WEditorActivity editor = openFromHome("Letter.pdf", R.id.edit_pdf);
        WebView webView = editor.getWebView();
        // The editor page is served from the asset host's root, and these markers show it is the
        // page whose script calls getPdfIfAvailable.
        String page = new String(fetch(webView, "https://appassets.androidplatform.net/"), "UTF-8");
        assertTrue(page, page.contains("window.ea = {") && page.contains("app.getPdfIfAvailable()"));
        // what the page's script does first: ask for the PDF it was opened on, and load it
        String pdfPath = bridge(editor).getPdfIfAvailable();
        // The bridge returns a path on the asset host, so the host is put in front of it. The
        // served copy must still hold the original text.
        PdfReader served = new PdfReader(fetch(webView, "https://appassets.androidplatform.net" + pdfPath));
        assertEquals("Dear reader", new PdfTextExtractor(served).getTextFromPage(1).trim());

        // A textbox at (40, 40), 300 by 28, with 24 pt black Lato text and no scaling.
        JSONObject text = new JSONObject("{\"type\":\"textbox\",\"text\":\"Signed here\",\"left\":40,\"top\":40,\"width\":300,\"height\":28,"
                + "\"fontSize\":24,\"fill\":\"#000000\",\"fontFamily\":\"Lato\",\"fontWeight\":\"normal\",\"fontStyle\":\"normal\","
                + "\"underline\":false,\"linethrough\":false,\"textAlign\":\"left\",\"lineHeight\":1.16,\"scaleX\":1,\"scaleY\":1}");
        // Saved as savedPDF/Letter.pdf; the save keeps one page and adds the new text.
        PdfReader reader = new PdfReader(save(editor, pdfPath, text, "Letter").getPath());
        assertEquals(1, reader.getNumberOfPages());
        String saved = new PdfTextExtractor(reader).getTextFromPage(1);
        // Both strings must be present: the typed text drawn on the page, and the page's own text
        // kept under it.
        assertTrue(saved, saved.contains("Signed here") && saved.contains("Dear reader"));
        reader.close();
    }

    @Test
    public void signatureDrawnAndPlacedOnAScannedPageIsSavedOverIt() throws Exception {
        // A document made with no pages, then given two 600 by 800 page images, each holding a
        // line of text.
        FolderListItem document = TestDocuments.scannedDocument("Receipts", 0, 0, 0);
        TestDocuments.addPage(document, TestDocuments.textImage(600, 800, "TOTAL 4711", 60));
        TestDocuments.addPage(document, TestDocuments.textImage(600, 800, "PAGE TWO", 60));
        WEditorActivity editor = openFromHome("Receipts", R.id.edit_item);
        // the page receives the PDF of the document's two pages
        String pdfPath = bridge(editor).getPdfIfAvailable();
        // The scanned pages are turned into a PDF before the page is loaded, so the served file
        // has one PDF page per image.
        PdfReader served = new PdfReader(fetch(editor.getWebView(), "https://appassets.androidplatform.net" + pdfPath));
        assertEquals(2, served.getNumberOfPages());

        // the page's Signature button: a signature drawn on the pad and saved comes back to the page
        bridge(editor).openSignatureGallery("IMAGE_FOR_ADD_IN_PAGE");
        // The bridge starts the pad for a result. That request's intent is reused to deliver the
        // pad's result intent back with RESULT_OK.
        Intent padIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        SignatureImportActivity pad = drawAndSaveSignature(padIntent);
        shadowOf(editor).receiveResult(padIntent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        String call = "";
        // Polls the last script the editor ran until it is the call that hands the signature's
        // path to the page, idling the looper so the main-thread call can run.
        for (int i = 0; i < 100 && !call.startsWith("ea.replaceSignaturePathWithDataUrl"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            call = String.valueOf(shadowOf(editor.getWebView()).getLastEvaluatedJavascript());
        }
        // The path is the text between the first and last single quote, so
        // "ea.replaceSignaturePathWithDataUrl('/d/s.png')" gives "/d/s.png". If the loop ran out
        // and there is no quote, substring(0, -1) throws StringIndexOutOfBoundsException.
        String signature = call.substring(call.indexOf('\'') + 1, call.lastIndexOf('\''));
        // The signature path must be served on the asset host with a non-empty body, because the
        // page loads it from there.
        assertTrue(signature, fetch(editor.getWebView(), "https://appassets.androidplatform.net" + signature).length > 0);

        // placed at the top of page 1, where the page itself is blank
        JSONObject placed = new JSONObject().put("type", "image").put("subType", "signature").put("srcPath", signature)
                .put("createdImagePath", signature).put("left", 40).put("top", 40).put("width", 400).put("height", 120)
                .put("scaleX", 1).put("scaleY", 1).put("angle", 0);
        // The item's source path and created-image path are both set to the served signature path.
        File saved = save(editor, pdfPath, placed, "Receipts");
        // Renders the saved file's first page. The width is checked before the row bands are
        // counted, since they assume 595-wide page coordinates.
        Bitmap page = PdfPageRenderer.renderPage(saved, editor, 0, 0f, 595, 842, null, null, null);
        assertEquals(595, page.getWidth());
        // Rows 40 to 160 span the placed signature (top 40 plus height 120), where the page itself
        // has no text.
        assertTrue("signature", pixels(page, 40, 160, true) > 50);
        // A band lower on the page must still show over 500 dark pixels, so the scanned page's own
        // content survives under the signature.
        assertTrue("page text", pixels(page, 300, 600, false) > 500);
    }
}
