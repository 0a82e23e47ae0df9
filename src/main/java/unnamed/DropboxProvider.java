/*
 * Implements cloud file operations against Dropbox with the Dropbox SDK v2 client: listing,
 * single-request and chunked session uploads, downloads, deletes, metadata lookups, a lock file,
 * and change tracking through list-folder cursors. getClient() builds one shared client lazily;
 * the first time any stored folder setting is empty, it lists the root once and runs ensureFolder
 * for each sync location. Every remote request goes through getRoute, which records a phase name
 * with syncEvents before returning the SDK's files routes. SDK metadata becomes FSFileModel
 * through toFileModel, and failures pass through logProviderError or wrapProcessError, which map
 * the exception, log it and attach a user message. File paths are built as '/' plus the lowercased
 * location path, then '/' and the file name.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudFileSystem;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.StandardHttpRequestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.CreateFolderResult;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderContinueError;
import com.dropbox.core.v2.files.ListFolderContinueErrorException;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.UploadSessionCursor;
import com.dropbox.core.v2.files.WriteMode;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dropbox cloud storage provider.
 */
public final class DropboxProvider extends BaseCloudFileSystem {

    /**
     * Built lazily by getClient(); while null, the next getClient() call constructs a new client
     * and rechecks folder settings.
     */
    public DbxClientV2 client;
    public CloudAccount config;
    /**
     * The locations whose stored settings getClient() checks and which locationForPath recognises;
     * ensureFolder also runs for PDF_LOCATION and USER_DOC_SCANNER_LOCATION, which are not in this
     * array, so getChanges counts entries under those as ignored.
     */
    public static final SYNC_REMOTE_LOC[] SYNC_LOCATIONS = {SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION,
            SYNC_REMOTE_LOC.RESULT_IMG_LOCATION, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION};

    /**
     * Hands the account to the base class; no client or network call is made until the first
     * remote operation.
     */
    public DropboxProvider(CloudAccount config) {
        super(config);
    }

    /**
     * Maps a location to its remote folder path: a location path of "Docs" gives "/docs".
     */
    public static String toDropboxPath(SYNC_REMOTE_LOC remoteLoc) {
        return "/" + remoteLoc.getPath().toLowerCase();
    }

    /**
     * Finds the sync location a Dropbox path falls under, matching the folder itself or anything
     * below it. With a location path of "Docs", both "/docs" and "/docs/a.jpg" match, but
     * "/docsx/a.jpg" does not, because the prefix test needs the trailing slash. Returns null when
     * none of the three SYNC_LOCATIONS match.
     */
    public static SYNC_REMOTE_LOC locationForPath(String path) {
        String normalized = path.toLowerCase(Locale.ROOT);
        for (SYNC_REMOTE_LOC location : SYNC_LOCATIONS) {
            String rootPath = "/" + location.getPath().toLowerCase(Locale.ROOT);
            if (normalized.equals(rootPath) || normalized.startsWith(rootPath + "/")) {
                return location;
            }
        }
        return null;
    }

    /**
     * A client for the access token. Its hosts are Dropbox's, or the server that the setting
     * DROPBOX_SERVER_URL names (scheme, host and port).
     */
    public static DbxClientV2 newClient(String accessToken) {
        // The server setting is read on every client build; when it is null or empty, the SDK's
        // default Dropbox hosts are used.
        String serverUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DROPBOX_SERVER_URL", null);
        if (TextUtils.isEmpty(serverUrl)) {
            return new DbxClientV2(new DbxRequestConfig(ModuleAppConfig.instance.getPackageName()), accessToken);
        }
        // Only the host goes into DbxHost below; the scheme and port are put back on each request
        // by the overridden prepRequest.
        Uri server = Uri.parse(serverUrl);
        String host = server.getHost();
        // The SDK builds https addresses from host names alone; the requests go to the server's
        // scheme and port.
        DbxRequestConfig config = DbxRequestConfig.newBuilder(ModuleAppConfig.instance.getPackageName())
                .withHttpRequestor(new StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE) {
                    @Override
                    protected HttpURLConnection prepRequest(String url, Iterable<Header> headers, boolean streaming) throws IOException {
                        // Keeps the part of the SDK URL from the first '/' after "://" and
                        // prefixes the configured scheme and encoded authority. A request path
                        // such as /2/files/upload therefore goes to the configured port and scheme
                        // instead of the https default.
                        return super.prepRequest(server.getScheme() + "://" + server.getEncodedAuthority() + url.substring(url.indexOf('/', url.indexOf("://") + 3)), headers, streaming);
                    }
                }).build();
        // One host serves the api, content, web and notify roles, because the SDK picks one of
        // these four per route.
        return new DbxClientV2(config, accessToken, new DbxHost(host, host, host, host));
    }

    // ----------------------------------------------------------------------------------------------
    //  Folder helpers
    // ----------------------------------------------------------------------------------------------

    public final void ensureFolder(DbxClientV2 dropboxClient, SYNC_REMOTE_LOC srl, ArrayList<String> entryPhints) throws CreateFolderErrorException, DbxException {
        // Stores a settings value for one location, keyed by its location path, so that
        // getClient() treats it as set up. entryPhints holds the lowercased paths from the root
        // listing. Nothing happens when a value is already stored.
        SType type = SType.DROP_BOX;

        // Folder id is already known
        String id = BaseCloudFileSystem.readSetting(type, srl.getPath());
        if (!TextUtils.isEmpty(id)) return;

        // Create the folder when the listing does not contain it
        if (!entryPhints.contains(toDropboxPath(srl))) {
            // Creates the folder with autorename off and stores the new folder's id as the
            // setting.
            CreateFolderResult result = getRoute(dropboxClient, "metadata").createFolderV2(toDropboxPath(srl), false);

            String newId = result.getMetadata().getId();
            BaseCloudFileSystem.storeSetting(type, srl.getPath(), newId);
            return;
        }

        // Otherwise take every listed path that contains the folder
        for (String path : entryPhints) {
            // This is a substring match, so any listed root path containing the folder path
            // matches, such as "/docsarchive" for "/docs". Each match overwrites the setting, so
            // the last matching entry wins. This branch stores the lowercased path, whereas the
            // create branch stores the folder id.
            if (path.contains(toDropboxPath(srl))) {
                BaseCloudFileSystem.storeSetting(SType.DROP_BOX, srl.getPath(), path);
            }
        }
    }

    /**
     * Each remote call passes through here so that its phase name ("listing", "upload", "changes"
     * and so on) is recorded before the request. The route name does not change which requests
     * object is returned.
     */
    public final DbxUserFilesRequests getRoute(DbxClientV2 dropboxClient, String route) {
        syncEvents.recordPhase(route);
        return dropboxClient.files();
    }

    @SneakyThrows
    public final DbxClientV2 getClient() {
        // The client is built once and reused until resetAndInvalidate() or failed folder setup clears it. Its construction fails with
        // AuthException when no access token is stored.
        if (client == null) {
            String accessToken = account.key;
            if (TextUtils.isEmpty(accessToken)) {
                throw new DSException.AuthException(ModuleAppConfig.instance.getString(R.string.auth_error), null);
            }
            client = newClient(accessToken);

            // Ensure folders exist
            boolean foldersReady = true;
            // Setup runs if any of the three SYNC_LOCATIONS lacks a stored value; once one is
            // empty, &= keeps foldersReady false.
            for (SYNC_REMOTE_LOC srl : SYNC_LOCATIONS) {
                String ids = BaseCloudFileSystem.readSetting(SType.DROP_BOX, srl.getPath());
                foldersReady &= !TextUtils.isEmpty(ids);
            }
            if (!foldersReady) {
                DbxClientV2 dropboxClient = client;
                try {
                    // Full listing once
                    ArrayList<String> entryPhints = new ArrayList<String>();
                    // Lists the account root non-recursively and follows getHasMore with the
                    // cursor until every page is collected, so ensureFolder sees all top-level
                    // paths.
                    ListFolderResult result = getRoute(dropboxClient, "listing").listFolder("");
                    while (true) {
                        for (Metadata item : result.getEntries()) {
                            entryPhints.add(item.getPathLower());
                        }
                        if (!result.getHasMore()) break;
                        result = getRoute(dropboxClient, "listing").listFolderContinue(result.getCursor());
                    }
                    entryPhints.toString();

                    // Five locations are set up, in this order. The first failure skips the
                    // remaining calls, while settings stored by earlier calls stay in place.
                    ensureFolder(dropboxClient, SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION, entryPhints);
                    ensureFolder(dropboxClient, SYNC_REMOTE_LOC.RESULT_IMG_LOCATION, entryPhints);
                    ensureFolder(dropboxClient, SYNC_REMOTE_LOC.PDF_LOCATION, entryPhints);
                    ensureFolder(dropboxClient, SYNC_REMOTE_LOC.USER_DOC_SCANNER_LOCATION, entryPhints);
                    ensureFolder(dropboxClient, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION, entryPhints);
                } catch (Exception e) {
                    // Any failure here is mapped and logged, then rethrown. The client is
                    // cleared, so a later call builds it again and retries folder setup.
                    client = null;
                    throw logProviderError(e);
                }
            }
        }
        return client;
    }


    // ----------------------------------------------------------------------------------------------
    //  Files + error handling
    // ----------------------------------------------------------------------------------------------

    public final FSFileModel toFileModel(FileMetadata file, String purpose) {
        // Metadata missing an id or a server modification time produces a logged null rather than
        // a partial model; that null goes back to the caller.
        if (file != null && file.getId() != null && file.getServerModified() != null) {
            FSFileModel remoteFile = new FSFileModel();
            remoteFile.setDocID(file.getId());
            remoteFile.revision = file.getRev();
            remoteFile.checksum = file.getContentHash();
            // Tags the checksum as a Dropbox content hash rather than some other digest.
            remoteFile.checksumAlgorithm = "DROPBOX";
            remoteFile.setDocName(file.getName());
            // The file id also serves as the download URL; download and delete here address files
            // through getDocID().
            remoteFile.setDownloadUrl(file.getId());
            // Server modification time as epoch milliseconds.
            remoteFile.setModifiedDate(file.getServerModified().getTime());
            remoteFile.setFileSize(file.getSize());
            syncEvents.recordPayload(purpose, remoteFile.revision, remoteFile.checksum);
            return remoteFile;
        }
        AppLog.log("Cloud file information is incomplete");
        return null;
    }

    /**
     * Maps any exception to a DSException through DropboxErrorMapper, then logs one provider_error
     * phase. The log carries the HTTP status (0 when no CloudHttpException is found in the error),
     * the reason ("none" in that case) and whether the error counts as retryable. The mapped error
     * is returned for the caller to throw.
     */
    public final DSException logProviderError(Exception e) {
        DSException error = DropboxErrorMapper.toSyncFailure(e);
        CloudHttpException http = SyncErrors.findCloudHttpError(error);
        this.syncEvents.logPhase(true, "provider_error",
                "result", "error",
                "http", http == null ? 0 : http.getStatusCode(),
                "reason", http == null ? "none" : http.getReason(),
                "retryable", SyncErrors.isRetryable(error, true));
        return error;
    }

    /**
     * Does what logProviderError does, then replaces userMessage with the message of the failing
     * process type. An UPLOAD failure thus carries the upload message whatever its cause.
     */
    public final DSException wrapProcessError(Exception e, CloudFileSystem.PROCESS_TYPE processType) {
        DSException wrapped = logProviderError(e);
        wrapped.userMessage = processType.msg;
        return wrapped;
    }

    /**
     * Uploads through an upload session: the first read of up to 8 MiB starts the session, later
     * chunks are appended at the running byte offset, and a finish call with no bytes commits the
     * file at the final offset.
     */
    public final FSFileModel uploadLargeFile(SYNC_REMOTE_LOC srl, File file, boolean overwriteExisting) throws DSException {
        final long len = file.length();
        try (InputStream in = new FileInputStream(file)) {
            // This single 8 MiB buffer is reused for every chunk; each ByteArrayInputStream wraps
            // only the bytes just read.
            byte[] buffer = new byte[8 * 1024 * 1024];
            int read = in.read(buffer);
            String sessionId = getRoute(getClient(), "upload").uploadSessionStart()
                    .uploadAndFinish(new ByteArrayInputStream(buffer, 0, read)).getSessionId();
            // offset counts the bytes sent so far and is the cursor position for the next append.
            // For a 101 MiB file, the start sends 8 MiB, the appends at 8, 16 … 88 MiB send 8 MiB
            // each, one append at 96 MiB sends the last 5 MiB, and finish commits at 101 MiB.
            long offset = read;
            while (offset < len) {
                // checkGuard() runs before each appended chunk; anything it throws ends the upload
                // through the catch below.
                checkGuard();
                // The result is at most the buffer length, so the int cast cannot overflow.
                int toRead = (int) Math.min(buffer.length, len - offset);
                int bytesRead = in.read(buffer, 0, toRead);
                UploadSessionCursor previousCursor = new UploadSessionCursor(sessionId, offset);
                getRoute(getClient(), "upload").uploadSessionAppendV2(previousCursor)
                        .uploadAndFinish(new ByteArrayInputStream(buffer, 0, bytesRead));
                offset += bytesRead;
                // A read of zero or -1 means the file ended before its recorded length; the
                // EOFException is mapped as an upload failure.
                if (bytesRead <= 0) throw new EOFException("Upload source changed");
            }

            UploadSessionCursor cursor = new UploadSessionCursor(sessionId, offset);
            String path = toDropboxPath(srl) + "/" + file.getName();
            // Dropbox path format check
            if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }

            // When overwriting, an existing file with a known revision is replaced only while that
            // revision is still current (update mode); otherwise the file is added as new.
            WriteMode mode;
            if (overwriteExisting) {
                FSFileModel existing = findFileByName(srl, file.getName());
                if (existing != null && existing.revision != null) {
                    mode = WriteMode.update(existing.revision);
                } else {
                    mode = WriteMode.ADD;
                }
                if (mode == null) mode = WriteMode.ADD;
            } else {
                mode = WriteMode.ADD;
            }

            // Autorename is on only when not overwriting, so a name clash on ADD yields a renamed
            // copy. The remaining arguments leave the client-modified time unset, mute off, no
            // property groups and strict conflict off.
            CommitInfo commitInfo = new CommitInfo(path, mode,
                    !overwriteExisting, null, false, null, false);
            // All data already went through start and append; this call sends nothing, and the
            // cursor offset fixes the committed length.
            FileMetadata completed = getRoute(getClient(), "upload").uploadSessionFinish(cursor, commitInfo)
                    .uploadAndFinish(new ByteArrayInputStream(new byte[0]));
            return toFileModel(completed, "UPLOAD");
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.UPLOAD);
        }
    }

    // ----------------------------------------------------------------------------------------------
    //  Abstract overrides
    // ----------------------------------------------------------------------------------------------

    @Override
    public final void resetAndInvalidate() {
        // Clearing client makes the next getClient() build a fresh client and recheck folder
        // settings.
        super.resetAndInvalidate();
        client = null;
    }

    @Override
    @SneakyThrows
    public final ArrayList<FSFileModel> loadFiles(SYNC_REMOTE_LOC remoteLoc) {
        try {
            ArrayList<FSFileModel> result = new ArrayList<>();
            ListFolderResult listing = getRoute(getClient(), "listing").listFolder(toDropboxPath(remoteLoc));
            while (true) {
                for (Metadata entry : listing.getEntries()) {
                    if (entry instanceof FileMetadata) {
                        result.add(toFileModel((FileMetadata) entry, "LIST"));
                    }
                }
                if (!listing.getHasMore()) break;
                listing = getRoute(getClient(), "listing").listFolderContinue(listing.getCursor());
            }
            return result;
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.LIST);
        }
    }

    @Override
    public final boolean supportsConditionalUpload(FSFileModel file, long at) {
        // A conditional upload needs a known revision, because upload() builds its update mode
        // from it.
        return file != null && !TextUtils.isEmpty(file.revision);
    }

    /**
     * Writes a sync_lock file into the location's folder, holding the current epoch milliseconds
     * as text. OVERWRITE with autorename off replaces any existing lock unconditionally, so the
     * returned model's revision identifies this write.
     */
    @Override
    @SneakyThrows
    public final FSFileModel acquireLock(SYNC_REMOTE_LOC srl) {
        try {
            DbxUserFilesRequests fileRequests = getRoute(getClient(), "upload");
            String filename = "/sync_lock";
            String path = toDropboxPath(srl) + filename;
            // Dropbox path format check
            if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            WriteMode mode = WriteMode.OVERWRITE;
            InputStream fIn = new ByteArrayInputStream(String.valueOf(System.currentTimeMillis()).getBytes());
            FileMetadata lockFile = fileRequests.uploadBuilder(path).withMode(mode).withAutorename(false).uploadAndFinish(fIn);
            return toFileModel(lockFile, "LOCK");
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.CREATE_LOCK_FILE);
        }
    }

    @Override
    @SneakyThrows
    public final void deleteFile(FSFileModel file) {
        try {
            // Deletes by file id. A not-found error, after mapping, is swallowed, so deleting a
            // file that is already gone succeeds; the error is still logged by wrapProcessError.
            getRoute(getClient(), "delete").deleteV2(file.getDocID());
        } catch (Exception e) {
            DSException wrapped = wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.DELETE);
            if (!(wrapped instanceof DSException.CloudFileNotFoundException)) {
                throw wrapped;
            }
        }
    }

    @Override
    @SneakyThrows
    public final void download(FSFileModel file, File localFile) throws DSException, IOException {
        // Streams into a .part temp file in the cloud sync directory, compares its length with the
        // size the server reports, and verifies the checksum. Only after these checks does it copy
        // the temp file to localFile, so localFile is written only when both pass.
        File temp = File.createTempFile("cloud-", ".part",
                ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance));
        InputStream remote = null;
        OutputStream local = null;
        try {
            CommonUtils.resolveCloudFile(temp.getParentFile(), file.getDocName());
            CommonUtils.ensureFreeSpace(temp.getParentFile(), file.getFileSize());
            DbxDownloader<FileMetadata> download = openDownloadStream(file);
            remote = download.getInputStream();
            // The expected size comes from the download response's metadata, not from the model,
            // so it matches the revision actually served.
            long expectedSize = download.getResult().getSize();
            local = new FileOutputStream(temp);
            byte[] buffer = new byte[4096];
            // checkGuard() runs before every read of up to 4 KiB.
            while (true) {
                checkGuard();
                int read = remote.read(buffer);
                if (read == -1) {
                    break;
                }
                local.write(buffer, 0, read);
            }
            local.flush();
            // Both streams are closed before the length check so the written bytes are in the temp
            // file; the finally block closes them again.
            DocScannerUtils2.closeQuietly(local);
            DocScannerUtils2.closeQuietly(remote);
            // A temp file whose length differs from the server's size becomes a NETWORK
            // SyncFailure, which then passes through wrapProcessError like any other error.
            if (temp.length() != expectedSize) {
                throw new SyncFailure(SyncFailure.Kind.NETWORK,
                        "Download interrupted. Sync will retry later.", null, 0, 0L);
            }
            BaseCloudFileSystem.verifyChecksum(file, temp);
            CommonUtils.safeCopyFile(temp, localFile, this::checkGuard, () -> { });
            ActivityUtils.deleteQuietly(temp);
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.DOWNLOAD);
        } finally {
            // Deleting the temp file here also covers every failure path, including failures after
            // the copy.
            ActivityUtils.deleteQuietly(temp);
            DocScannerUtils2.closeQuietly(local);
            DocScannerUtils2.closeQuietly(remote);
        }
    }

    /**
     * Starts a download by file id. The caller receives the open downloader and must close its
     * stream, as download() does.
     */
    public final DbxDownloader<FileMetadata> openDownloadStream(FSFileModel file) throws DSException {
        try {
            return getRoute(getClient(), "download").download(file.getDocID());
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.GET_INPUT_STREAM);
        }
    }

    @Override
    @SneakyThrows
    public final FSFileModel getMetadata(String id) {
        try {
            Metadata metadata = getRoute(getClient(), "metadata").getMetadata(id);
            return metadata instanceof FileMetadata ? toFileModel((FileMetadata) metadata, "GET") : null;
        } catch (Exception e) {
            DSException wrapped = wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.GET_FILE_BY_ID);
            if (!(wrapped instanceof DSException.CloudFileNotFoundException)) {
                throw wrapped;
            }
            return null;
        }
    }

    /**
     * Takes a recursive cursor over the whole account root, including deleted entries, and stores
     * it in JSON under recursive_root_v1. getChanges reads the same key back, so both must use one
     * name.
     */
    @Override
    public final String getLatestCursor() throws DSException {
        try {
            DbxUserFilesRequests fileRequests = getRoute(getClient(), "changes");
            String latestCursor = fileRequests.listFolderGetLatestCursorBuilder("").withRecursive(true)
                    .withIncludeDeleted(true).start().getCursor();
            JSONObject payload = new JSONObject();
            payload.put("recursive_root_v1", latestCursor);
            return payload.toString();
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.LIST);
        }
    }

    @Override
    public final ChangeResult getChanges(String cursorFromServer) throws DSException {
        // Reads the cursor from the stored JSON. A missing, empty, non-string or unparsable value
        // leads to a full refresh with a fresh cursor instead of a delta.
        String cursor = null;
        try {
            Object recursiveRoot = new JSONObject(cursorFromServer).opt("recursive_root_v1");
            if (recursiveRoot instanceof String && !((String) recursiveRoot).isEmpty()) {
                cursor = (String) recursiveRoot;
            }
        } catch (RuntimeException | JSONException ignored) {
            // Unreadable cursor: handled below with a full refresh
        }
        if (cursor == null) {
            syncEvents.logPhase(true, "dropbox_cursor_migration", "fullRefresh", Boolean.TRUE);
            return new ChangeResult(getLatestCursor(), true);
        }

        try {
            EnumSet<SYNC_REMOTE_LOC> affectedDirectories =
                    EnumSet.noneOf(SYNC_REMOTE_LOC.class);
            // These counters feed only the dropbox_change_decision log below.
            int pages = 0;
            int ignored = 0;
            int unchanged = 0;
            boolean deltaChanged = false;
            boolean fullRefresh = false;
            boolean folderDiscoveryChanged = false;
            ListFolderResult listFolderResult;
            do {
                checkGuard();
                listFolderResult = getRoute(getClient(), "changes").listFolderContinue(cursor);
                pages++;
                for (Metadata entry : listFolderResult.getEntries()) {
                    String path = entry.getPathLower();
                    // An entry without a lowercased path cannot be placed in a location, so it
                    // forces a full refresh.
                    if (path == null || path.isEmpty()) {
                        fullRefresh = true;
                        deltaChanged = true;
                        continue;
                    }
                    // Entries outside the three SYNC_LOCATIONS are counted as ignored and change
                    // no flag.
                    SYNC_REMOTE_LOC location = locationForPath(path);
                    if (location == null) {
                        ignored++;
                    } else if (path.equalsIgnoreCase(toDropboxPath(location)) &&
                            !(entry instanceof FolderMetadata)) {
                        // The location's own root path arriving as something other than a folder
                        // (a file or a deletion) flags a full refresh and folder rediscovery.
                        fullRefresh = true;
                        folderDiscoveryChanged = true;
                        deltaChanged = true;
                    } else if (entry instanceof FileMetadata &&
                            isUnchanged(toFileModel((FileMetadata) entry, "CHANGE"))) {
                        // A file for which isUnchanged returns true adds no location and does not
                        // set deltaChanged. For example, a page with one such file and one new
                        // file under the same location gives unchanged=1 and puts that location in
                        // affectedLocations.
                        unchanged++;
                    } else {
                        // Any other entry marks its location as affected: a changed file, a
                        // deletion below the root, or a subfolder.
                        affectedDirectories.add(location);
                        deltaChanged = true;
                    }
                }
                // The cursor advances after every page, so the cursor saved at the end resumes
                // after the last page read.
                cursor = listFolderResult.getCursor();
            } while (listFolderResult.getHasMore());

            syncEvents.logPhase(true, "dropbox_change_decision",
                    "pages", pages,
                    "ignored", ignored,
                    "unchanged", unchanged,
                    "affectedDirectories", affectedDirectories.size(),
                    "folderDiscoveryChanged", folderDiscoveryChanged,
                    "fullRefresh", fullRefresh);

            JSONObject payload = new JSONObject();
            payload.put("recursive_root_v1", cursor);
            String nextCursor = payload.toString();
            ChangeResult changes = new ChangeResult(nextCursor, false);
            // The |= lines can only set flags, never clear what the constructor set.
            changes.remoteChanged |= deltaChanged;
            changes.fullRefresh |= fullRefresh;
            changes.folderDiscoveryChanged |= folderDiscoveryChanged;
            changes.affectedLocations.addAll(affectedDirectories);
            return changes;
        } catch (ListFolderContinueErrorException e) {
            // RESET means the server no longer accepts this cursor; a fresh latest cursor is
            // returned with a full refresh. Other continue errors are mapped and thrown.
            if (e.errorValue.tag() == ListFolderContinueError.Tag.RESET) {
                return new ChangeResult(getLatestCursor(), true);
            }
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.LIST);
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.LIST);
        }
    }

    @Override
    public final FSFileModel upload(SYNC_REMOTE_LOC srl, String filePath) throws DSException {
        // Uploads the file returned by copyToSyncScratch, and its path is put in the result's
        // bundle under UPLOAD_TEMP_FILE_KEY.
        File file = DocumentSyncHelper.copyToSyncScratch(new File(filePath));
        final long len = file.length();
        // Files strictly over 100 MiB go through the session upload with overwrite on; a file of
        // exactly 100 MiB still uses one request.
        if (len > 100L * 1024 * 1024) {
            return uploadLargeFile(srl, file, true).putIntoBundle("UPLOAD_TEMP_FILE_KEY", file.getPath());
        }
        InputStream fIn = null;
        try {
            fIn = new FileInputStream(file);
            String name = file.getName(); //getting the name of the file as input is path to the file
            // The existing file's revision, looked up by name before the upload, decides between
            // update and add. With autorename off, a stale revision ends in a conflict error
            // instead of a renamed copy.
            FSFileModel existing = findFileByName(srl, name);
            DbxUserFilesRequests fileRequests = getRoute(getClient(), "upload");
            String path = toDropboxPath(srl) + "/" + name;
            // Dropbox path format check
            if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            WriteMode mode;
            if (existing != null && existing.revision != null) {
                mode = WriteMode.update(existing.revision);
            } else {
                mode = WriteMode.ADD;
            }
            if (mode == null) mode = WriteMode.ADD;
            FileMetadata updatedDocMetada = fileRequests.uploadBuilder(path).withMode(mode).withAutorename(false).uploadAndFinish(fIn);
            return toFileModel(updatedDocMetada, "UPLOAD")
                    .putIntoBundle("UPLOAD_TEMP_FILE_KEY", file.getPath());
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.UPLOAD);
        } finally {
            DocScannerUtils2.closeQuietly(fIn);
        }
    }

    /**
     * Uploads the given file itself, with no scratch copy and no bundle entry. ADD with autorename
     * on means a name clash yields a renamed copy instead of replacing the existing file. Files
     * over 100 MiB use the session upload with overwrite off, which autorenames the same way.
     */
    @Override
    @SneakyThrows
    public final FSFileModel autoUploadFile(SYNC_REMOTE_LOC srl, String filePath) throws DSException {
        File f = new File(filePath);
        final long len = f.length();
        if (len > 100L * 1024 * 1024) {
            return uploadLargeFile(srl, f, false);
        }
        InputStream fIn = null;
        try {
            fIn = new FileInputStream(f);
            String name = f.getName(); //getting the name of the file as input is path to the file
            DbxUserFilesRequests fileRequests = getRoute(getClient(), "upload");
            String path = toDropboxPath(srl) + "/" + name;
            // Dropbox path format check
            if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            WriteMode mode = WriteMode.ADD;
            FileMetadata createdDocMetada = fileRequests.uploadBuilder(path).withMode(mode).withAutorename(true).uploadAndFinish(fIn);
            return toFileModel(createdDocMetada, "UPLOAD");
        } catch (Exception e) {
            throw wrapProcessError(e, CloudFileSystem.PROCESS_TYPE.AUTO_UPLOAD);
        } finally {
            DocScannerUtils2.closeQuietly(fIn);
        }
    }
}
