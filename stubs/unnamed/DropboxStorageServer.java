/*
 * Serves the Dropbox v2 RPC, upload and download calls from one HTTP context. handle reads each
 * call's argument from the Dropbox-API-Arg header, or else from a JSON body, and dispatches on the
 * path under one lock. Entries are Properties files named by a random key, and every store or
 * delete appends a numbered path line to changes. The cursor is the count of those lines, so
 * list_folder, continue and get_latest_cursor all agree on it.
 */
package unnamed;

import com.dropbox.core.v2.common.UserRootInfo;
import com.dropbox.core.v2.files.DeletedMetadata;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.users.FullAccount;
import com.dropbox.core.v2.users.Name;
import com.dropbox.core.v2.userscommon.AccountType;
import com.google.api.client.json.GenericJson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for Dropbox's API and content servers, which cannot be reached here: a small HTTP server
 * on 127.0.0.1 that answers the Dropbox v2 calls the app's Dropbox client makes (current account;
 * list folder, continue and latest cursor; metadata; create folder; upload; download; delete) for
 * one signed-in account, and keeps each entry in one folder: &lt;key&gt;.entry holds its path,
 * kind, revision and time, &lt;key&gt;.bin a file's content, "changes" the change log. The app
 * reaches it through the setting DROPBOX_SERVER_URL; any bearer token is taken as the account's.
 */
public final class DropboxStorageServer {
    public final File folder;
    public final HttpServer server;
    public final String email;
    public final String displayName;

    /** Listens on 127.0.0.1 at port (0: any free port) and keeps files in folder, for the account with this e-mail and name. */
    public DropboxStorageServer(File folder, int port, String email, String displayName) throws IOException {
        this.folder = folder;
        this.email = email;
        this.displayName = displayName;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                DriveStorageServer.send(exchange, 500, "{\"error_summary\":\"internal_error/\"}");
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The server's URL (the setting DROPBOX_SERVER_URL). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DropboxStorageServer dropboxServer = new DropboxStorageServer(new File(args.length > 0 ? args[0] : "dropbox-storage"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8096, args.length > 2 ? args[2] : "reader@example.org", args.length > 3 ? args[3] : "Reader");
        System.out.println("DROPBOX_SERVER_URL=" + dropboxServer.url());
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = DriveStorageServer.readBody(exchange);

        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-empty bearer token is accepted without a check, unlike Dropbox, which rejects
        // unknown or expired tokens.
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() <= 7) {
            DriveStorageServer.send(exchange, 401, "{\"error_summary\":\"invalid_access_token/\",\"error\":{\".tag\":\"invalid_access_token\"}}");
            return;
        }
        String headerArg = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
        String argText = headerArg != null ? headerArg : new String(body, StandardCharsets.UTF_8);
        GenericJson arg = argText.trim().startsWith("{") ? DriveStorageServer.JSON.fromString(argText, GenericJson.class) : new GenericJson();
        switch (path) {
            case "/2/users/get_current_account":
                String accountId = "dbid:" + String.format("%035x", Math.abs((long) email.hashCode()));
                DriveStorageServer.send(exchange, 200, new FullAccount(accountId, new Name(displayName, "", displayName, displayName, displayName.substring(0, 1)),
                        email, true, false, "en", "https://www.dropbox.com/referrals/" + accountId.substring(5), false, AccountType.BASIC, new UserRootInfo("1", "1")).toString());
                break;
            case "/2/files/list_folder":
                listFolder(exchange, (String) arg.get("path"));
                break;
            case "/2/files/list_folder/continue":
                listChanges(exchange, (String) arg.get("cursor"));
                break;
            case "/2/files/list_folder/get_latest_cursor":
                DriveStorageServer.send(exchange, 200, "{\"cursor\":\"" + changeLines().size() + "\"}");
                break;
            case "/2/files/get_metadata": {
                Properties entry = find((String) arg.get("path"));
                if (entry == null) {
                    notFound(exchange, "path");
                } else {
                    DriveStorageServer.send(exchange, 200, metadata(entry).toString());
                }
                break;
            }
            case "/2/files/create_folder_v2":
                createFolder(exchange, (String) arg.get("path"));
                break;
            case "/2/files/upload":
                upload(exchange, arg, body);
                break;
            case "/2/files/download":
                download(exchange, (String) arg.get("path"));
                break;
            case "/2/files/delete_v2":
                delete(exchange, (String) arg.get("path"));
                break;
            default:
                DriveStorageServer.send(exchange, 400, "{\"error_summary\":\"Unknown API function: " + path + "\"}");
        }
    }

    /**
     * recursive and limit in the argument are ignored: only the direct children of the path are
     * listed, all in one page with has_more false, unlike Dropbox, which can list a whole tree and
     * split it into pages.
     */
    public void listFolder(HttpExchange exchange, String path) throws IOException {
        String parent = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (!parent.isEmpty() && find(path) == null) {
            notFound(exchange, "path");
            return;
        }
        List<Metadata> entries = new ArrayList<>();
        for (Properties entry : entries()) {
            String entryPath = entry.getProperty("path").toLowerCase(Locale.ROOT);
            if (entryPath.substring(0, entryPath.lastIndexOf('/')).equals(parent)) {
                entries.add(metadata(entry));
            }
        }
        DriveStorageServer.send(exchange, 200, new ListFolderResult(entries, String.valueOf(changeLines().size()), false).toString());
    }

    /** list_folder/continue on a change cursor (the number of changes seen): each path changed since, as it is now. */
    public void listChanges(HttpExchange exchange, String cursor) throws IOException {
        List<String> lines = changeLines();
        int seen;
        try {
            seen = Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            seen = -1;
        }
        if (seen < 0 || seen > lines.size()) {
            DriveStorageServer.send(exchange, 409, "{\"error_summary\":\"reset/\",\"error\":{\".tag\":\"reset\"}}");
            return;
        }
        Map<String, String> changed = new LinkedHashMap<>();
        for (String line : lines.subList(seen, lines.size())) {
            String changedPath = line.substring(line.indexOf(' ') + 1);
            changed.remove(changedPath.toLowerCase(Locale.ROOT));
            changed.put(changedPath.toLowerCase(Locale.ROOT), changedPath);
        }
        List<Metadata> entries = new ArrayList<>();
        for (String changedPath : changed.values()) {
            Properties entry = find(changedPath);
            entries.add(entry != null ? metadata(entry) : new DeletedMetadata(changedPath.substring(changedPath.lastIndexOf('/') + 1),
                    changedPath.toLowerCase(Locale.ROOT), changedPath, null, null));
        }
        DriveStorageServer.send(exchange, 200, new ListFolderResult(entries, String.valueOf(lines.size()), false).toString());
    }

    public void createFolder(HttpExchange exchange, String path) throws IOException {
        if (find(path) != null) {
            DriveStorageServer.send(exchange, 409, "{\"error_summary\":\"path/conflict/folder/\",\"error\":{\".tag\":\"path\",\"path\":{\".tag\":\"conflict\",\"conflict\":{\".tag\":\"folder\"}}}}");
            return;
        }
        DriveStorageServer.send(exchange, 200, "{\"metadata\":" + metadata(store(null, path, "folder", null)) + "}");
    }

    /** upload: mode add (a new name; with autorename a free "name (n)" on a clash), overwrite, or update of a revision. */
    public void upload(HttpExchange exchange, GenericJson arg, byte[] content) throws IOException {
        String path = (String) arg.get("path");
        Object mode = arg.get("mode");
        String modeTag = mode instanceof Map ? (String) ((Map<?, ?>) mode).get(".tag") : mode == null ? "add" : String.valueOf(mode);
        Properties existing = find(path);
        if (existing != null && "folder".equals(existing.getProperty("kind"))) {
            existing = null;
            modeTag = "add";
        }
        boolean clash = existing != null && ("add".equals(modeTag) && !sameContent(existing, content)
                || "update".equals(modeTag) && !existing.getProperty("rev").equals(((Map<?, ?>) mode).get("update")));
        if (clash && Boolean.TRUE.equals(arg.get("autorename"))) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
            for (int n = 1; find(path) != null; n++) {
                path = path.substring(0, path.lastIndexOf('/') + 1) + name.substring(0, dot) + " (" + n + ")" + name.substring(dot);
            }
            existing = null;
        } else if (clash) {
            DriveStorageServer.send(exchange, 409, "{\"error_summary\":\"path/conflict/file/\",\"error\":{\".tag\":\"path\",\"reason\":{\".tag\":\"conflict\",\"conflict\":{\".tag\":\"file\"}},\"upload_session_id\":\"none\"}}");
            return;
        }
        DriveStorageServer.send(exchange, 200, metadata(store(existing, path, "file", content)).toString());
    }

    public void download(HttpExchange exchange, String path) throws IOException {
        Properties entry = find(path);
        if (entry == null || !"file".equals(entry.getProperty("kind"))) {
            notFound(exchange, "path");
            return;
        }
        byte[] bytes = Files.readAllBytes(new File(folder, entry.getProperty("key") + ".bin").toPath());
        exchange.getResponseHeaders().set("Dropbox-API-Result", metadata(entry).toString());
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public void delete(HttpExchange exchange, String path) throws IOException {
        Properties entry = find(path);
        if (entry == null) {
            notFound(exchange, "path_lookup");
            return;
        }
        String removed = entry.getProperty("path").toLowerCase(Locale.ROOT);
        for (Properties each : entries()) {
            String eachPath = each.getProperty("path").toLowerCase(Locale.ROOT);
            if (eachPath.equals(removed) || eachPath.startsWith(removed + "/")) {
                new File(folder, each.getProperty("key") + ".entry").delete();
                new File(folder, each.getProperty("key") + ".bin").delete();
                logChange(each.getProperty("path"));
            }
        }
        DriveStorageServer.send(exchange, 200, "{\"metadata\":" + metadata(entry) + "}");
    }

    /** Writes an entry (a new one when existing is null) and logs the change. */
    public Properties store(Properties existing, String path, String kind, byte[] content) throws IOException {
        Properties entry = existing != null ? existing : new Properties();
        if (existing == null) {
            entry.setProperty("key", UUID.randomUUID().toString().replace("-", ""));
        }
        entry.setProperty("path", path);
        entry.setProperty("kind", kind);
        entry.setProperty("modified", String.valueOf(System.currentTimeMillis() / 1000 * 1000));
        entry.setProperty("rev", String.format("%09x", changeLines().size() + 1));
        if (content != null) {
            Files.write(new File(folder, entry.getProperty("key") + ".bin").toPath(), content);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, entry.getProperty("key") + ".entry"))) {
            entry.store(out, null);
        }
        logChange(path);
        return entry;
    }

    public Metadata metadata(Properties entry) throws IOException {
        String path = entry.getProperty("path");
        String name = path.substring(path.lastIndexOf('/') + 1);
        String id = "id:" + entry.getProperty("key");
        if ("folder".equals(entry.getProperty("kind"))) {
            return new FolderMetadata(name, id, path.toLowerCase(Locale.ROOT), path, null, null, null, null, null);
        }
        File content = new File(folder, entry.getProperty("key") + ".bin");
        // client_modified in the upload argument is ignored here: both times in the returned
        // metadata are the time of the store, rounded down to whole seconds, unlike Dropbox, which
        // reports the client time it was given.
        Date modified = new Date(Long.parseLong(entry.getProperty("modified")));
        return new FileMetadata(name, id, modified, modified, entry.getProperty("rev"), content.length(), path.toLowerCase(Locale.ROOT), path,
                null, null, null, null, null, true, null, null, null, contentHash(content), null);
    }

    /** The entry at a path (case-insensitive) or with an id ("id:…"); null when none. */
    public Properties find(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            return null;
        }
        for (Properties entry : entries()) {
            if (path.equals("id:" + entry.getProperty("key")) || path.equalsIgnoreCase(entry.getProperty("path"))) {
                return entry;
            }
        }
        return null;
    }

    public List<Properties> entries() throws IOException {
        List<Properties> entries = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".entry"));
        if (files != null) {
            for (File file : files) {
                Properties entry = new Properties();
                try (FileInputStream in = new FileInputStream(file)) {
                    entry.load(in);
                }
                entries.add(entry);
            }
        }
        return entries;
    }

    public boolean sameContent(Properties entry, byte[] content) throws IOException {
        File stored = new File(folder, entry.getProperty("key") + ".bin");
        return stored.exists() && java.util.Arrays.equals(Files.readAllBytes(stored.toPath()), content);
    }

    public List<String> changeLines() throws IOException {
        File log = new File(folder, "changes");
        return log.exists() ? Files.readAllLines(log.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
    }

    public void logChange(String path) throws IOException {
        Files.write(new File(folder, "changes").toPath(), ((changeLines().size() + 1) + " " + path + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Dropbox's content hash: SHA-256 over the SHA-256 of each 4 MiB block. */
    public static String contentHash(File file) throws IOException {
        try {
            MessageDigest overall = MessageDigest.getInstance("SHA-256");
            byte[] bytes = Files.readAllBytes(file.toPath());
            for (int start = 0; start < bytes.length; start += 4 * 1024 * 1024) {
                MessageDigest block = MessageDigest.getInstance("SHA-256");
                block.update(bytes, start, Math.min(4 * 1024 * 1024, bytes.length - start));
                overall.update(block.digest());
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : overall.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static void notFound(HttpExchange exchange, String tag) throws IOException {
        DriveStorageServer.send(exchange, 409, "{\"error_summary\":\"" + tag + "/not_found/\",\"error\":{\".tag\":\"" + tag + "\",\"" + tag + "\":{\".tag\":\"not_found\"}}}");
    }
}
