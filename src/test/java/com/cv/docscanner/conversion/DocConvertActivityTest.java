/*
 * Each test starts a JDK HttpServer on a free loopback port, registers handlers under
 * /docs_convert/, and stores that base URL in the CONVERSION_SERVER_URL preference before building
 * the activity. The activity receives the source file through the CONVERSION_FILE_NAME and
 * CONVERSION_FILE_PATH extras, plus CONVERSION_TYPE in one test. Each test then polls for up to 10
 * s, in 100 ms sleeps with main-looper idles, until the screen finishes or a dialog appears. The
 * server field is shared with the @After method, which stops the server. uploadBody is the one
 * value passed from a handler thread back to the test thread.
 */
package com.cv.docscanner.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.bellafen.common.helper.StorageHelper;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The document conversion job (DocConvertActivity, as PDFConversionActivity starts it): the picked
 * file is uploaded with its conversion type, the status is asked for by upload id, the result is
 * downloaded into the conversion folder under the picked file's name, and the list of converted files
 * opens; a refused upload shows the server's message and OK closes the screen; a failed download
 * shows that the conversion failed and opens no result. The conversion
 * server is a local one here, named by the CONVERSION_SERVER_URL setting.
 */
@RunWith(HostTestRunner.class)
public class DocConvertActivityTest {
    /**
     * Kept in a field so stopServer can shut it down even when an assertion fails partway; stop(0)
     * does not wait for open exchanges.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread; volatile makes the write
     * visible. The empty default makes the contains checks fail plainly if no upload ever arrived.
     */
    private volatile String uploadBody = "";

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void fileIsUploadedConvertedAndDownloaded() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back later through
        // getAddress().getPort(). A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/docs_convert/upload_api.php", exchange -> {
            // ISO-8859-1 maps every byte to exactly one char, so the multipart body, binary file
            // bytes included, decodes without loss for the substring checks.
            uploadBody = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            reply(exchange, "{\"status\":101,\"upload_id\":\"u42\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/docs_convert/download_api.php", exchange -> {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            // The reply carries a path_url only when the status request names the id the upload
            // returned. For example, a body containing upload_id=u42 gets out/u42.docx, while any
            // other id gets the 404-status reply, so passing the wrong id makes the test fail.
            reply(exchange, (body.contains("upload_id=u42") ? "{\"status\":101,\"path_url\":\"out/u42.docx\"}"
                    : "{\"status\":404,\"message\":\"unknown upload\"}").getBytes(StandardCharsets.UTF_8));
        });
        // This is the only handler serving the bytes the test later expects in the result file, so
        // the relative path_url has to lead here.
        server.createContext("/docs_convert/out/u42.docx", exchange -> reply(exchange, "converted document".getBytes(StandardCharsets.UTF_8)));
        server.start();
        // Set before buildActivity below, so the activity reads this server's address when the job
        // runs.
        ModuleAppConfig.instance.getPreferenceHelper().putString("CONVERSION_SERVER_URL",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/docs_convert/");

        // PDFConversionActivity hands over a copy under a generated name and the picked file's name.
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1734260000123.pdf");
        // The source is named like a generated copy, while the assertion expects scan.docx. So the
        // result name comes from CONVERSION_FILE_NAME (scan.pdf becomes scan.docx), not from the
        // path.
        try (OutputStream out = new FileOutputStream(source)) {
            out.write("%PDF-1.4 test".getBytes(StandardCharsets.US_ASCII));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocConvertActivity.class)
                .putExtra("CONVERSION_FILE_NAME", "scan.pdf")
                .putExtra("CONVERSION_FILE_PATH", source.getPath())
                .putExtra("CONVERSION_TYPE", ConversionEnum.PDF_TO_DOCX.name());
        DocConvertActivity screen = Robolectric.buildActivity(DocConvertActivity.class, intent).setup().get();

        // Up to 100 rounds of 100 ms; finishing marks the end of the whole upload, status and
        // download chain.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        // The upload must carry both the conversion type's name and the raw file content.
        assertTrue(uploadBody.contains("PDF_TO_DOCX"));
        assertTrue(uploadBody.contains("%PDF-1.4 test"));
        File result = new File(StorageHelper.getConversionFolder(screen), "scan.docx");
        assertEquals("converted document", new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ConversionListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedUploadShowsTheServersMessageAndClosesOnOk() throws Exception {
        // Only the upload path is registered; any other path gets the JDK server's default 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/docs_convert/upload_api.php", exchange -> {
            readAll(exchange.getRequestBody());
            // A refusing status with an empty upload_id and a message that the dialog must show
            // word for word.
            reply(exchange, "{\"status\":400,\"upload_id\":\"\",\"message\":\"Unsupported file\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        ModuleAppConfig.instance.getPreferenceHelper().putString("CONVERSION_SERVER_URL",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/docs_convert/");
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        try (OutputStream out = new FileOutputStream(source)) {
            out.write(1);
        }
        // No CONVERSION_TYPE extra is given, and the file holds a single byte.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocConvertActivity.class)
                .putExtra("CONVERSION_FILE_NAME", "notes.pdf")
                .putExtra("CONVERSION_FILE_PATH", source.getPath());
        DocConvertActivity screen = Robolectric.buildActivity(DocConvertActivity.class, intent).setup().get();

        android.app.Dialog shown = null;
        // getLatestDialog stays null until a dialog is shown, so the loop ends as soon as one
        // appears.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }

        androidx.appcompat.app.AlertDialog error = (androidx.appcompat.app.AlertDialog) shown;
        assertEquals("Unsupported file", ((android.widget.TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The screen stays open while the dialog is up; only the OK click below finishes it.
        assertTrue(!screen.isFinishing());
        error.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // notes.docx is the name a result would have taken, and it must not exist.
        assertTrue(!new File(StorageHelper.getConversionFolder(screen), "notes.docx").exists());
    }

    @Test
    public void failedDownloadShowsAnErrorAndOpensNoResult() throws Exception {
        // The upload and status calls succeed; only the final file download fails.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/docs_convert/upload_api.php", exchange -> {
            readAll(exchange.getRequestBody());
            reply(exchange, "{\"status\":101,\"upload_id\":\"u7\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/docs_convert/download_api.php", exchange -> {
            readAll(exchange.getRequestBody());
            reply(exchange, "{\"status\":101,\"path_url\":\"out/u7.docx\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/docs_convert/out/u7.docx", exchange -> {
            // Status 500 with a length of -1 sends headers only, with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        ModuleAppConfig.instance.getPreferenceHelper().putString("CONVERSION_SERVER_URL",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/docs_convert/");
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (OutputStream out = new FileOutputStream(source)) {
            out.write("%PDF-1.4 test".getBytes(StandardCharsets.US_ASCII));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocConvertActivity.class)
                .putExtra("CONVERSION_FILE_NAME", "report.pdf")
                .putExtra("CONVERSION_FILE_PATH", source.getPath());
        DocConvertActivity screen = Robolectric.buildActivity(DocConvertActivity.class, intent).setup().get();

        android.app.Dialog shown = null;
        // Stops on a dialog or on finishing, whichever comes first. The assertions below then
        // demand the dialog and reject the finish.
        for (int i = 0; i < 100 && shown == null && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }

        assertTrue(!screen.isFinishing());
        // Nothing was started, so the converted-files list did not open.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("Conversion failed", ((android.widget.TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!new File(StorageHelper.getConversionFolder(screen), "report.docx").exists());
    }

    /**
     * Reads until end of stream. The handlers drain each request body before replying.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // Sends status 200 with the exact body length; closing the response stream completes the
        // exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
