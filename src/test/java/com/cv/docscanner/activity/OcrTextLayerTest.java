package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.cv.docscanner.newocr.OcrActivity;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.JsBridge;
import unnamed.OcrTextBlock;

/**
 * The page viewer's OCR text layer: a page read with OCR carries its text, selectable, over the
 * picture; a selection offers its copy button.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's text is drawn into its image
public class OcrTextLayerTest {

    private static final String PAGE_FILE = "file:///android_asset/ocr_html_file.html";

    private FolderListItem document;
    private FileDataModel page;

    /** A document of one page whose picture reads "INVOICE 2024", on its document screen opened from home. */
    private ImageActivity invoiceDocument() throws Exception {
        TestViews.startHome();
        document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Invoice");
        page = TestDocuments.addPage(document, TestDocuments.textImage(900, 400, "INVOICE 2024", 80f));
        // A scan keeps the page's original picture too, which the OCR reads.
        page.getOriginalFile().getParentFile().mkdirs();
        Files.copy(page.getFile().toPath(), page.getOriginalFile().toPath());
        return TestViews.openDocument(document, 1);
    }

    /** The page viewer that a tap on the document screen's first page opens, kept to take it behind another screen and back. */
    private static ActivityController<BatchEditorActivity> pageViewer(ImageActivity documentScreen) throws InterruptedException {
        documentScreen.onClick(null, documentScreen.imageAdapter.getItemAdapter(), documentScreen.imageAdapter.getAdapterItem(0), 0);
        ActivityController<BatchEditorActivity> viewer = Robolectric.buildActivity(BatchEditorActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup();
        for (int i = 0; i < 50 && TestViews.pageList(viewer.get()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewer;
    }

    /** A press of the given length at (x, y) in the page, as the screen hands it to the viewer's window. */
    private static void press(BatchEditorActivity viewer, View page, float x, float y, long millis) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        View window = viewer.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The page the viewer shows, once its pager binds it and its picture is in. */
    private static OCRTouchImageView shownPage(BatchEditorActivity viewer) throws InterruptedException {
        TestViews.layout(viewer.getWindow().getDecorView(), 2000);
        OCRTouchImageView shown = TestViews.pageList(viewer).pagerItems.get(0).imageView;
        for (int i = 0; i < 50 && shown.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    @Test
    public void aPageReadWithOcrCarriesItsSelectableTextInThePageViewer() throws Exception {
        ImageActivity documentScreen = invoiceDocument();

        // Before its OCR, the viewer's page has its layer attached and shows no copy button.
        ActivityController<BatchEditorActivity> viewerScreen = pageViewer(documentScreen);
        BatchEditorActivity viewer = viewerScreen.get();
        OCRTouchImageView shown = shownPage(viewer);
        assertEquals(page.id, shown.fileData.id);
        assertEquals(0, shown.textBlocks.size());
        assertEquals(View.GONE, shown.copyButton.getVisibility());

        // The page viewer's OCR, on the full page.
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.OCR);
        // The host has no network: the prompt's Retry goes on.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The OCR screen goes over the viewer.
        viewerScreen.pause().stop();
        Robolectric.buildActivity(OcrActivity.class, shadowOf(viewer).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 100 && LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Back in the viewer, its page's layer holds the page's blocks and loads the page file.
        viewerScreen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.id, shown.fileData.id);
        assertEquals(1, shown.textBlocks.size());
        assertEquals("INVOICE 2024", ((OcrTextBlock) shown.textBlocks.get(0)).text);
        assertEquals(View.VISIBLE, shown.webView.getVisibility());
        assertEquals(PAGE_FILE, shadowOf(shown.webView).getLastLoadedUrl());
        String html = asset("ocr_html_file.html");
        assertTrue(html.contains("function generateHtmlContent(blocks, scaleX, scaleY, viewWidth, viewHeight, imageWidth, imageHeight)"));
        assertTrue(html.contains("function applyMatrix(m)"));
        assertTrue(html.contains("Android.onTextSelected(text)"));

        // The page's selection, as the page file hands it over the bridge.
        JsBridge bridge = (JsBridge) shadowOf(shown.webView).getJavascriptInterface("Android");
        assertEquals(View.GONE, shown.copyButton.getVisibility());
        bridge.onTextSelected("INVOICE 2024");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shown.copyButton.getVisibility());
        shown.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVOICE 2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bridge.onTextSelected("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Text not found", ShadowToast.getTextOfLatestToast());

        // A double tap on the page zooms its picture; the layer takes no touch of it. A long press
        // hands the page to the layer, with the press where it went down.
        View.OnTouchListener layerOwn = shadowOf(shown.webView).getOnTouchListener();
        ArrayList<MotionEvent> handed = new ArrayList<>();
        shown.webView.setOnTouchListener((v, e) -> handed.add(MotionEvent.obtain(e)) && layerOwn.onTouch(v, e));
        float x = shown.getWidth() / 2f, y = shown.getHeight() / 2f;
        press(viewer, shown, x, y, 30);
        press(viewer, shown, x, y, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2.5f, shown.getCurrentZoom(), 0.01f);
        assertFalse(shown.webView.touchable);
        assertTrue(handed.isEmpty());
        press(viewer, shown, x, y, 800);
        assertTrue(shown.webView.touchable);
        assertEquals(1, handed.size());
        assertEquals(MotionEvent.ACTION_DOWN, handed.get(0).getActionMasked());
        assertEquals(x, handed.get(0).getX(), 0.5f);
        assertEquals(y, handed.get(0).getY(), 0.5f);
    }

    /** A device with Google Play services, which the automatic OCR asks for. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0; // ConnectionResult.SUCCESS
        }
    }

    @Test
    @Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void aPageWithOcrOfTheOldFormatIsReadAgainByTheAutomaticOcr() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            WorkManagerImpl workManager = BackupTestDocuments.startWorkManager(worker);
            ImageActivity documentScreen = invoiceDocument();
            // OCR data as an older version stored it: no refresh key, no blocks.
            ContentValues values = new ContentValues();
            values.put("ocr_image_id", page.id);
            values.put("ocr_folder_id", document.documentId);
            values.put("image_ocr_text", "");
            values.put("image_ocr_json_text", "{\"HAS_OCR_DONE\":true,\"B_W\":900,\"B_H\":400,\"OCR_DATA\":[]}");
            LocalDatabase.getInstance().getWritableDatabase().insert("LOCAL_OCR_DATA_TABLE", null, values);

            shownPage(TestViews.openPageViewer(documentScreen));
            assertEquals(WorkInfo.State.SUCCEEDED, BackupTestDocuments.runQueued(workManager, "AUTO_OCR_WORKER_ID"));

            String json = LocalDatabase.getInstance().getOcrText(page.id, "image_ocr_json_text");
            assertTrue(json, json.contains("\"REFRESH_OCR_TEXT_KEY\":\"1\"") && json.contains("\"O_T\":\"INVOICE 2024\""));
            assertEquals(0, LocalDatabase.getInstance().getAutoOcrQueueIds().size());
        } finally {
            WorkManagerImpl.setDelegate(null);
            worker.shutdownNow();
        }
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
