package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The remote config refresh (DocScannerConfig.initialize, run at the app's start): with no stored
 * config it fetches the document from the config server (a local one here, named by the setting
 * CONFIG_SERVER_URL), serves its values and tells the caller on the UI thread that they changed.
 */
@RunWith(HostTestRunner.class)
public class DocScannerConfigTest {

    @Test
    public void refreshStoresTheServedConfig() throws Exception {
        byte[] document = "{\"schemaVersion\":1,\"values\":{\"WHATS_NEW\":\"[]\",\"SUCCESS_SCREEN_IMAGE_CUSTOM_BANNER\":\"yes\"}}"
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            exchange.getResponseHeaders().add("ETag", "\"v1\"");
            exchange.sendResponseHeaders(200, document.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(document);
            }
        });
        server.start();
        try {
            ModuleAppConfig app = ModuleAppConfig.instance;
            app.getPreferenceHelper().prefs.edit()
                    .putString("CONFIG_SERVER_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json").commit();
            DocScannerConfig config = new DocScannerConfig(app);
            boolean[] changed = new boolean[1];
            config.initialize(() -> changed[0] = true);
            for (int i = 0; i < 200 && !changed[0]; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(changed[0]);
            assertEquals("[]", config.getString("WHATS_NEW"));
            assertTrue(config.isReady());
            assertEquals("\"v1\"", config.cached.etag);
        } finally {
            server.stop(0);
        }
    }
}
