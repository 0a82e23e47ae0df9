/*
 * Tests the OCR language download from the OCR settings screen. The TESSDATA_SERVER_URL preference
 * points the app at a local server, the language dialog is opened from the ocr_language_key
 * preference, and a click on Polish starts the download. The first test serves a file from a
 * FolderFileServer and checks its bytes in tessdata, its database record, its downloaded flag and
 * the current OCR language. The second sends the same kind of data chunked, with no length. The
 * third checks that the dialog comes back when the activity is recreated.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OtherLanguageModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import unnamed.FolderFileServer;
import unnamed.OcrItem;
import unnamed.OtherLanguageDialogFragment;
import unnamed.ScannerDirectories;

/**
 * Settings → OCR → language list: a language not yet on the device is downloaded from the server
 * that the setting TESSDATA_SERVER_URL names into the app's tessdata folder, recorded, and listed
 * as downloaded.
 */
@RunWith(HostTestRunner.class)
public class OcrLanguageDownloadTest {

    /**
     * A fresh directory per test, holding the served files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLanguageIsDownloadedStoredRecordedAndListed() throws Exception {
        // Port 0: the server takes a free port, which rootUrl includes.
        FolderFileServer server = new FolderFileServer(folder.newFolder("files"), 0);
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("TESSDATA_SERVER_URL", server.rootUrl());
            // 100 000 random bytes from a fixed seed, so the content repeats and the byte-for-byte
            // check below has something to catch.
            byte[] data = new byte[100_000];
            new Random(7).nextBytes(data);
            // Served as pol.traineddata, the name the test later expects in tessdata and among the
            // OCR records.
            Files.write(new File(server.folder, "pol.traineddata").toPath(), data);
            OCRSetting screen = Robolectric.buildActivity(OCRSetting.class).setup().get();
            // After setup the settings fragment sits in the content frame, where its preference is
            // clicked.
            OCRSetting.OcrSettingFragment settings = (OCRSetting.OcrSettingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_ocr_setting_frame);

            settings.findPreference("ocr_language_key").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            OtherLanguageDialogFragment list = (OtherLanguageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("OtherLanguageDialogFragment");
            // Stays -1 unless Polish is listed, which the assert then catches; with several
            // matches the last one wins.
            int polish = -1;
            for (int i = 0; i < list.languageAdapter.getAdapterItemCount(); i++) {
                if ("Polish".equals(((OtherLanguageModel) list.languageAdapter.getAdapterItem(i)).oName)) {
                    polish = i;
                }
            }
            assertTrue(polish >= 0);
            // Calls the adapter's click listener directly, with a null view and adapter, as a tap
            // on the Polish row.
            list.languageAdapter.getOnClickListener().onClick(null, null, list.languageAdapter.getAdapterItem(polish), polish);

            File stored = new File(new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance), "tessdata"), "pol.traineddata");
            // The i == 0 term forces one round before the progress dialog is even set; after that
            // the loop ends once progressDialog is null, or after 100 rounds of about 100 ms.
            for (int i = 0; i < 100 && (i == 0 || list.progressDialog != null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // Every byte must match, so the file was written whole.
            assertArrayEquals(data, Files.readAllBytes(stored.toPath()));
            boolean recorded = false;
            for (OcrItem item : CVDatabaseHandler.getInstance().getAllOcrItems()) {
                // |= keeps the flag once any one item's id matches.
                recorded |= "pol.traineddata".equals(item.id);
            }
            assertTrue(recorded);
            OtherLanguageModel listed = null;
            for (int i = 0; i < list.languageAdapter.getAdapterItemCount(); i++) {
                OtherLanguageModel language = (OtherLanguageModel) list.languageAdapter.getAdapterItem(i);
                if ("Polish".equals(language.oName)) {
                    listed = language;
                }
            }
            assertTrue(listed.downloadedMode);
            // The downloaded language also becomes the current OCR language in preferences.
            assertEquals("Polish", ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_LANGUAGE", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLanguageSentWithoutItsLengthIsKept() throws Exception {
        byte[] data = new byte[100_000];
        new Random(8).nextBytes(data);
        // Length 0 makes the answer chunked: no content length reaches the app.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            // Try-with-resources closes the body, which ends the chunked answer.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.start();
        try {
            // The URL is built from the port the server actually bound.
            ModuleAppConfig.instance.getPreferenceHelper().putString("TESSDATA_SERVER_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            OCRSetting screen = Robolectric.buildActivity(OCRSetting.class).setup().get();
            OCRSetting.OcrSettingFragment settings = (OCRSetting.OcrSettingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_ocr_setting_frame);
            settings.findPreference("ocr_language_key").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            OtherLanguageDialogFragment list = (OtherLanguageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("OtherLanguageDialogFragment");
            for (int i = 0; i < list.languageAdapter.getAdapterItemCount(); i++) {
                if ("Polish".equals(((OtherLanguageModel) list.languageAdapter.getAdapterItem(i)).oName)) {
                    // Clicks each row named Polish; if none is listed, the file read below fails
                    // instead.
                    list.languageAdapter.getOnClickListener().onClick(null, null, list.languageAdapter.getAdapterItem(i), i);
                }
            }
            for (int i = 0; i < 100 && (i == 0 || list.progressDialog != null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            File stored = new File(new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance), "tessdata"), "pol.traineddata");
            assertEquals("Polish", ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_LANGUAGE", null));
            // The file must hold all the bytes though no length was announced, so the download has
            // to read to the end of the stream.
            assertArrayEquals(data, Files.readAllBytes(stored.toPath()));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void theLanguageListIsShownAgainWhenTheScreenIsRecreated() {
        // The controller is kept so that this same activity can be recreated later.
        ActivityController<OCRSetting> controller = Robolectric.buildActivity(OCRSetting.class).setup();
        OCRSetting.OcrSettingFragment settings = (OCRSetting.OcrSettingFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_ocr_setting_frame);
        settings.findPreference("ocr_language_key").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() tears the activity down and rebuilds it from its saved state; the dialog must
        // return under the same tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("OtherLanguageDialogFragment") instanceof OtherLanguageDialogFragment);
    }
}
