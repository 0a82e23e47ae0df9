package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the help center's article server and the OCR language-file host, which cannot be
 * reached here: a small HTTP server that answers each GET with the file at the same path under one
 * folder (a help-center section's articles.json, an article's page, a language's .traineddata), and
 * 404 for a path it does not hold. The app reaches it through the settings HELP_SERVER_URL and
 * TESSDATA_SERVER_URL.
 */
public final class FolderFileServer {
    public final File folder;
    public final HttpServer server;

    /** Listens on 127.0.0.1 at port (0: any free port) and serves the files under folder. */
    public FolderFileServer(File folder, int port) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
                File file = new File(folder, path).getCanonicalFile();
                if (!exchange.getRequestMethod().equals("GET") || !file.getPath().startsWith(folder.getCanonicalPath() + File.separator) || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                String name = file.getName();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                        : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The root URL the app is given (the settings HELP_SERVER_URL and TESSDATA_SERVER_URL). */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FolderFileServer fileServer = new FolderFileServer(new File(args.length > 0 ? args[0] : "file-server"), args.length > 1 ? Integer.parseInt(args[1]) : 8098);
        System.out.println("HELP_SERVER_URL=" + fileServer.rootUrl());
        System.out.println("TESSDATA_SERVER_URL=" + fileServer.rootUrl());
    }
}
