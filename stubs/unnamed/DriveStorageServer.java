package unnamed;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.About;
import com.google.api.services.drive.model.Change;
import com.google.api.services.drive.model.ChangeList;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google Drive's storage server, which cannot be reached here: a small HTTP server that
 * answers the Drive v2 REST calls the app's Drive client (GoogleDriveFileSystem) sends (files list,
 * insert with or without content, get, content download, update, delete; about and changes) and keeps
 * each file in one folder: <id>.json holds its metadata, <id>.bin its content, "changes" the change log.
 * The app reaches it through the setting DRIVE_SERVER_URL (the client's root URL).
 */
public final class DriveStorageServer {
    public static final JsonFactory JSON = JacksonFactory.getDefaultInstance();
    public final java.io.File folder;
    public final HttpServer server;
    /** Resumable uploads under way: upload id to the file's metadata and the id it updates (null: a new file). */
    public final Map<String, Object[]> uploads = new HashMap<>();

    /** Listens on 127.0.0.1 at port (0: any free port) and keeps files in folder. */
    public DriveStorageServer(java.io.File folder, int port) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, error(500, "backendError", String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The root URL a Drive client is given (the setting DRIVE_SERVER_URL). */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DriveStorageServer driveServer = new DriveStorageServer(new java.io.File(args.length > 0 ? args[0] : "drive-storage"), args.length > 1 ? Integer.parseInt(args[1]) : 8095);
        System.out.println("DRIVE_SERVER_URL=" + driveServer.rootUrl());
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readBody(exchange);
        if (path.equals("/drive/v2/about")) {
            send(exchange, 200, JSON.toString(new About().setLargestChangeId(largestChangeId())));
        } else if (path.equals("/drive/v2/changes")) {
            listChanges(exchange, query);
        } else if (path.equals("/drive/v2/files") && method.equals("GET")) {
            listFiles(exchange, query);
        } else if (path.equals("/drive/v2/files") || path.equals("/upload/drive/v2/files")) {
            if (query.containsKey("upload_id")) {
                resumeUpload(exchange, query.get("upload_id"), body);
            } else {
                write(exchange, null, query, body);
            }
        } else if (path.startsWith("/drive/v2/files/") || path.startsWith("/upload/drive/v2/files/")) {
            String id = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
            File file = read(id);
            if (file == null) {
                send(exchange, 404, error(404, "notFound", "File not found: " + id));
            } else if (method.equals("DELETE")) {
                new java.io.File(folder, id + ".json").delete();
                new java.io.File(folder, id + ".bin").delete();
                logChange(id);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                download(exchange, id);
            } else if (method.equals("GET")) {
                send(exchange, 200, JSON.toString(file));
            } else {
                String ifMatch = exchange.getRequestHeaders().getFirst("If-Match");
                if (ifMatch != null && !ifMatch.equals(file.getEtag())) {
                    send(exchange, 412, error(412, "conditionNotMet", "Precondition Failed"));
                } else if (query.containsKey("upload_id")) {
                    resumeUpload(exchange, query.get("upload_id"), body);
                } else {
                    write(exchange, file, query, body);
                }
            }
        } else {
            send(exchange, 404, error(404, "notFound", "No such call: " + method + " " + path));
        }
    }

    /** An insert (existing null) or update: metadata alone, multipart metadata and content, or the start of a resumable upload. */
    public void write(HttpExchange exchange, File existing, Map<String, String> query, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        File metadata = new File();
        byte[] content = null;
        if (type != null && type.startsWith("multipart/related")) {
            List<byte[]> parts = multipartBodies(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            metadata = JSON.createJsonParser(new String(parts.get(0), StandardCharsets.UTF_8)).parse(File.class);
            content = parts.get(1);
        } else if (body.length > 0) {
            metadata = JSON.createJsonParser(new String(body, StandardCharsets.UTF_8)).parse(File.class);
        }
        if ("resumable".equals(query.get("uploadType"))) {
            String uploadId = UUID.randomUUID().toString();
            uploads.put(uploadId, new Object[]{metadata, existing == null ? null : existing.getId(), new ByteArrayOutputStream(), "true".equals(query.get("setModifiedDate"))});
            String path = exchange.getRequestURI().getRawPath();
            exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host") + path + "?uploadType=resumable&upload_id=" + uploadId);
            send(exchange, 200, "");
            return;
        }
        File stored = store(exchange, existing, metadata, content, "true".equals(query.get("setModifiedDate")));
        send(exchange, 200, JSON.toString(stored));
    }

    /** One chunk of a resumable upload ("Content-Range: bytes first-last/total"); the last one stores the file. */
    public void resumeUpload(HttpExchange exchange, String uploadId, byte[] body) throws IOException {
        Object[] upload = uploads.get(uploadId);
        if (upload == null) {
            send(exchange, 404, error(404, "notFound", "No such upload: " + uploadId));
            return;
        }
        ByteArrayOutputStream received = (ByteArrayOutputStream) upload[2];
        received.write(body);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? "*" : range.substring(range.indexOf('/') + 1);
        if (!total.equals("*") && received.size() >= Long.parseLong(total)) {
            uploads.remove(uploadId);
            File existing = upload[1] == null ? null : read((String) upload[1]);
            send(exchange, 200, JSON.toString(store(exchange, existing, (File) upload[0], received.toByteArray(), (Boolean) upload[3])));
            return;
        }
        if (received.size() > 0) {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
        }
        exchange.sendResponseHeaders(308, -1);
    }

    public File store(HttpExchange exchange, File existing, File metadata, byte[] content, boolean keepModifiedDate) throws IOException {
        File file = existing != null ? existing : new File().setId(UUID.randomUUID().toString().replace("-", "")).setVersion(0L);
        if (metadata.getTitle() != null) {
            file.setTitle(metadata.getTitle());
        }
        if (metadata.getMimeType() != null) {
            file.setMimeType(metadata.getMimeType());
        }
        if (metadata.getParents() != null) {
            file.setParents(metadata.getParents().isEmpty() ? Collections.singletonList(new ParentReference().setId("root")) : metadata.getParents());
        } else if (file.getParents() == null) {
            file.setParents(Collections.singletonList(new ParentReference().setId("root")));
        }
        // Labels are replaced by one with only trashed=false, so any labels sent in the metadata
        // are dropped, unlike Drive, which keeps them. Metadata fields other than title, mimeType,
        // parents and modifiedDate are likewise ignored here, while Drive stores them.
        file.setLabels(new File.Labels().setTrashed(false));
        file.setModifiedDate(keepModifiedDate && metadata.getModifiedDate() != null ? metadata.getModifiedDate() : new DateTime(System.currentTimeMillis()));
        file.setVersion(file.getVersion() + 1);
        file.setEtag("\"" + file.getId() + "/" + file.getVersion() + "\"");
        if (content != null) {
            Files.write(new java.io.File(folder, file.getId() + ".bin").toPath(), content);
            file.setFileSize((long) content.length);
            file.setMd5Checksum(md5(content));
            file.setDownloadUrl("http://" + exchange.getRequestHeaders().getFirst("Host") + "/drive/v2/files/" + file.getId() + "?alt=media");
        }
        Files.write(new java.io.File(folder, file.getId() + ".json").toPath(), JSON.toString(file).getBytes(StandardCharsets.UTF_8));
        logChange(file.getId());
        return file;
    }

    public void download(HttpExchange exchange, String id) throws IOException {
        java.io.File content = new java.io.File(folder, id + ".bin");
        byte[] bytes = content.exists() ? Files.readAllBytes(content.toPath()) : new byte[0];
        String range = exchange.getRequestHeaders().getFirst("Range");
        int first = 0;
        if (range != null && range.startsWith("bytes=")) {
            // Only the start of the Range is read, so the response always runs from first to the
            // last byte. A request for bytes=10-19 of a 100-byte file gets bytes 10 to 99, unlike
            // Drive, which honours the end of the range.
            first = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(range != null ? 206 : 200, bytes.length - first == 0 ? -1 : bytes.length - first);
        if (bytes.length - first > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes, first, bytes.length - first);
            }
        }
    }

    /** files.list: the files matching q (clauses joined by "and": 'id' in parents, title='…', mimeType='…', trashed=…), newest first, paged. */
    public void listFiles(HttpExchange exchange, Map<String, String> query) throws IOException {
        List<String[]> clauses = new ArrayList<>();
        String q = query.get("q");
        if (q != null) {
            // Only "'x' in parents" and "field = value" clauses are picked out. Of those, only
            // title, mimeType and trashed filter, and every clause found is ANDed. Words such as
            // "or" and "not", and operators such as "contains", are not honoured, unlike Drive,
            // which evaluates its whole query language.
            Matcher matcher = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents|(\\w+)\\s*=\\s*(?:'((?:[^'\\\\]|\\\\.)*)'|(\\w+))", Pattern.CASE_INSENSITIVE).matcher(q);
            while (matcher.find()) {
                clauses.add(matcher.group(1) != null
                        ? new String[]{"parents", unescape(matcher.group(1))}
                        : new String[]{matcher.group(2), matcher.group(3) != null ? unescape(matcher.group(3)) : matcher.group(4)});
            }
        }
        List<File> matches = new ArrayList<>();
        for (File file : readAll()) {
            boolean match = true;
            for (String[] clause : clauses) {
                if (clause[0].equals("parents")) {
                    boolean inParent = false;
                    for (ParentReference parent : file.getParents()) {
                        inParent |= clause[1].equals(parent.getId());
                    }
                    match &= inParent;
                } else if (clause[0].equalsIgnoreCase("title")) {
                    match &= clause[1].equals(file.getTitle());
                } else if (clause[0].equalsIgnoreCase("mimeType")) {
                    match &= clause[1].equals(file.getMimeType());
                } else if (clause[0].equalsIgnoreCase("trashed")) {
                    match &= Boolean.parseBoolean(clause[1]) == file.getLabels().getTrashed();
                }
            }
            if (match) {
                matches.add(file);
            }
        }
        matches.sort((a, b) -> Long.compare(b.getModifiedDate().getValue(), a.getModifiedDate().getValue()));
        int start = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken")) : 0;
        int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 100;
        FileList list = new FileList().setItems(new ArrayList<>(matches.subList(Math.min(start, matches.size()), Math.min(start + max, matches.size()))));
        if (start + max < matches.size()) {
            list.setNextPageToken(String.valueOf(start + max));
        }
        send(exchange, 200, JSON.toString(list));
    }

    /** changes.list: the latest change of each file changed at or after startChangeId, with the file as it is now (deleted when gone). */
    public void listChanges(HttpExchange exchange, Map<String, String> query) throws IOException {
        // maxResults and pageToken are ignored here, so every change at or after startChangeId
        // comes back in one response with no nextPageToken, unlike Drive, which pages its change
        // list.
        long start = query.containsKey("startChangeId") ? Long.parseLong(query.get("startChangeId")) : 1L;
        Map<String, Change> latest = new java.util.LinkedHashMap<>();
        for (String line : changeLines()) {
            String[] entry = line.split(" ");
            long changeId = Long.parseLong(entry[0]);
            if (changeId >= start) {
                File file = read(entry[1]);
                latest.remove(entry[1]);
                latest.put(entry[1], new Change().setId(changeId).setFileId(entry[1]).setDeleted(file == null).setFile(file));
            }
        }
        send(exchange, 200, JSON.toString(new ChangeList().setItems(new ArrayList<>(latest.values())).setLargestChangeId(largestChangeId())));
    }

    public File read(String id) throws IOException {
        java.io.File metadata = new java.io.File(folder, id + ".json");
        if (id.contains("/") || !metadata.exists()) {
            return null;
        }
        return JSON.createJsonParser(new String(Files.readAllBytes(metadata.toPath()), StandardCharsets.UTF_8)).parse(File.class);
    }

    public List<File> readAll() throws IOException {
        List<File> files = new ArrayList<>();
        java.io.File[] entries = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (entries != null) {
            for (java.io.File entry : entries) {
                files.add(read(entry.getName().substring(0, entry.getName().length() - 5)));
            }
        }
        return files;
    }

    public List<String> changeLines() throws IOException {
        java.io.File log = new java.io.File(folder, "changes");
        return log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<>();
    }

    public long largestChangeId() throws IOException {
        List<String> lines = changeLines();
        return lines.isEmpty() ? 0L : Long.parseLong(lines.get(lines.size() - 1).split(" ")[0]);
    }

    public void logChange(String id) throws IOException {
        Files.write(new java.io.File(folder, "changes").toPath(), ((largestChangeId() + 1) + " " + id + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    public static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The bodies of a multipart/related request, in order. */
    public static List<byte[]> multipartBodies(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int partStart = at + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, partStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), partStart);
            int contentEnd = next - 2;
            byte[] part = new byte[Math.max(0, contentEnd - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, part, 0, part.length);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    public static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    public static String unescape(String value) {
        return value.replace("\\'", "'").replace("\\\\", "\\");
    }

    public static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String error(int code, String reason, String message) throws IOException {
        Map<String, Object> detail = new HashMap<>();
        detail.put("domain", "global");
        detail.put("reason", reason);
        detail.put("message", message);
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        error.put("errors", Collections.singletonList(detail));
        return JSON.toString(Collections.singletonMap("error", error));
    }

    public static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
