/*
 * Connects the sync engine to a OneDrive drive through the Graph SDK: it builds the client lazily,
 * makes sure the app's folder tree exists, and then uploads, downloads, lists, deletes and polls
 * items for changes. Nearly all calls go through getGraphClient, which on first use also runs
 * createRootFolders, and most failures pass through translate so callers get a DSException and a
 * logged provider_error event. Folder ids are cached in settings keyed by path, a cache shared by
 * resolveUploadFolderId, ensureFolderUnder and getOrCreateFolder. uploadRevision writes
 * conditionally: new names use If-None-Match or a fail conflict rule, known items use If-Match
 * with their eTag. uploadTracked recovers from a name or revision clash by checking whether the
 * remote bytes already equal the local copy, and toFileModel is the one place remote items become
 * FSFileModel objects.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudFileSystem;
import com.cv.bellafen.cloudsystem.CloudFileSystem.PROCESS_TYPE;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.onedrive.OneDriveBusinessFileSystem;
import com.cv.bellafen.cloudsystem.onedrive.OneDriveBusinessFileSystem.ContentUnavailable;
import com.cv.bellafen.cloudsystem.onedrive.OneDriveBusinessFileSystem.UploadNameCollision;
import com.cv.bellafen.cloudsystem.sync.SyncStateStore;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors.Failure;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors.Provider;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.http.GraphServiceException;
import com.microsoft.graph.httpcore.HttpClients;
import com.microsoft.graph.models.DriveItem;
import com.microsoft.graph.models.DriveItemCreateUploadSessionParameterSet;
import com.microsoft.graph.models.DriveItemUploadableProperties;
import com.microsoft.graph.models.Folder;
import com.microsoft.graph.models.UploadSession;
import com.microsoft.graph.options.HeaderOption;
import com.microsoft.graph.options.QueryOption;
import com.microsoft.graph.requests.DriveItemCollectionPage;
import com.microsoft.graph.requests.DriveItemDeltaCollectionPage;
import com.microsoft.graph.requests.DriveItemDeltaCollectionRequestBuilder;
import com.microsoft.graph.requests.DriveItemRequest;
import com.microsoft.graph.requests.DriveItemRequestBuilder;
import com.microsoft.graph.requests.GraphServiceClient;
import com.microsoft.graph.tasks.LargeFileUploadResult;
import com.microsoft.graph.tasks.LargeFileUploadTask;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance holds the lazily built client and the foldersPending flag for its account, so every
 * method here shares that state.
 */
public final class OneDriveFileSystem extends OneDriveBusinessProvider {
    /**
     * Sent with the value "*" when a file is created by path, so the PUT is refused if any item
     * already exists under that name.
     */
    private static final String UPLOAD_CONFLICT_HEADER = "If-None-Match";
    /**
     * Carries a remote eTag, so a PUT, an upload session or a delete only succeeds while the item
     * is still at that revision; a mismatch comes back as 412.
     */
    private static final String STRICT_CONFLICT_HEADER = "If-Match";
    /**
     * Values for the conflict rule property: createUploadOptions picks "replace" when a known item
     * is revised and "fail" when a new name is created.
     */
    private static final String CONFLICT_FAIL = "fail";
    private static final String CONFLICT_REPLACE = "replace";
    // Files at or above this size go through an upload session
    private static final long SMALL_FILE_MAX_SIZE_BYTES = 10L * 1024 * 1024;
    /**
     * Added as an extra JSON property on the upload-session item rather than sent as an HTTP
     * header.
     */
    private static final String CONFLICT_HEADER = "@microsoft.graph.conflictBehavior";
    // "yyyy-MM-ddTHH:mm", optional seconds, optional fraction of a second, then the offset
    private static final Pattern TIMESTAMP_PATTERN = Pattern.compile("(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?(Z|[+-]\\d{2}:\\d{2})");
    /**
     * Built lazily by getGraphClient and set back to null when the first-time folder setup fails,
     * so the next call rebuilds it and retries the setup.
     */
    public GraphServiceClient<Request> graphClient;
    /**
     * Stays true until createRootFolders finishes all of its folder steps; while it is true, each
     * fresh client build runs the folder setup again.
     */
    public boolean foldersPending = true;

    public OneDriveFileSystem(CloudAccount account) {
        super(account);
    }

    /** Graph's service root: the setting ONEDRIVE_SERVER_URL, Microsoft's by default. */
    public static String serviceRoot() {
        // Read only when the client is built, so a changed setting applies once the cached client
        // is rebuilt.
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("ONEDRIVE_SERVER_URL", "https://graph.microsoft.com/v1.0");
    }

    public static @NonNull String toRemotePath(@NonNull SYNC_REMOTE_LOC location) {
        // Only adds a leading slash; callers append the result to the root location path, so root
        // path R and location path P give R/P.
        return "/" + location.getPath();
    }

    public static @Nullable String resolveUploadFolderId(@NonNull GraphServiceClient<Request> graphClient, @NonNull SYNC_REMOTE_LOC location) {
        // The cache key is the location path alone; ensureFolderUnder stores sub folder ids under
        // the same keys, so an id found there is reused here without a request.
        final String cachedFolderId = readSetting(SType.ONE_DRIVE, location.getPath());
        if (!TextUtils.isEmpty(cachedFolderId)) {
            return cachedFolderId;
        }
        // The folder is looked up by its path from the drive root, the same layout that
        // uploadRevision and loadFiles build.
        final String folderPath = SYNC_REMOTE_LOC.ROOT_LOCATION.getPath() + OneDriveFileSystem.toRemotePath(location);
        final DriveItem driveItem = graphClient.drive().root().itemWithPath(folderPath).buildRequest().get();
        // A missing item or id returns null and caches nothing, so the lookup runs again on the
        // next call.
        if (driveItem == null || TextUtils.isEmpty(driveItem.id)) {
            AppLog.log("OneDrive upload folder is unavailable");
            return null;
        }
        storeSetting(SType.ONE_DRIVE, location.getPath(), driveItem.id);
        return driveItem.id;
    }

    public static @NonNull DriveItemCreateUploadSessionParameterSet createUploadOptions(boolean newRevision) {
        // Only the conflict property is set: true lets the session replace an existing item, false
        // makes it fail when the name is already taken.
        final DriveItemUploadableProperties properties = new DriveItemUploadableProperties();
        properties.additionalDataManager().put(
                CONFLICT_HEADER,
                new JsonPrimitive(newRevision ? CONFLICT_REPLACE : CONFLICT_FAIL)
        );
        return DriveItemCreateUploadSessionParameterSet.newBuilder().withItem(properties).build();
    }

    /**
     * operation is just a label for the payload record; the callers here pass GET, UPLOAD, LIST,
     * CHANGE or LOCK.
     */
    public @Nullable FSFileModel toFileModel(@Nullable DriveItem driveItem, @NonNull String operation) {
        // A missing id, name, size or modification time yields null instead of a partly filled
        // model.
        if (driveItem == null
                || driveItem.id == null
                || driveItem.name == null
                || driveItem.size == null
                || driveItem.lastModifiedDateTime == null) {
            AppLog.log("Cloud file information is incomplete");
            return null;
        }

        final FSFileModel fsFileModel = new FSFileModel();
        fsFileModel.setDocID(driveItem.id);
        // The eTag becomes the revision that later guards If-Match writes and deletes.
        fsFileModel.revision = driveItem.eTag;

        // The checksum is optional
        if (driveItem.file != null && driveItem.file.hashes != null) {
            // Only the SHA-1 hash is taken, and overwrite later hashes the local file with the
            // same algorithm to compare.
            fsFileModel.checksum = driveItem.file.hashes.sha1Hash;
            fsFileModel.checksumAlgorithm = "SHA-1";
        }
        fsFileModel.setDocName(driveItem.name);
        fsFileModel.setDownloadUrl(driveItem.webUrl);

        OffsetDateTime dateTime = driveItem.lastModifiedDateTime;
        if (dateTime != null) {
            // The fraction of a second is normalized to exactly three digits (milliseconds) before parsing
            String timestamp = dateTime.toString();
            Matcher matcher = TIMESTAMP_PATTERN.matcher(timestamp);
            // Only timestamps matching TIMESTAMP_PATTERN are parsed. Anything else is reported and
            // the whole item is dropped as null, the same as missing fields.
            if (matcher.matches()) {
                String trailFrac = matcher.group(3);
                // Let's truncate down the timestamp and little bit preprocessing.
                if (trailFrac != null) {
                    // Padding before cutting always leaves exactly three digits, truncated rather
                    // than rounded: a fraction of 5 becomes 5000 then 500, and 123456 becomes
                    // 123456000 then 123.
                    trailFrac += "000";
                    trailFrac = trailFrac.substring(0, 3);
                }
                else {
                    // No fraction means whole seconds, written as 000 so the SSS field below still
                    // matches.
                    trailFrac = "000";
                }
                StringBuilder localeAndNormalizedTimestamp = new StringBuilder(timestamp.length());
                String normalizePartialSec = matcher.group(2);
                // A time printed as HH:mm gets 00 seconds, because the strict parser requires the
                // ss field.
                if (normalizePartialSec == null) {
                    normalizePartialSec = "00";
                }
                localeAndNormalizedTimestamp.append(matcher.group(1));
                localeAndNormalizedTimestamp.append(":");
                StringFormatter.appendThree(normalizePartialSec, ".", localeAndNormalizedTimestamp, trailFrac);
                String normalizedTimestamp = localeAndNormalizedTimestamp.append(matcher.group(4)).toString();

                // Parsing is strict and uses a fixed US locale; XXX accepts both Z and a +hh:mm
                // offset, so the group 4 text is appended unchanged.
                DateFormat parserFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
                parserFormat.setLenient(false);
                try {
                    // The result is in epoch milliseconds with the offset applied, so times
                    // written with different offsets compare correctly.
                    final long time = parserFormat.parse(normalizedTimestamp).getTime();
                    fsFileModel.setModifiedDate(time);
                } catch (ParseException e) {
                    ErrorLogger.log("Invalid cloud timestamp", e);
                    return null;
                }
            }
            else {
                AppLog.log("Invalid cloud timestamp");
                return null;
            }
        }

        if (driveItem.size != null) {
            fsFileModel.setFileSize(driveItem.size);
        }
        // Each successful conversion records the operation label with the revision and checksum in
        // the sync events before the model is returned.
        syncEvents.recordPayload(
                operation,
                fsFileModel.revision,
                fsFileModel.checksum
        );
        return fsFileModel;
    }

    /**
     * Looks up a sub folder under the given parent folder and creates it when it does not exist.
     * The folder id is cached by its name.
     * @param parentFolderId The parent folder Id for checking sub folder existence
     * @param subFolderName The sub folder name to be created
     */
    public void ensureFolderUnder(String parentFolderId, String subFolderName) {
        if (TextUtils.isEmpty(parentFolderId)) {
            // Not the ideal case, let's bypass
            return;
        }
        // The cache key is the bare sub folder name, not combined with the parent id, so one name
        // maps to one cached id whatever the parent.
        final String cachedId = readSetting(SType.ONE_DRIVE, subFolderName);
        if (TextUtils.isEmpty(cachedId)) {
            // Do nothing
        }
        else {
            // We have a folder ID in the cache, do not bother to query the server
            return;
        }
        // The folder item is prepared before the lookup but only posted when the lookup finds
        // nothing.
        final DriveItem folderToCreate = new DriveItem();
        folderToCreate.name = subFolderName;
        folderToCreate.folder = new Folder();

        final DriveItemRequestBuilder rootFolderRequest = this.getGraphClient()
                .drive().items(parentFolderId);
        try {
            // A GET by path under the parent finds an existing folder and caches its id; only a
            // 404 or a null response falls through to creation, and any other service error
            // propagates.
            final DriveItem response = rootFolderRequest.itemWithPath(subFolderName)
                    .buildRequest().get();
            if (response != null) {
                storeSetting(SType.ONE_DRIVE, subFolderName, response.id);
                return;
            }
        } catch (GraphServiceException ex) {
            if (ex.getResponseCode() != 404) {
                throw ex;
            }
            // 404 means not found, the folder is created below.
        }

        final DriveItemRequestBuilder rootRequestBuilder = rootFolderRequest;

        // The new folder is posted as a child of the parent, and its id is cached so later calls
        // skip both requests.
        final DriveItem response = rootRequestBuilder.children().buildRequest()
                .post(folderToCreate);
        storeSetting(SType.ONE_DRIVE, subFolderName, response.id);
    }

    @SneakyThrows
    public void createRootFolders() {
        try {
            // The order matters: the root folder id must exist before the four sub folders are
            // ensured under it, while the user folder is created on its own at the drive root.
            final String folderId = getOrCreateFolder(SYNC_REMOTE_LOC.ROOT_LOCATION.getPath());
            // Without a root id nothing else is created and foldersPending stays true, so the next
            // client build tries again.
            if (TextUtils.isEmpty(folderId)) {
                return;
            }
            ensureFolderUnder(folderId, SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION.getPath());
            ensureFolderUnder(folderId, SYNC_REMOTE_LOC.RESULT_IMG_LOCATION.getPath());
            ensureFolderUnder(folderId, SYNC_REMOTE_LOC.PDF_LOCATION.getPath());
            ensureFolderUnder(folderId, SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION.getPath());
            getOrCreateFolder(SYNC_REMOTE_LOC.USER_DOC_SCANNER_LOCATION.getPath());
            // Cleared only after all five folder steps have returned, which stops getGraphClient
            // from repeating the setup.
            foldersPending = false;
        } catch (Exception e) {
            // Any failure, including a raw Graph SDK error, is translated and labeled with the
            // create-folder message.
            final DSException error = this.translate(e);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.CREATE_FOLDER.msg;
            throw error;
        }
    }

    public @Nullable String getOrCreateFolder(String path) {
        // The cache key is the raw path passed in, the same key scheme that resolveUploadFolderId
        // uses.
        final String cachedId = readSetting(SType.ONE_DRIVE, path);
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        final DriveItem driveItem = new DriveItem();
        // The item is posted under the drive root with the whole path as its name.
        driveItem.name = path;
        driveItem.folder = new Folder();
        final DriveItemRequestBuilder rootRequestBuilder = this.getGraphClient()
                .drive().root();
        try {
            final DriveItem response = rootRequestBuilder.itemWithPath(path)
                    .buildRequest().get();
            if (response != null) {
                storeSetting(SType.ONE_DRIVE, path, response.id);
                return response.id;
            }
        } catch (GraphServiceException ex) {
            // Only a 404 means the folder is absent; other service errors propagate, and a null
            // response also falls through to creation.
            if (ex.getResponseCode() != 404) {
                throw ex;
            }
        }
        final DriveItem response = rootRequestBuilder.children().buildRequest()
                .post(driveItem);

        storeSetting(SType.ONE_DRIVE, path, response.id);
        return response.id;
    }

    @SneakyThrows
    public FSFileModel findByName(SYNC_REMOTE_LOC location, String filename) {
        // checkGuard is called before any request is made.
        this.checkGuard();
        final GraphServiceClient<Request> graphClient = this.getGraphClient();
        try {
            // The file is looked up by name inside the location's folder, whose id comes from the
            // settings cache when it is there.
            final DriveItem driveItem = graphClient.drive()
                    .items(OneDriveFileSystem.resolveUploadFolderId(graphClient, location))
                    .itemWithPath(filename)
                    .buildRequest()
                    .get();
            return this.toFileModel(driveItem, "GET");
        } catch (GraphServiceException failure) {
            // A 404 means no file by that name and yields null; other service errors are
            // translated and thrown.
            if (failure.getResponseCode() != 404) {
                throw this.translate(failure);
            }
            return null;
        }
    }

    // Builds the Graph client on first use
    @SneakyThrows
    public GraphServiceClient<Request> getGraphClient() {
        try {
            // The client is built once and reused; once it is set, the method returns it without
            // the network check.
            if (this.graphClient == null) {
                // Being offline is reported as a DSException carrying the network message, before
                // any client is built.
                if (!com.cv.bellafen.common.helper.NetChecks.isOnline(ModuleAppConfig.instance)) {
                    throw new DSException(
                            ModuleAppConfig.instance.getString(R.string.network_not_available),
                            false
                    );
                }

                final String authToken = this.account.key;
                // With no account key no client is built, the folder setup is skipped, and null is
                // returned.
                if (authToken != null) {
                    final GraphAuthProvider graphAuthProvider = new GraphAuthProvider(authToken, 0);
                    final OkHttpClient httpClient = HttpClients.createDefault(graphAuthProvider);
                    Objects.requireNonNull(httpClient, "parameter client cannot be null");
                    this.graphClient = GraphServiceClient.builder().httpClient(httpClient).buildClient();
                    // The service root is applied after building, so requests go to the configured
                    // server.
                    this.graphClient.setServiceRoot(serviceRoot());
                }
                // graphClient is assigned before createRootFolders runs because the folder helpers
                // call getGraphClient again; with the field already set, those nested calls return
                // at once instead of recursing.
                if (foldersPending && this.graphClient != null) {
                    try {
                        createRootFolders();
                    } catch (Exception e) {
                        // Resetting the field makes the next call rebuild the client and retry the
                        // folder setup.
                        this.graphClient = null;
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            // Failures from any step are translated and labeled with the get-file message.
            final DSException error = this.translate(e);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.GET_FILE_BY_ID.msg;
            throw error;
        }
        return this.graphClient;
    }

    @SneakyThrows
    public InputStream openDownloadStream(final FSFileModel file) {
        // The item builder is kept so the content fallback further down can reuse it.
        final DriveItemRequestBuilder fileRequest = this.getGraphClient()
                .drive()
                .items(file.getDocID());

        // Only the id, download URL, eTag and size are requested, which is enough to check that
        // the item has not changed.
        final DriveItemRequest snapshotRequest = fileRequest.buildRequest(new QueryOption("$select", "id,@microsoft.graph.downloadUrl,eTag,size"));
        final DriveItem snapshot = snapshotRequest.get();

        // Cannot find means no content
        if (snapshot == null) {
            throw new OneDriveBusinessFileSystem.ContentUnavailable();
        }

        // The download goes ahead only while the remote eTag equals the model's revision, when the
        // model has one, and the remote size equals the expected size, so a file changed since
        // listing is reported instead of read.
        if ((file.revision != null && !file.revision.equals(snapshot.eTag))
                || (snapshot.size != null && snapshot.size.longValue() != file.getFileSize())) {
            throw SyncFailure.fromCloudException(new IOException("Cloud file changed before download"));
        }

        final JsonElement downloadUrlElement = snapshot.additionalDataManager().get("@microsoft.graph.downloadUrl");
        // When no non-empty string URL is present, the content is fetched through the Graph
        // content endpoint instead, and the fallback is logged.
        if (downloadUrlElement == null
                || !(downloadUrlElement instanceof JsonPrimitive)
                || !(downloadUrlElement.getAsJsonPrimitive().isString())
                || downloadUrlElement.getAsString().isEmpty()) {
            this.syncEvents.logPhase(
                    false,
                    "onedrive_content_fallback",
                    "reason",
                    "missing_download_url"
            );
            return this.downloadContent(fileRequest);
        }

        final String downloadUrl = downloadUrlElement.getAsString();
        // A separate OkHttp client without the Graph auth provider fetches the URL, allowing 60
        // seconds to connect and 180 seconds for reads.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().url(downloadUrl).build();
        this.syncEvents.recordPhase("download");
        final Response response = client.newCall(request).execute();
        // On success the open body stream is returned; the caller owns it and must close it, as
        // download does.
        if (response.isSuccessful() && response.body() != null) {
            return response.body().byteStream();
        }

        final int code = response.code();
        // The Retry-After header is parsed against the current time before the response is closed.
        final String retryHeader = response.header("Retry-After");
        final long now = System.currentTimeMillis();
        final long retryAfter = FileHelper.parseRetryAfter(now, retryHeader);
        response.close();
        // Statuses 401, 403, 404 and 410 fall back to the Graph content endpoint; any other status
        // is turned into a failure by OneDriveErrorMapper and thrown.
        if (code != 401
                && code != 403
                && code != 404
                && code != 410) {
            final DSException failure;
            if (code != 401 && code != 403 && code != 404) {
                failure = OneDriveErrorMapper.createFailure(code, null, retryAfter, null);
            } else {
                failure = new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.ONEDRIVE,
                        SyncFailure.Kind.CONFLICT,
                        "OneDrive\u2019s download link expired. Sync will check again.",
                        null,
                        code,
                        "download_link_expired",
                        retryAfter,
                        false
                );
            }
            throw failure;
        }
        // The fallback is logged with its HTTP status before the content is fetched again through
        // downloadContent.
        this.syncEvents.logPhase(
                false,
                "onedrive_content_fallback",
                "reason",
                "signed_download_failed",
                "http",
                code
        );
        return this.downloadContent(fileRequest);
    }

    public DSException translate(Exception error) {
        // OneDriveErrorMapper does the mapping; this method adds one provider_error event with the
        // status and reason of the cloud HTTP error that SyncErrors finds, or 0 and none when
        // there is none, plus whether the error is retryable.
        final DSException operationException = OneDriveErrorMapper.toDsException(error);
        final CloudHttpException cause = SyncErrors.findCloudHttpError(operationException);
        this.syncEvents.logPhase(
                true,
                "provider_error",
                "result", "error",
                "http", cause == null ? 0 : cause.getStatusCode(),
                "reason", cause == null ? "none" : cause.getReason(),
                "retryable", SyncErrors.isRetryable(operationException, true)
        );
        return operationException;
    }

    @SneakyThrows
    public InputStream downloadContent(final DriveItemRequestBuilder rootRequestBuilder) {
        // Content is read through the Graph client; a null stream, 404 or 410 all become
        // ContentUnavailable, and other service errors propagate untranslated.
        this.checkGuard();
        try {
            final InputStream stream = rootRequestBuilder.content().buildRequest().get();
            if (stream == null) {
                throw new OneDriveBusinessFileSystem.ContentUnavailable();
            }
            return stream;
        } catch (GraphServiceException failure) {
            if (failure.getResponseCode() == 404 || failure.getResponseCode() == 410) {
                throw new OneDriveBusinessFileSystem.ContentUnavailable();
            }
            throw failure;
        }
    }

    @SneakyThrows
    public FSFileModel replaceExisting(
            final SYNC_REMOTE_LOC location,
            final java.io.File file,
            final FSFileModel matchedRemote,
            final String localDigest
    ) {
        // The remote item is read again by name, so the decision below uses its current id, size
        // and revision rather than the caller's copy; if it is gone, a plain new upload is done.
        final FSFileModel refreshed = this.findByName(location, file.getName());
        if (refreshed == null) {
            return this.uploadAsNewFile(location, file);
        }
        this.syncEvents.logPhase(
                false,
                "onedrive_empty_upload_refresh",
                "localBytes",
                file.length(),
                "remoteBytes",
                refreshed.getFileSize()
        );
        // Only when both sides still describe the same zero-byte item, with the same id and the
        // same non-empty revision, is it recreated; anything else goes to overwrite, which checks
        // the content instead of uploading.
        if (matchedRemote.getFileSize() == 0L
                && refreshed.getFileSize() == 0L
                && matchedRemote.getDocID() != null
                && !matchedRemote.getDocID().isEmpty()
                && matchedRemote.getDocID().equals(refreshed.getDocID())
                && matchedRemote.revision != null
                && !matchedRemote.revision.isEmpty()
                && matchedRemote.revision.equals(refreshed.revision)) {
            // The same empty remote file: delete it conditionally and upload it again under the same name.
            this.checkGuard();
            try {
                // The delete carries If-Match with the refreshed revision, so it fails if the item
                // changed after the refresh.
                this.getGraphClient()
                        
                        .drive()
                        .items(refreshed.getDocID())
                        .buildRequest(new HeaderOption(STRICT_CONFLICT_HEADER, refreshed.revision))
                        .delete();
            } catch (GraphServiceException failure) {
                final int status = failure.getResponseCode();
                // A 409 or 412 means the item changed or clashed and is reported as a name
                // collision; a 404 means it is already gone, and the upload goes ahead.
                if (status == 409 || status == 412) {
                    throw new OneDriveBusinessFileSystem.UploadNameCollision();
                }
                if (status != 404) {
                    throw this.translate(failure);
                }
            }
            this.syncEvents.logPhase(
                    false,
                    "onedrive_empty_upload_recreate",
                    "snapshotBytes",
                    file.length()
            );
            // The new upload uses If-None-Match, so a file recreated meanwhile by someone else is
            // refused rather than replaced.
            return this.uploadAsNewFile(location, file);
        }
        return this.overwrite(refreshed, file, localDigest);
    }

    @SneakyThrows
    public FSFileModel uploadAsNewFile(final SYNC_REMOTE_LOC location, final java.io.File file) {
        this.checkGuard();
        try {
            // A null server item makes uploadRevision create the file by name only.
            return this.uploadRevision(location, file, null);
        } catch (Exception failure) {
            // The cause chain is searched because the large-upload path wraps the Graph error in a
            // DSException; a 409 or 412 anywhere in it becomes a name collision, and other errors
            // are rethrown as they are.
            final GraphServiceException graph = (GraphServiceException)
                    SyncErrors.findCause(failure, GraphServiceException.class);
            if (graph != null
                    && (graph.getResponseCode() == 409 || graph.getResponseCode() == 412)) {
                throw new OneDriveBusinessFileSystem.UploadNameCollision();
            }
            throw failure;
        }
    }

    @SneakyThrows
    public FSFileModel overwrite(
            final FSFileModel serverItem,
            final java.io.File tempFile,
            final String localDigest
    ) throws DSException {
        // A remote file with the same name only counts as this upload when its content matches.
        if (serverItem == null || serverItem.getFileSize() != tempFile.length()) {
            throw new OneDriveBusinessFileSystem.UploadNameCollision();
        }
        // When the remote item has a checksum, the local file is hashed with the remote's
        // algorithm, SHA-1 as set by toFileModel, and compared ignoring case, so upper- and
        // lower-case hex digests still match.
        if (!TextUtils.isEmpty(serverItem.checksum)
            && !TextUtils.isEmpty(serverItem.checksumAlgorithm)) {
            if (!serverItem.checksum.equalsIgnoreCase(
                    CommonUtils.computeFileDigest(tempFile, serverItem.checksumAlgorithm))
            ) {
                throw new OneDriveBusinessFileSystem.UploadNameCollision();
            }
        } else {
            // If checksum is absent, download the remote file and compare its SHA-256 digest
            java.io.File verifyFile = null;
            // The verify copy goes in the cloud sync directory and is deleted in finally whether
            // the comparison passes or not.
            verifyFile = java.io.File.createTempFile("verify-", ".part", ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance));
            try {
                // download fetches the remote content into the temp file; localDigest must be the
                // SHA-256 hex of tempFile, as uploadTracked computes it.
                this.download(serverItem, verifyFile);
                if (!localDigest.equals(CommonUtils.computeFileDigest(verifyFile, "SHA-256"))) {
                    throw new OneDriveBusinessFileSystem.UploadNameCollision();
                }
            } finally {
                ActivityUtils.deleteQuietly(verifyFile);
            }
        }
        // No bytes are sent: the matching remote item is returned as the upload result, with the
        // local temp path stored under UPLOAD_TEMP_FILE_KEY as after a real upload.
        return serverItem.putIntoBundle("UPLOAD_TEMP_FILE_KEY", tempFile.getPath());
    }

    // Uploads content to the cloud. It could be either
    // - Uploading a new file for the first time (fails if the name already exists)
    // - Replacing an existing file whose revision must still match
    @SneakyThrows
    public FSFileModel uploadRevision(
            final SYNC_REMOTE_LOC location,
            final java.io.File file,
            @Nullable final FSFileModel serverItem
    ) {
        // A known item without an id or revision cannot be written conditionally, so it is refused
        // before any request.
        if (serverItem != null && (serverItem.getDocID() == null
                || serverItem.getDocID().isEmpty()
                || serverItem.revision == null
                || serverItem.revision.isEmpty())) {
            throw new OneDriveBusinessFileSystem.UploadNameCollision(
                    "OneDrive could not confirm the cloud file version. Sync again."
            );
        }
        this.checkGuard();
        // Below 10 MiB (10 × 1024 × 1024 = 10485760 bytes) the whole file is read into memory and
        // sent in one PUT; this size check bounds that buffer.
        if (file.length() < OneDriveFileSystem.SMALL_FILE_MAX_SIZE_BYTES) {
            try (
                    final InputStream fstream = new FileInputStream(file)) {
                final byte[] inContent = fstream.readAllBytes();

                final DriveItemRequestBuilder fileRequest;
                final String conflictBehavior;
                final String conflictHeader;
                final GraphServiceClient<Request> client = this.getGraphClient();
                // A known item is addressed by id with If-Match on its revision, and a new file by
                // its full path with If-None-Match "*", so neither case overwrites a change it did
                // not see.
                if (serverItem != null) {
                    fileRequest = client
                            .drive()
                            .items(serverItem.getDocID());
                    conflictHeader = OneDriveFileSystem.STRICT_CONFLICT_HEADER;
                    conflictBehavior = serverItem.revision;
                } else {
                    // The path is the root location path, the location path and the file name
                    // joined by slashes, the same layout autoUploadFile and acquireLock use.
                    fileRequest = client.drive().root()
                            .itemWithPath(SYNC_REMOTE_LOC.ROOT_LOCATION.getPath() + OneDriveFileSystem.toRemotePath(location) + "/" + file.getName());
                    conflictHeader = OneDriveFileSystem.UPLOAD_CONFLICT_HEADER;
                    conflictBehavior = "*";
                }

                // Exceptions on this small-file path are not translated here; they reach the
                // caller as thrown, where uploadAsNewFile and uploadTracked inspect and translate
                // them.
                final DriveItem registeredItem = fileRequest.content()
                        .buildRequest(new HeaderOption(conflictHeader, conflictBehavior))
                        .put(inContent);

                return this.toFileModel(registeredItem, "UPLOAD")
                        .putIntoBundle("UPLOAD_TEMP_FILE_KEY", file.getPath());
            }
        }
        // step names the phase reached (session, chunks or completion) and goes into the failure
        // event, so logs show where a large upload stopped.
        String step = "session";
        try {
            final UploadSession uploadSession;
            final GraphServiceClient<Request> client = this.getGraphClient();
            // The length is read once and handed to the upload task as the number of bytes to
            // send.
            final long snapshot = file.length();
            final boolean strictUpload = serverItem != null;
            this.syncEvents.logPhase(
                    false,
                    "onedrive_upload_session_start",
                    "location", location,
                    "snapshotBytes", snapshot,
                    "target", strictUpload ? "existing_id" : "new_name",
                    "remoteBytes", strictUpload ? serverItem.getFileSize() : -1L,
                    "conditional", strictUpload && serverItem.revision != null
            );
            // Revising a known item uses the replace rule plus If-Match, while a new name resolves
            // the location's folder id and uses the fail rule, matching the small-file headers.
            if (strictUpload) {
                final DriveItemRequestBuilder itemRequest = client
                        .drive()
                        .items(serverItem.getDocID());
                uploadSession = itemRequest.createUploadSession(OneDriveFileSystem.createUploadOptions(true))
                        .buildRequest(new HeaderOption(OneDriveFileSystem.STRICT_CONFLICT_HEADER, serverItem.revision))
                        .post();
            } else {
                final String remoteFolder = OneDriveFileSystem.resolveUploadFolderId(client, location);
                final DriveItemRequestBuilder itemRequest = client
                        .drive()
                        .items(remoteFolder)
                        .itemWithPath(file.getName());
                uploadSession = itemRequest.createUploadSession(OneDriveFileSystem.createUploadOptions(false))
                        .buildRequest()
                        .post();
            }
            step = "chunks";
            // 5242880 bytes is 5 × 1024 × 1024, the same chunk size passed to uploadAsync below.
            this.syncEvents.logPhase(
                false,
                "onedrive_upload_session_ready",
                "snapshotBytes", snapshot,
                "chunkBytes", 5242880
            );

            try (final FileInputStream fstream = new FileInputStream(file)) {
                final LargeFileUploadTask<DriveItem> uploadTask = new LargeFileUploadTask<>(
                        uploadSession,
                        client,
                        fstream,
                        snapshot,
                        DriveItem.class
                );
                final LargeFileUploadResult<DriveItem> uploadResult;
                try {
                    // The progress callback runs checkGuard after each chunk, so the upload can
                    // stop between chunks; the async result is awaited here.
                    uploadResult = uploadTask.uploadAsync(5242880, Collections.emptyList(), (current, max) -> checkGuard()).get();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored before wrapping, so code higher up still sees
                    // the interruption.
                    Thread.currentThread().interrupt();
                    throw new ClientException("The request was interrupted", e);
                } catch (ExecutionException e) {
                    throw new ClientException("Error while executing the request", e);
                }
                step = "completion";
                // The response body is the created or updated item, and it goes through
                // toFileModel like a small upload.
                final DriveItem registeredItem = uploadResult.responseBody;
                this.syncEvents.logPhase(
                        false,
                        "onedrive_upload_result",
                        "snapshotBytes", snapshot,
                        "remoteBytes", registeredItem == null || registeredItem.size == null
                                ? -1L : registeredItem.size,
                        "itemPresent", registeredItem != null
                );
                return this.toFileModel(registeredItem, "UPLOAD")
                        .putIntoBundle("UPLOAD_TEMP_FILE_KEY", file.getPath());
            }
        } catch (Exception failure) {
            // The failure event logs the step, the status of any Graph error in the chain and the
            // exception type, and the error is then translated with the upload message.
            final GraphServiceException graph = (GraphServiceException)
                    SyncErrors.findCause(failure, GraphServiceException.class);
            this.syncEvents.logPhase(
                    false,
                    "onedrive_large_upload_failed",
                    "step", step,
                    "http", graph == null ? 0 : graph.getResponseCode(),
                    "type", failure.getClass().getSimpleName()
            );
            final DSException error = this.translate(failure);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.UPLOAD.msg;
            throw error;
        }
    }

    @SneakyThrows
    public FSFileModel uploadTracked(
            final SYNC_REMOTE_LOC location,
            final String sourcePath,
            final SyncStateStore accountUtils
    ) {
        // The upload works on the file returned by DocumentSyncHelper.copyToSyncScratch, not on
        // the source path itself.
        final java.io.File sourceFile = new java.io.File(sourcePath);
        java.io.File uploadFile = null;
        // tempOwned marks that uploadFile exists and must be deleted on failure; on success the
        // file is kept, because its path travels in the returned model under UPLOAD_TEMP_FILE_KEY.
        boolean tempOwned = false;
        FSFileModel matchedRemote = null;
        Exception failure = null;
        try {
            uploadFile = DocumentSyncHelper.copyToSyncScratch(sourceFile);
            tempOwned = true;
            // The remote match by name picks the mode: null creates by name, while a model revises
            // that item under If-Match.
            final FSFileModel file = this.findFileByName(location, uploadFile.getName());
            matchedRemote = file;

            // Without a state store, or for an empty file, no attempt is recorded and no digest is
            // computed.
            if (accountUtils == null || uploadFile.length() <= 0L) {
                return this.uploadRevision(location, uploadFile, file);
            }
            final String digest = CommonUtils.computeFileDigest(uploadFile, "SHA-256");
            // The attempt is recorded with the SHA-256 digest before the upload request, so the
            // store holds it even if the upload then fails.
            accountUtils.markUploadAttempt(location, sourceFile, file, digest);
            return this.uploadRevision(
                    location,
                    uploadFile,
                    file
            );
        } catch (Exception error) {
            failure = error;
        }
        // The failure is translated once, and the cloud HTTP error inside it decides whether the
        // content check below may be tried.
        final DSException error = this.translate(failure);
        final CloudHttpException cause = SyncErrors.findCloudHttpError(error);
        // Only a 412, or a 409 whose reason is nameAlreadyExists, on an owned scratch file leads
        // to the recovery below; any other failure deletes the scratch file and rethrows with the
        // upload message.
        if (!tempOwned || cause == null || !(cause.getStatusCode() == 412
                || (
                        cause.getStatusCode() == 409
                                && "nameAlreadyExists".equalsIgnoreCase(cause.getReason())
                ))) {
            if (tempOwned) {
                ActivityUtils.deleteQuietly(uploadFile);
            }
            error.userMessage = CloudFileSystem.PROCESS_TYPE.UPLOAD.msg;
            throw error;
        }
        try {
            final FSFileModel refreshed;
            // The remote item is read again by name and the local SHA-256 computed afresh, because
            // the first match may be out of date after the conflict.
            refreshed = this.findByName(location, uploadFile.getName());
            final String localDigest = CommonUtils.computeFileDigest(uploadFile, "SHA-256");
            // A 412 when a remote match was found means its revision moved on; a content mismatch
            // there is reported as a CONFLICT collision with status 412 instead of the plain
            // collision.
            if (matchedRemote != null && cause.getStatusCode() == 412) {
                try {
                    return this.overwrite(refreshed, uploadFile, localDigest);
                } catch (OneDriveBusinessFileSystem.UploadNameCollision ignored) {
                    throw new OneDriveBusinessFileSystem.UploadNameCollision(
                            SyncFailure.Kind.CONFLICT,
                            "OneDrive rejected the file revision. Sync will check again.",
                            412
                    );
                }
            }
            // Otherwise the name was taken by another upload, and overwrite accepts it only if the
            // remote bytes equal the local file.
            return overwrite(
                    refreshed,
                    uploadFile,
                    localDigest
            );
        } catch (Exception retryError) {
            // The scratch file is deleted only on failure here; on success overwrite passes its
            // path on to the caller.
            ActivityUtils.deleteQuietly(uploadFile);
            throw retryError;
        }
    }

    @Override
    public boolean supportsConditionalUpload(
            final com.cv.bellafen.cloudsystem.FSFileModel remoteFile,
            final long fileSize) {
        // A conditional upload needs a non-empty revision and a size from 0 up to, but not
        // including, 10 MiB, the single-PUT range of uploadRevision.
        return remoteFile != null
                && remoteFile.revision != null
                && !remoteFile.revision.isEmpty()
                && fileSize >= 0L
                && fileSize < OneDriveFileSystem.SMALL_FILE_MAX_SIZE_BYTES;
    }

    @Override
    public @Nullable FSFileModel upload(SYNC_REMOTE_LOC location, String driveFolderPath) {
        // With no state store, uploadTracked skips the digest and the attempt record.
        return uploadTracked(location, driveFolderPath, null);
    }

    @Override
    @SneakyThrows
    public @Nullable FSFileModel autoUploadFile(SYNC_REMOTE_LOC location, String fileName) {
        // The whole file is read into memory whatever its size and sent in one PUT by path, with
        // no conditional header.
        FileInputStream inputStream = null;
        try {
            final java.io.File srcFile = new java.io.File(fileName);
            inputStream = new FileInputStream(srcFile);
            // Let's read the content in memory first.
            final String srcName = srcFile.getName();
            final byte[] inContent = inputStream.readAllBytes();

            final GraphServiceClient<Request> client = this.getGraphClient();
            final DriveItem registeredItem = client.drive()
                    .root()
                    .itemWithPath(SYNC_REMOTE_LOC.ROOT_LOCATION.getPath() + toRemotePath(location) + "/" + srcName)
                    .content().buildRequest()
                    .put(inContent);
            return toFileModel(registeredItem, "UPLOAD");
        }
        catch (Exception error) {
            final DSException operationException = translate(error);
            operationException.userMessage = CloudFileSystem.PROCESS_TYPE.AUTO_UPLOAD.msg;
            throw operationException;
        }
        finally {
            // The stream is closed in finally on both success and failure.
            DocScannerUtils2.closeQuietly(inputStream);
        }
    }

    @Override
    public @NonNull ChangeResult getChanges(@Nullable final String pageToken) throws DSException {
        try {
            // The page token is used as the request URL, that is the delta link an earlier call
            // returned; getLatestCursor supplies the first one.
            DriveItemDeltaCollectionPage changesPage = new DriveItemDeltaCollectionRequestBuilder(
                    pageToken, getGraphClient(), null).buildRequest().get();
            // The flags and locations build up across all pages and are copied into one
            // ChangeResult only after the last page.
            final AbstractCollection<SYNC_REMOTE_LOC> changedLocations = EnumSet.noneOf(SYNC_REMOTE_LOC.class);
            boolean changed = false;
            boolean requiresRefresh = false;
            boolean requiresFullRefresh = false;

            // iterating through all the driveItems of the page in collection
            while (true) {
                // checks for cancellation at each iteration
                checkGuard();

                for (final DriveItem driveItem : new ArrayList<DriveItem>(changesPage.getCurrentPage())) {
                    // The item's known location is looked up by its id before the change is
                    // classified.
                    SYNC_REMOTE_LOC driveFolderLocation = findLocByFileId(driveItem.id);
                    // A deleted item whose id findLocByStoredPath matches forces a full refresh
                    // and marks folder discovery changed, an unknown deleted item forces a
                    // refresh, and a known file's deletion only marks its folder.
                    if (driveItem.deleted != null) {
                        // Item has been deleted
                        if (findLocByStoredPath(driveItem.id) != null) {
                            requiresRefresh = true;
                            requiresFullRefresh = true;
                            changed = true;
                        } else if (driveFolderLocation == null) {
                            requiresRefresh = true;
                            changed = true;
                        } else {
                            changedLocations.add(driveFolderLocation);
                            changed = true;
                        }
                    } else if (driveItem.file == null) {
                        // Item is not a file
                        requiresRefresh = true;
                        changed = true;
                    } else if (driveItem.name == null || driveItem.size == null || driveItem.lastModifiedDateTime == null) {
                        // Incomplete item: only its payload is recorded before the affected folders are marked.
                        syncEvents.recordPayload(
                                "CHANGE",
                                driveItem.eTag,
                                driveItem.file.hashes == null ? null : driveItem.file.hashes.sha1Hash
                        );
                        SYNC_REMOTE_LOC destinationLocation = findLocByPath(
                                driveItem.parentReference == null ? null : driveItem.parentReference.id
                        );
                        if (destinationLocation == null) {
                            requiresRefresh = true;
                        } else {
                            changedLocations.add(destinationLocation);
                        }
                        if (driveFolderLocation != null) {
                            changedLocations.add(driveFolderLocation);
                        }
                        changed = true;
                    } else {
                        // A complete file is checked with isUnchanged; a content change or a move
                        // between locations marks both the old and the new location, and an
                        // unknown destination forces a refresh.
                        FSFileModel existingFile = toFileModel(driveItem, "CHANGE");
                        SYNC_REMOTE_LOC destinationLocation = findLocByPath(
                                driveItem.parentReference == null ? null : driveItem.parentReference.id
                        );
                        if (!isUnchanged(existingFile)
                                || destinationLocation != driveFolderLocation) {
                            // The file changed or moved, so both its old and new folders are marked.
                            if (destinationLocation == null) {
                                requiresRefresh = true;
                            } else {
                                changedLocations.add(destinationLocation);
                            }
                            if (driveFolderLocation != null) {
                                changedLocations.add(driveFolderLocation);
                            }
                            changed = true;
                        }
                    }

                }

                // checks to see if there are pages left.
                // if so, moves on to the next page
                // if no pages left, returns the result with the next delta token
                if (changesPage.getNextPage() == null) {
                    // Only the last page carries the delta link, which becomes the cursor for the
                    // next call.
                    final ChangeResult changeResult =
                            new ChangeResult(changesPage.deltaLink(), false);
                    changeResult.remoteChanged |= changed;
                    changeResult.fullRefresh |= requiresRefresh;
                    changeResult.folderDiscoveryChanged |= requiresFullRefresh;
                    changeResult.affectedLocations.addAll(changedLocations);
                    return changeResult;
                } else {
                    changesPage = changesPage.getNextPage().buildRequest().get();
                }
            }
        } catch (GraphServiceException e) {
            // A 410 means the delta link has expired, so a fresh cursor from getLatestCursor is
            // returned with the second ChangeResult argument true instead of false.
            if (e.getResponseCode() == 410) {
                // The delta token is no longer valid
                return new ChangeResult(getLatestCursor(), true);
            }
            throw this.translate(e);
        } catch (Exception error) {
            throw this.translate(error);
        }
    }

    @Override
    @SneakyThrows
    public @Nullable FSFileModel acquireLock(SYNC_REMOTE_LOC remoteFolder) {
        try {
            // The lock content is the current time in milliseconds as text, encoded with the
            // platform default charset.
            final byte[] lockContent = new ByteArrayInputStream(String.valueOf(System.currentTimeMillis())
                    .getBytes()).readAllBytes();
            final GraphServiceClient<Request> client = this.getGraphClient();
            // The lock is written by path to a file named sync_lock inside the folder, with no
            // conditional header.
            final DriveItem registeredItem = client.drive()
                    .root()
                    .itemWithPath(SYNC_REMOTE_LOC.ROOT_LOCATION.getPath() + toRemotePath(remoteFolder) + "/sync_lock")
                    .content().buildRequest()
                    .put(lockContent);
            return this.toFileModel(registeredItem, "LOCK");
        } catch (Exception e) {
            final DSException error = this.translate(e);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.CREATE_LOCK_FILE.msg;
            throw error;
        }
    }

    @Override
    @SneakyThrows
    public void deleteFile(com.cv.bellafen.cloudsystem.FSFileModel remoteFile) {
        try {
            this.getGraphClient()
                    
                    .drive()
                    .items(remoteFile.getDocID())
                    .buildRequest().delete();
        } catch (Exception e) {
            final DSException error = this.translate(e);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.DELETE.msg;
            // A not-found result counts as success, so deleting a file that is already gone is not
            // an error.
            if (!(error instanceof DSException.CloudFileNotFoundException)) {
                throw error;
            }
        }
    }

    @Override
    @SneakyThrows
    public void download(
            final com.cv.bellafen.cloudsystem.FSFileModel remoteFile,
            final java.io.File destinationFile) {
        // The content goes to a temp file first, so the destination only receives a download that
        // passed the size and checksum checks.
        final java.io.File temp = java.io.File.createTempFile("cloud-", ".part", ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance));
        InputStream in = null;
        OutputStream out = null;
        try {
            // Checks the target name and the free space before downloading
            CommonUtils.resolveCloudFile(temp.getParentFile(), remoteFile.getDocName());
            CommonUtils.ensureFreeSpace(temp.getParentFile(), remoteFile.getFileSize());
            in = openDownloadStream(remoteFile);
            out = new FileOutputStream(temp);
            // Each read fills up to 131072 bytes (128 KiB), and checkGuard runs before each read,
            // so the loop can stop between buffers.
            final byte[] bytes = new byte[131072];
            int target;
            while (true) {
                checkGuard();
                target = in.read(bytes);
                if (-1 == target) {
                    break;
                }
                out.write(bytes, 0, target);
            }
            out.flush();
            // Both streams are closed before the length check so the size on disk includes every
            // written byte; the finally block repeats the close.
            DocScannerUtils2.closeQuietly(out);
            DocScannerUtils2.closeQuietly(in);
            // The downloaded size has to match the remote size
            if (temp.length() != remoteFile.getFileSize()) {
                // A length that differs from the remote size is reported as a NETWORK failure so
                // that sync retries later.
                throw new SyncFailure(SyncFailure.Kind.NETWORK, "Download interrupted. Sync will retry later.", null, 0, 0L);
            }
            // The checksum is checked only once the size matches.
            verifyChecksum(remoteFile, temp);
            // The checked temp file is copied to the destination with checkGuard passed along, and
            // the temp file is removed in finally either way.
            CommonUtils.safeCopyFile(
                    temp,
                    destinationFile,
                    this::checkGuard,
                    new MultiHandler(12)
            );
        } catch (final Exception error) {
            final DSException operationException = translate(error);
            operationException.userMessage = CloudFileSystem.PROCESS_TYPE.DOWNLOAD.msg;
            throw operationException;
        }
        finally {
            ActivityUtils.deleteQuietly(temp);
            DocScannerUtils2.closeQuietly(out);
            DocScannerUtils2.closeQuietly(in);
        }
    }

    @Override
    @SneakyThrows
    public @Nullable FSFileModel getMetadata(String docId) {
        try {
            final DriveItem file = this.getGraphClient()
                    
                    .drive().items(docId)
                    .buildRequest().get();
            // A null item becomes a DSException so it goes through the same translation as service
            // errors.
            if (file == null) {
                throw new DSException(
                        "An unknown error occurred while retrieving file information from OneDrive cloud storage.",
                        true
                );
            }
            return this.toFileModel(file, "GET");
        } catch (Exception e) {
            final DSException error = this.translate(e);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.GET_FILE_BY_ID.msg;
            // A not-found error returns null, so callers can treat a deleted id as absent.
            if (!(error instanceof DSException.CloudFileNotFoundException)) {
                throw error;
            }
            return null;
        }
    }

    @Override
    @SneakyThrows
    public @NonNull String getLatestCursor() {
        try {
            final DriveItemRequestBuilder rootRequest = this.getGraphClient().drive().root();
            // token=latest asks the delta API for the current position without listing existing
            // items; pages are followed to the last one, whose delta link is the cursor.
            DriveItemDeltaCollectionPage changePage = rootRequest.delta()
                    .buildRequest(Collections.singletonList(new QueryOption("token", "latest"))).get();
            while (true) {
                if (changePage.getNextPage() == null) {
                    return changePage.deltaLink();
                }
                changePage = changePage.getNextPage().buildRequest().get();
            }
        } catch (Exception e) {
            throw this.translate(e);
        }
    }

    @Override
    @SneakyThrows
    public @Nullable ArrayList<FSFileModel> loadFiles(SYNC_REMOTE_LOC driveFolderPath) {
        try {
            ArrayList<FSFileModel> responseList = new ArrayList<>();
            // Children are listed by folder path under the root, and further pages are followed
            // until none remain.
            final DriveItemRequestBuilder folderRequest = this.getGraphClient().drive().root()
                    .itemWithPath(SYNC_REMOTE_LOC.ROOT_LOCATION.getPath() + toRemotePath(driveFolderPath));
            DriveItemCollectionPage childPage = folderRequest.children().buildRequest().get();
            while (childPage != null) {
                for (final DriveItem file : new ArrayList<DriveItem>(childPage.getCurrentPage())) {
                    // Only items with a file facet are kept, so sub folders are left out.
                    if (file.file != null) {
                        responseList.add(this.toFileModel(file, "LIST"));
                    }
                }
                if (childPage.getNextPage() == null) {
                    break;
                }
                childPage = childPage.getNextPage().buildRequest().get();
            }
            return responseList;
        } catch (Exception e) {
            final DSException error = this.translate(e);
            error.userMessage = CloudFileSystem.PROCESS_TYPE.LIST.msg;
            throw error;
        }
    }
}
