package com.cv.bellafen.pdfeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cv.docscanner.HostTestRunner;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import unnamed.PdfExportRequest;
import unnamed.PdfExportUtils;
import unnamed.ScannerDirectories;

/**
 * The PDF editor opened on a PDF: its WebView loads the editor page from the app's assets through
 * the asset loader, the PDF the page asks the "JSInterface" object for is served to it from the
 * editor's copy, and the page's Save draws its text over that PDF's page.
 */
@RunWith(HostTestRunner.class)
public class WEditorPageTest {

    private static byte[] fetch(WebView webView, String url) throws Exception {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebViewClient client = shadowOf(webView).getWebViewClient();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = client.shouldInterceptRequest(webView, request).getData()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    @Test
    public void editorPageLoadsItsPdfAndSavesTextOnIt() throws Throwable {
        File scan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.jpg");
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", scan);
        ArrayList<File> pages = new ArrayList<>();
        pages.add(scan);
        File pdf = new File(PdfExportUtils.createPdfFromSources(new PdfExportRequest(pages, RuntimeEnvironment.getApplication().getFilesDir().getPath(), "Letter"), false));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pdf.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WEditorActivity.class).putStringArrayListExtra("PATH_LIST", paths);
        WEditorActivity editor = Robolectric.buildActivity(WEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView webView = editor.getWebView();

        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("https://appassets.androidplatform.net/", url);
        String page = new String(fetch(webView, url), "UTF-8");
        assertTrue(page, page.contains("window.ea = {") && page.contains("app.getPdfIfAvailable()"));
        // what the page's script does first: ask for the PDF it was opened on, and load it
        WEditorJsInterface bridge = (WEditorJsInterface) shadowOf(webView).getJavascriptInterface("JSInterface");
        String pdfPath = bridge.getPdfIfAvailable();
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), fetch(webView, "https://appassets.androidplatform.net" + pdfPath));

        // the page's Save: a text added on the PDF's first page
        String text = "{\"type\":\"textbox\",\"text\":\"Signed here\",\"left\":40,\"top\":40,\"width\":300,\"height\":28,"
                + "\"fontSize\":24,\"fill\":\"#000000\",\"fontFamily\":\"Lato\",\"fontWeight\":\"normal\",\"fontStyle\":\"normal\","
                + "\"underline\":false,\"linethrough\":false,\"textAlign\":\"left\",\"lineHeight\":1.16,\"scaleX\":1,\"scaleY\":1}";
        JSONObject edited = new JSONObject().put("pdfPageNo", 1).put("width", 595).put("height", 842).put("pdfRenderScale", 1)
                .put("json", new JSONObject().put("background", "").put("objects", new JSONArray().put(new JSONObject(text))).toString());
        bridge.saveShareFileLists(pdfPath, new JSONObject().put("pages", new JSONArray().put(edited)).toString(), "PDF_STANDARD", "PDF", "SAVE", "Letter", false, "MODIFY IN APP", false);
        for (int i = 0; i < 100 && !"Document Saved Successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Document Saved Successfully", ShadowToast.getTextOfLatestToast());
        PdfReader reader = new PdfReader(new File(ScannerDirectories.getBaseDir(editor) + "/savedPDF", "Letter.pdf").getPath());
        assertEquals(1, reader.getNumberOfPages());
        assertEquals("Signed here", new PdfTextExtractor(reader).getTextFromPage(1).trim());
        reader.close();
    }
}
