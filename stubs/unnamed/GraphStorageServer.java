/*
 * Every request runs through the synchronized handle, one at a time, which routes it by path to
 * upload ranges, /me, delta or an addressed item. Each creation or content change goes through
 * store, and each removal through delete. Both rewrite the item's .item file and append its id to
 * the change log, which delta replays newest first, listing each id once.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for Microsoft Graph's OneDrive service, which cannot be reached here: a small HTTP server
 * on 127.0.0.1 that answers the calls the app's OneDrive client makes (the signed-in user; items by
 * id and by path; children listing and folder creation; content upload in one request with
 * If-Match / If-None-Match, and upload sessions; content download; delete; delta with the "latest"
 * token) for one signed-in account, and keeps each item in one folder: &lt;id&gt;.item holds its
 * name, parent, kind, eTag and time, &lt;id&gt;.bin a file's content, "changes" the ids in the order
 * they changed. The app reaches it through the setting ONEDRIVE_SERVER_URL (Graph's service root);
 * any bearer token, or none, is taken as the account's.
 */
public final class GraphStorageServer {
    public final File folder;
    public final HttpServer server;
    public final String email;
    public final String displayName;

    /** Listens on 127.0.0.1 at port (0: any free port) and keeps items in folder, for the account with this e-mail and name. */
    public GraphStorageServer(File folder, int port, String email, String displayName) throws IOException {
        this.folder = folder;
        this.email = email;
        this.displayName = displayName;
        folder.mkdirs();
        if (!new File(folder, "root.item").exists()) {
            Properties root = new Properties();
            root.setProperty("id", "root");
            root.setProperty("name", "root");
            root.setProperty("kind", "folder");
            write(root);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                error(exchange, 500, "generalException");
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Graph's service root on this server (the setting ONEDRIVE_SERVER_URL). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1.0";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GraphStorageServer graphServer = new GraphStorageServer(new File(args.length > 0 ? args[0] : "graph-storage"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8097, args.length > 2 ? args[2] : "reader@example.org", args.length > 3 ? args[3] : "Reader");
        System.out.println("ONEDRIVE_SERVER_URL=" + graphServer.url());
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/upload/")) {
            uploadRange(exchange, path.substring(8), body);
            return;
        }
        if (!path.startsWith("/v1.0/")) {
            error(exchange, 404, "itemNotFound");
            return;
        }
        path = path.substring(5);
        if (path.equals("/me")) {
            JsonObject me = new JsonObject();
            // The user id is fixed at "1" here, whereas Graph answers with the signed-in user's
            // own id.
            me.addProperty("id", "1");
            me.addProperty("displayName", displayName);
            me.addProperty("userPrincipalName", email);
            DriveStorageServer.send(exchange, 200, me.toString());
            return;
        }
        if (path.equals("/drive/root/microsoft.graph.delta") || path.startsWith("/drive/root/microsoft.graph.delta(")) {
            delta(exchange, query);
            return;
        }
        // The addressed item: /drive/root or /drive/items/{id}, then an optional ":/relative/path:".
        String rest;
        Properties item;
        if (path.startsWith("/drive/root")) {
            item = read("root");
            rest = path.substring(11);
        } else if (path.startsWith("/drive/items/")) {
            int end = path.indexOf(':', 13);
            int slash = path.indexOf('/', 13);
            end = end < 0 ? (slash < 0 ? path.length() : slash) : (slash >= 0 && slash < end ? slash : end);
            item = read(path.substring(13, end));
            rest = path.substring(end);
        } else {
            error(exchange, 404, "itemNotFound");
            return;
        }
        String relative = null;
        if (rest.startsWith(":/")) {
            int close = rest.indexOf(':', 2);
            relative = rest.substring(2, close < 0 ? rest.length() : close);
            rest = close < 0 ? "" : rest.substring(close + 1);
        }
        if (item == null) {
            error(exchange, 404, "itemNotFound");
            return;
        }
        Properties target = relative == null ? item : findPath(item, relative);
        if (rest.equals("/content") && method.equals("PUT")) {
            putContent(exchange, item, relative, target, body);
        } else if (rest.equals("/microsoft.graph.createUploadSession") && method.equals("POST")) {
            createSession(exchange, item, relative, target);
        } else if (target == null) {
            error(exchange, 404, "itemNotFound");
        } else if (rest.equals("/content")) {
            byte[] content = Files.readAllBytes(new File(folder, target.getProperty("id") + ".bin").toPath());
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        } else if (rest.equals("/children") && method.equals("POST")) {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String name = request.get("name").getAsString();
            // The request's @microsoft.graph.conflictBehavior is not read, so a taken name always
            // gives 409 here, where Graph can also rename or replace the item when asked.
            if (child(target, name) != null) {
                error(exchange, 409, "nameAlreadyExists");
                return;
            }
            DriveStorageServer.send(exchange, 201, json(store(null, target.getProperty("id"), name, request.has("folder") ? "folder" : "file", null)).toString());
        } else if (rest.equals("/children")) {
            JsonArray value = new JsonArray();
            for (Properties entry : entries()) {
                if (target.getProperty("id").equals(entry.getProperty("parent")) && !entry.containsKey("deleted")) {
                    value.add(json(entry));
                }
            }
            JsonObject page = new JsonObject();
            page.add("value", value);
            DriveStorageServer.send(exchange, 200, page.toString());
        } else if (rest.isEmpty() && method.equals("DELETE")) {
            if (!matches(exchange, target)) {
                error(exchange, 412, "resourceModified");
                return;
            }
            delete(target);
            exchange.sendResponseHeaders(204, -1);
        } else if (rest.isEmpty() && method.equals("GET")) {
            DriveStorageServer.send(exchange, 200, json(target).toString());
        } else {
            error(exchange, 400, "invalidRequest");
        }
    }

    /** A PUT of the whole content: If-Match needs the item's eTag, If-None-Match "*" that no item exists yet. */
    public void putContent(HttpExchange exchange, Properties parent, String relative, Properties target, byte[] body) throws IOException {
        String ifNoneMatch = exchange.getRequestHeaders().getFirst("If-None-Match");
        if (target != null && "*".equals(ifNoneMatch) || !matches(exchange, target)) {
            error(exchange, 412, "resourceModified");
            return;
        }
        if (target == null) {
            if (relative == null) {
                error(exchange, 404, "itemNotFound");
                return;
            }
            parent = makeParents(parent, relative);
            relative = relative.substring(relative.lastIndexOf('/') + 1);
        }
        Properties stored = store(target, target == null ? parent.getProperty("id") : target.getProperty("parent"), relative, "file", body);
        DriveStorageServer.send(exchange, target == null ? 201 : 200, json(stored).toString());
    }

    /** An upload session: its content grows in &lt;session&gt;.part until the last range arrives. */
    public void createSession(HttpExchange exchange, Properties parent, String relative, Properties target) throws IOException {
        if (!matches(exchange, target)) {
            error(exchange, 412, "resourceModified");
            return;
        }
        Properties session = new Properties();
        session.setProperty("target", target == null ? "" : target.getProperty("id"));
        session.setProperty("parent", target == null ? makeParents(parent, relative).getProperty("id") : target.getProperty("parent"));
        session.setProperty("name", target == null ? relative.substring(relative.lastIndexOf('/') + 1) : target.getProperty("name"));
        String id = UUID.randomUUID().toString();
        try (FileOutputStream out = new FileOutputStream(new File(folder, id + ".session"))) {
            session.store(out, null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("uploadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/upload/" + id);
        answer.addProperty("expirationDateTime", Instant.now().plusSeconds(3600).toString());
        DriveStorageServer.send(exchange, 200, answer.toString());
    }

    public void uploadRange(HttpExchange exchange, String id, byte[] body) throws IOException {
        File sessionFile = new File(folder, id + ".session");
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        if (!sessionFile.exists() || range == null || !range.matches("bytes [0-9]+-[0-9]+/[0-9]+")) {
            error(exchange, 404, "itemNotFound");
            return;
        }
        String[] parts = range.substring(6).split("[-/]");
        long start = Long.parseLong(parts[0]);
        long total = Long.parseLong(parts[2]);
        File part = new File(folder, id + ".part");
        // Each range is written at whatever start it names, in any order or overlapping, and
        // completion is judged only by the part file's length; Graph requires the fragments of a
        // session to arrive in sequence.
        try (RandomAccessFile out = new RandomAccessFile(part, "rw")) {
            out.seek(start);
            out.write(body);
        }
        if (part.length() < total) {
            JsonObject next = new JsonObject();
            JsonArray ranges = new JsonArray();
            ranges.add(part.length() + "-");
            next.add("nextExpectedRanges", ranges);
            DriveStorageServer.send(exchange, 202, next.toString());
            return;
        }
        Properties session = new Properties();
        try (FileInputStream in = new FileInputStream(sessionFile)) {
            session.load(in);
        }
        String targetId = session.getProperty("target");
        Properties target = targetId.isEmpty() ? child(read(session.getProperty("parent")), session.getProperty("name")) : read(targetId);
        Properties stored = store(target, session.getProperty("parent"), session.getProperty("name"), "file", Files.readAllBytes(part.toPath()));
        part.delete();
        sessionFile.delete();
        DriveStorageServer.send(exchange, 201, json(stored).toString());
    }

    /** Changes after the token's position in the change log; "latest" starts at its end. */
    public void delta(HttpExchange exchange, String query) throws IOException {
        List<String> changes = changeLines();
        String token = query == null ? "" : query.replaceAll(".*token=([^&]*).*", "$1");
        JsonArray value = new JsonArray();
        if (!"latest".equals(token)) {
            int from = token.matches("[0-9]+") ? Integer.parseInt(token) : 0;
            List<String> seen = new ArrayList<>();
            for (int i = changes.size() - 1; i >= from; i--) {
                Properties entry = read(changes.get(i));
                if (entry != null && !seen.contains(changes.get(i))) {
                    seen.add(changes.get(i));
                    value.add(json(entry));
                }
            }
        }
        JsonObject page = new JsonObject();
        page.add("value", value);
        page.addProperty("@odata.deltaLink", url() + "/drive/root/microsoft.graph.delta?token=" + changes.size());
        DriveStorageServer.send(exchange, 200, page.toString());
    }

    public boolean matches(HttpExchange exchange, Properties target) {
        String ifMatch = exchange.getRequestHeaders().getFirst("If-Match");
        return ifMatch == null || target != null && ifMatch.equals(target.getProperty("eTag"));
    }

    public Properties store(Properties existing, String parent, String name, String kind, byte[] content) throws IOException {
        Properties entry = existing != null ? existing : new Properties();
        if (existing == null) {
            entry.setProperty("id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
            entry.setProperty("parent", parent);
            entry.setProperty("name", name);
            entry.setProperty("kind", kind);
        }
        entry.setProperty("eTag", "\"" + UUID.randomUUID() + "\"");
        entry.setProperty("modified", Instant.now().toString());
        if (content != null) {
            Files.write(new File(folder, entry.getProperty("id") + ".bin").toPath(), content);
        }
        write(entry);
        logChange(entry.getProperty("id"));
        return entry;
    }

    public void delete(Properties entry) throws IOException {
        for (Properties other : entries()) {
            if (entry.getProperty("id").equals(other.getProperty("parent")) && !other.containsKey("deleted")) {
                delete(other);
            }
        }
        entry.setProperty("deleted", "true");
        new File(folder, entry.getProperty("id") + ".bin").delete();
        write(entry);
        logChange(entry.getProperty("id"));
    }

    /** The folder that holds relative's last part, with each missing folder on the way made. */
    public Properties makeParents(Properties parent, String relative) throws IOException {
        String[] names = relative.split("/");
        for (int i = 0; i < names.length - 1; i++) {
            Properties next = child(parent, names[i]);
            parent = next != null ? next : store(null, parent.getProperty("id"), names[i], "folder", null);
        }
        return parent;
    }

    public Properties findPath(Properties from, String relative) throws IOException {
        for (String name : relative.split("/")) {
            if (from == null) {
                return null;
            }
            from = name.isEmpty() ? from : child(from, name);
        }
        return from;
    }

    public Properties child(Properties parent, String name) throws IOException {
        for (Properties entry : entries()) {
            if (parent.getProperty("id").equals(entry.getProperty("parent")) && name.equalsIgnoreCase(entry.getProperty("name"))
                    && !entry.containsKey("deleted")) {
                return entry;
            }
        }
        return null;
    }

    /** An item in Graph's JSON form; a file's content hash is its SHA-1. */
    public JsonObject json(Properties entry) throws IOException {
        JsonObject item = new JsonObject();
        item.addProperty("id", entry.getProperty("id"));
        item.addProperty("name", entry.getProperty("name"));
        if (entry.containsKey("deleted")) {
            item.add("deleted", new JsonObject());
            return item;
        }
        item.addProperty("eTag", entry.getProperty("eTag"));
        item.addProperty("lastModifiedDateTime", entry.getProperty("modified", Instant.EPOCH.toString()));
        File content = new File(folder, entry.getProperty("id") + ".bin");
        // A folder has no .bin file, so its size is 0 here, while Graph gives a folder's size as
        // the total of what it contains.
        item.addProperty("size", content.length());
        if (entry.containsKey("parent")) {
            JsonObject parent = new JsonObject();
            parent.addProperty("id", entry.getProperty("parent"));
            item.add("parentReference", parent);
        }
        if ("folder".equals(entry.getProperty("kind"))) {
            item.add("folder", new JsonObject());
        } else {
            JsonObject hashes = new JsonObject();
            hashes.addProperty("sha1Hash", sha1(content));
            JsonObject file = new JsonObject();
            file.add("hashes", hashes);
            item.add("file", file);
        }
        return item;
    }

    public static String sha1(File file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.ROOT, "%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public Properties read(String id) throws IOException {
        File file = new File(folder, id + ".item");
        if (!file.exists()) {
            return null;
        }
        Properties entry = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            entry.load(in);
        }
        return entry;
    }

    public void write(Properties entry) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(folder, entry.getProperty("id") + ".item"))) {
            entry.store(out, null);
        }
    }

    /** Every item the server holds, deleted ones included. */
    public List<Properties> entries() throws IOException {
        List<Properties> entries = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".item"));
        if (files != null) {
            for (File file : files) {
                entries.add(read(file.getName().substring(0, file.getName().length() - 5)));
            }
        }
        return entries;
    }

    public List<String> changeLines() throws IOException {
        File log = new File(folder, "changes");
        return log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<>();
    }

    public void logChange(String id) throws IOException {
        Files.write(new File(folder, "changes").toPath(), (id + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    public static void error(HttpExchange exchange, int status, String code) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", code);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        DriveStorageServer.send(exchange, status, answer.toString());
    }
}
