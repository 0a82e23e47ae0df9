/*
 * Implements the cloud file system used by sync on top of the Google Drive API, signed in as the
 * account named by the CloudAccount key. Uploads, listings, name lookups and the sync lock all
 * resolve their target folder through getParentReferences. It finds or creates an app root folder
 * with four subfolders, plus a separate folder at the Drive root, and writes a README once. Drive
 * File objects become FSFileModel through toFileModel, which keeps the etag and MD5 so later
 * updates can be conditional and downloads can be verified. Failures pass through wrapError, which
 * maps them to DSException and logs the HTTP status, and getLatestCursor and getChanges use a
 * numeric change id as the sync cursor.
 */
package unnamed;

import android.accounts.Account;
import android.system.ErrnoException;
import android.text.TextUtils;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudFileSystem;
import com.cv.bellafen.cloudsystem.CloudFileSystem.PROCESS_TYPE;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SyncStateStore;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.model.Change;
import com.google.api.services.drive.model.ChangeList;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

public final class GoogleDriveFileSystem extends BaseCloudFileSystem {
    /**
     * OAuth scopes requested for the credential; the drive.file scope limits the app to files it
     * created or opened, which is why every folder it syncs is created by this class.
     */
    public static final String[] SCOPES;

    static {
        SCOPES = new String[]{"https://www.googleapis.com/auth/drive.file"};
    }

    /**
     * Account settings this instance was built from; its key is the Google account name and also
     * salts the README flag key.
     */
    public final CloudAccount syncConfig;
    /**
     * OAuth2 credential bound to one Google account; the exponential back-off is applied when
     * token requests are retried.
     */
    public final GoogleAccountCredential credential;
    /**
     * Drive client used by every remote call; the same UploadProgressHandler type is installed as
     * its request initializer and again on each media upload.
     */
    public final Drive drive;
    /**
     * Parent lists for the sync subfolders, each holding exactly one ParentReference once built;
     * getParentReferences fills all five together, and if any one is null the whole set is
     * rebuilt.
     */
    public ArrayList originalImgParents;
    public ArrayList resultImgParents;
    public ArrayList pdfParents;
    public ArrayList userDocScannerParents;
    public ArrayList documentManagerParents;
    /**
     * Set on the first attempt of this instance to check the README, so a failed README step is
     * not retried until a new instance is created.
     */
    public boolean readmeChecked;

    public GoogleDriveFileSystem(CloudAccount syncConfig) {
        super(syncConfig);
        this.syncConfig = syncConfig;
        this.credential = GoogleAccountCredential.usingOAuth2(ModuleAppConfig.instance, Arrays.asList(SCOPES)).setBackOff(new ExponentialBackOff());
        this.credential.setSelectedAccount(new Account(syncConfig.key, "com.google"));
        // The storage server's root URL is the setting DRIVE_SERVER_URL (Google's by default).
        this.drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), new UploadProgressHandler(this)).setApplicationName("Doc Scanner Pro")
                .setRootUrl(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DRIVE_SERVER_URL", Drive.DEFAULT_ROOT_URL)).build();
    }

    public final DSException wrapError(Exception e, CloudFileSystem.PROCESS_TYPE pt) {
        // The mapper chooses the DSException subtype, and callers test that subtype, such as
        // CloudFileNotFoundException, to treat some failures as non-fatal.
        DSException err = DriveErrorMapper.fromException(e);
        // A non-null process type replaces the user-facing message, so the text the user sees
        // names the operation that failed rather than the raw Drive error.
        if (pt != null) err.userMessage = pt.msg;
        GoogleDriveSource driveError = null;
        Throwable cause = err;
        // Walks at most 20 links of the cause chain, which bounds the loop even if a chain is very
        // deep or loops back on itself.
        for (int i = 0; cause != null && i < 20; ++i) {
            if (cause instanceof GoogleDriveSource) {
                driveError = (GoogleDriveSource)cause;
                break;
            }
            cause = cause.getCause();
        }
        // The phase name comes from the process type, so PROCESS_TYPE.DELETE logs as
        // "drive_delete" and a null type logs as "drive_error"; the status is 0 and the reason
        // "none" when no GoogleDriveSource is in the chain.
        this.syncEvents.logPhase(true, pt == null ? "drive_error" : "drive_" + pt.name().toLowerCase(Locale.ROOT), "result", "error", "http", driveError == null ? 0 : driveError.getStatusCode(), "reason", driveError == null ? "none" : driveError.getReason(), "retryable", SyncErrors.isRetryable(err, true));
        // The error is returned rather than thrown, so each caller can inspect its subtype before
        // deciding to throw it.
        return err;
    }

    @SneakyThrows
    public final File insertFile(String title, SYNC_REMOTE_LOC syncRemoteLoc, File body, InputStreamContent inputStreamContent) {
        Drive.Files.Insert request;
        // Only the file named CvDocScanner gets a duplicate check; any other title is inserted at
        // once, even if a file with that name already exists in the folder.
        if (!TextUtils.equals(title, "CvDocScanner")) {
            request = this.drive.files().insert(body, inputStreamContent);
        } else {
            // If another client already created CvDocScanner in this folder, a second copy must
            // not be made, so the insert is refused with RemoteDBModifiedBYOtherClient.
            FSFileModel fileModel = this.lookupFile(syncRemoteLoc, title);
            if (fileModel != null) {
                throw new DSException.RemoteDBModifiedBYOtherClient();
            }
            request = this.drive.files().insert(body, inputStreamContent);
        }
        // The content length picks the upload strategy in executeUpload; a length of -1 (unknown)
        // always forces a resumable upload.
        return this.executeUpload(request, inputStreamContent.getLength());
    }

    @SneakyThrows
    public final File executeUpload(DriveRequest request, long length) {
        // Other uploads use the uploader's resumable mode. Examples: a 3 MiB file goes direct; a 6
        // MiB file or a length of -1 goes resumable.
        MediaHttpUploader uploader = request.getMediaHttpUploader();
        // Files of known size up to 5 MiB are sent in a single request.
        boolean direct = length >= 0L && length <= 5L * 1024L * 1024L;
        uploader.setDirectUploadEnabled(direct);
        // A fresh progress listener is attached to each upload; the same handler type is also the
        // client's request initializer.
        uploader.setProgressListener(new UploadProgressHandler(this));
        this.syncEvents.logPhase(true, "drive_upload_strategy", "direct", direct, "bytes", length);
        this.checkGuard();
        // The response is cast to a Drive File, so the request passed in must be an insert or
        // update of files.
        return (File)request.execute();
    }

    public final FSFileModel toFileModel(String name, File file) {
        // A file without id, title or modified date cannot be matched or ordered, so null is
        // returned instead of a partial model; callers get null for such entries.
        if (file == null || file.getId() == null || file.getTitle() == null || file.getModifiedDate() == null) {
            AppLog.log("Cloud file information is incomplete");
            return null;
        }
        FSFileModel fm = new FSFileModel();
        fm.setDocID(file.getId());
        // The Drive etag is kept as the revision. upload later sends it as If-Match so an
        // update fails if the file changed remotely.
        fm.checksum = file.getMd5Checksum();
        fm.checksumAlgorithm = "MD5";
        fm.revision = file.getEtag();
        fm.setDocName(file.getTitle());
        fm.setDownloadUrl(file.getDownloadUrl());
        // The modified date is stored as epoch milliseconds taken from the Drive DateTime.
        fm.setModifiedDate(file.getModifiedDate().getValue());
        // The size is left at the model's default when Drive reports none, which is what happens
        // for native Google document types.
        if (file.getFileSize() != null) {
            fm.setFileSize(file.getFileSize());
        }
        // Each conversion records the etag and checksum under a label (LIST, GET, UPLOAD, CHANGE,
        // LOCK) that names the call that produced it.
        this.syncEvents.recordPayload(name, fm.revision, fm.checksum);
        return fm;
    }

    @SneakyThrows
    public final FSFileModel lookupFile(SYNC_REMOTE_LOC syncRemoteLoc, String title) {
        try {
            // Searches only the first parent of the location, since getParentReferences builds
            // each list with a single entry.
            List parent = this.getParentReferences(syncRemoteLoc, this.drive);
            // queryFiles orders results by modified date descending, so when several files share
            // the title the most recently modified one is returned.
            ArrayList files = this.queryFiles("title='" + title + "' and '" + ((ParentReference)parent.get(0)).getId() + "' in parents and trashed=false");
            return files.size() > 0 ? (FSFileModel)files.get(0) : null;
        }
        catch (Exception e) {
            // Any failure, including one while resolving the folders, is reported as a get-by-name
            // failure.
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.GET_FILE_BY_NAME);
        }
    }

    /**
     * Returns the open response stream with an expected total length; the caller must close the
     * stream.
     */
    public final android.util.Pair<InputStream, Long> openDownloadStream(FSFileModel fsFileModel) throws DSException {
        try {
            String url = fsFileModel.getDownloadUrl();
            Drive d = this.drive;
            // An empty stored URL is filled in by refetching the file's metadata, and the new URL
            // is saved on the model so later calls skip that fetch.
            if (TextUtils.isEmpty(url)) {
                ErrorLogger.log(new DSException("Download url is empty", true));
                File df = d.files().get(fsFileModel.getDocID()).execute();
                url = df.getDownloadUrl();
                // Drive gives no download URL for some files, such as native Google documents, so
                // this is reported as a permission failure, not a network one.
                if (TextUtils.isEmpty(url)) {
                    throw new SyncFailure(SyncFailure.Kind.PERMISSION, "Google Drive does not allow this file to be downloaded.", null, 0, 0L);
                }
                fsFileModel.setDownloadUrl(url);
            }
            HttpHeaders headers = new HttpHeaders();
            // The length starts at 0 when the size is unknown and at -1 when a Range header is
            // sent, so an unparsed Content-Range never matches a real file length in download.
            long length = 0L;
            if (fsFileModel.getFileSize() > 0L) {
                // An open-ended range from byte 0 asks for the whole file but makes the server
                // answer with a Content-Range header that carries the total size.
                headers.setRange("bytes=0-");
                length = -1L;
            }
            HttpResponse response = d.getRequestFactory().buildGetRequest(new GenericUrl(url)).setHeaders(headers).execute();
            InputStream inputStream = response.getContent();
            try {
                String range = response.getHeaders().getFirstHeaderStringValue("Content-Range");
                if (range != null && range.contains("/")) {
                    // The total follows the slash: for "bytes 0-2047/2048" the length becomes
                    // 2048.
                    length = Long.parseLong(range.split("/")[1]);
                }
            }
            catch (Throwable error) {
                // A malformed Content-Range is only logged; the stream is still returned with the
                // default length.
                ErrorLogger.log(error);
            }
            return new android.util.Pair<>(inputStream, length);
        }
        catch (Exception e) {
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.GET_INPUT_STREAM);
        }
    }

    @SneakyThrows
    public static String findFolder(final Drive drive, final SYNC_REMOTE_LOC loc, final String parentId) {
        final SType sourceType = SType.GOOGLE_DRIVE;
        // A folder id saved in settings under the location path is returned without any request;
        // the saved key is the path only, so parentId plays no part in that case.
        final String remoteFolderId = BaseCloudFileSystem.readSetting(sourceType, loc.getPath());
        if (!TextUtils.isEmpty(remoteFolderId)) {
            return remoteFolderId;
        }
        // Only non-trashed folders with the exact title directly under the given parent match; a
        // trashed folder is never reused.
        final FileList result = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' AND trashed=false AND title='" + loc.getPath() + "' AND '" + parentId + "' in parents").execute();
        // No match returns null, and callers then create the folder.
        if (result.getItems().size() == 0) {
            return null;
        }
        // When several folders match, the first result is used and its id is saved, so later calls
        // keep using that same folder.
        final File folder = (File) result.getItems().get(0);
        BaseCloudFileSystem.storeSetting(sourceType, loc.getPath(), folder.getId());
        return folder.getId();
    }

    @SneakyThrows
    public static String createFolder(final Drive drive, final SYNC_REMOTE_LOC loc, final String parentId) {
        final File newFolder = new File();
        newFolder.setTitle(loc.getPath());
        final ArrayList<ParentReference> parentReferences = new ArrayList<ParentReference>();
        parentReferences.add(new ParentReference().setId(parentId));
        newFolder.setParents(parentReferences);
        newFolder.setMimeType("application/vnd.google-apps.folder");
        final File insertFile = drive.files().insert(newFolder).execute();
        BaseCloudFileSystem.storeSetting(SType.GOOGLE_DRIVE, loc.getPath(), insertFile.getId());
        return insertFile.getId();
    }

    @SneakyThrows
    public static String createFolderWithParents(final Drive drive, final SYNC_REMOTE_LOC loc, final ArrayList parentRefrenceList) {
        final File newFolder = new File();
        newFolder.setTitle(loc.getPath());
        newFolder.setParents(parentRefrenceList);
        newFolder.setMimeType("application/vnd.google-apps.folder");
        final File insertFile = drive.files().insert(newFolder).execute();
        BaseCloudFileSystem.storeSetting(SType.GOOGLE_DRIVE, loc.getPath(), insertFile.getId());
        return insertFile.getId();
    }

    @SneakyThrows
    public final List getParentReferences(final SYNC_REMOTE_LOC syncDir, final Drive drive) {
        // The lists are built once per instance, and only if at least one is null; after that each
        // call only picks the list for syncDir.
        if (this.originalImgParents == null || this.resultImgParents == null || this.pdfParents == null || this.userDocScannerParents == null || this.documentManagerParents == null) {
            DocScannerUtils2.logCrashlytics("Creating and selecting drive folder:" + syncDir.name());
            final ArrayList<ParentReference> list = new ArrayList<ParentReference>();
            boolean rootCreated = false;
            final SYNC_REMOTE_LOC root_LOCATION = SYNC_REMOTE_LOC.ROOT_LOCATION;
            // The app root folder is searched directly under the Drive root, using the special
            // "root" alias as the parent id.
            String parentId = findFolder(drive, root_LOCATION, "root");
            // A new root remembers that it was just created, so the README step below skips its
            // search because the folder cannot hold one yet.
            if (TextUtils.isEmpty(parentId)) {
                parentId = createFolderWithParents(drive, root_LOCATION, list);
                rootCreated = true;
            }
            // If the root id is still empty, the four subfolder lists stay null and only the
            // top-level user folder is set.
            if (!TextUtils.isEmpty(parentId)) {
                if (!this.readmeChecked) {
                    this.readmeChecked = true;
                    try {
                        // The flag key hashes the account key with the root folder id, so a new
                        // root folder or another account writes its own README.
                        final String readmeKey = "drive_sync_readme:".concat(SyncStateStore.sha256Hex(this.syncConfig.getKey() + "/" + parentId));
                        if (!ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(readmeKey, false)) {
                            // The guard check runs before each network step, the README search and
                            // the README upload.
                            checkGuard();
                            FileList files = null;
                            if (!rootCreated) {
                                // Backslashes are escaped before quotes, so the backslashes added
                                // for quotes are not escaped a second time inside the query string
                                // literal.
                                final String escapedId = parentId.replace("\\", "\\\\").replace("'", "\\'");
                                files = drive.files().list()
                                        .setQ("trashed=false AND title='README.txt' AND '" + escapedId + "' in parents")
                                        .setMaxResults(1)
                                        .setFields("items(id)")
                                        .execute();
                            }
                            // A freshly created root folder is never searched; the README is written straight away.
                            if (!rootCreated && files.getItems() != null && !files.getItems().isEmpty()) {
                                // An existing README only sets the flag; it is not rewritten or
                                // compared.
                                ModuleAppConfig.instance.getPreferenceHelper().putBoolean(readmeKey, true);
                                this.syncEvents.logPhase(true, "drive_readme", "result", "already_exists");
                            } else {
                                checkGuard();
                                final File readme = new File()
                                        .setTitle("README.txt")
                                        .setMimeType("text/plain")
                                        .setParents(Collections.singletonList(new ParentReference().setId(parentId)));
                                final Drive.Files.Insert insert = drive.files().insert(readme, ByteArrayContent.fromString("text/plain",
                                                "DOC SCANNER SYNC DATA\n\n"
                                                        + "This folder keeps your documents synced between devices.\n\n"
                                                        + "Please do not rename, move, edit or delete this folder\n"
                                                        + "or its files. Doing so may interrupt sync or make\n"
                                                        + "documents unavailable on other devices.\n\n"
                                                        + "Manage your documents from the Doc Scanner app.\n\n"
                                                        + "Files shown in Google Drive Home suggestions are\n"
                                                        + "still part of this sync folder.\n"));
                                // The README is small, so it is sent in one request instead of a
                                // resumable session.
                                insert.getMediaHttpUploader().setDirectUploadEnabled(true);
                                // Only the id is requested back, which is all that is needed to
                                // confirm the upload.
                                insert.setFields("id");
                                final File uploaded = insert.execute();
                                // The flag is set only after Drive returns an id, so an
                                // unconfirmed upload is tried again on a later instance.
                                if (uploaded == null || uploaded.getId() == null) {
                                    throw new IOException("README upload not confirmed");
                                }
                                ModuleAppConfig.instance.getPreferenceHelper().putBoolean(readmeKey, true);
                                this.syncEvents.logPhase(true, "drive_readme", "result", "created");
                            }
                        }
                    } catch (final Exception e) {
                        // README failures are logged as optional and swallowed, so folder setup
                        // goes on even if the README cannot be checked or written.
                        this.syncEvents.logError(0, "drive_readme_optional", this.wrapError(e, null));
                    }
                }
                final SYNC_REMOTE_LOC original_IMG_LOCATION = SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION;
                // Each subfolder is found or created under the app root, not the Drive root, and
                // its id is wrapped as the single parent of that location.
                String originalImgFolderId = findFolder(drive, original_IMG_LOCATION, parentId);
                if (TextUtils.isEmpty(originalImgFolderId)) {
                    originalImgFolderId = createFolder(drive, original_IMG_LOCATION, parentId);
                }
                (this.originalImgParents = new ArrayList<>()).add(new ParentReference().setId(originalImgFolderId));
                final SYNC_REMOTE_LOC result_IMG_LOCATION = SYNC_REMOTE_LOC.RESULT_IMG_LOCATION;
                String resultImgFolderId = findFolder(drive, result_IMG_LOCATION, parentId);
                if (TextUtils.isEmpty(resultImgFolderId)) {
                    resultImgFolderId = createFolder(drive, result_IMG_LOCATION, parentId);
                }
                (this.resultImgParents = new ArrayList<>()).add(new ParentReference().setId(resultImgFolderId));
                final SYNC_REMOTE_LOC pdf_LOCATION = SYNC_REMOTE_LOC.PDF_LOCATION;
                String pdfFolderId = findFolder(drive, pdf_LOCATION, parentId);
                if (TextUtils.isEmpty(pdfFolderId)) {
                    pdfFolderId = createFolder(drive, pdf_LOCATION, parentId);
                }
                (this.pdfParents = new ArrayList<>()).add(new ParentReference().setId(pdfFolderId));
                final SYNC_REMOTE_LOC document_MANAGER_LOCATION = SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION;
                String documentManagerFolderId = findFolder(drive, document_MANAGER_LOCATION, parentId);
                if (TextUtils.isEmpty(documentManagerFolderId)) {
                    documentManagerFolderId = createFolder(drive, document_MANAGER_LOCATION, parentId);
                }
                (this.documentManagerParents = new ArrayList<>()).add(new ParentReference().setId(documentManagerFolderId));
            }
            final SYNC_REMOTE_LOC user_DOC_SCANNER_LOCATION = SYNC_REMOTE_LOC.USER_DOC_SCANNER_LOCATION;
            // The user folder sits at the Drive root beside the app root, so it is looked up under
            // "root" even when the app root could not be resolved.
            String userFolderId = findFolder(drive, user_DOC_SCANNER_LOCATION, "root");
            if (TextUtils.isEmpty(userFolderId)) {
                userFolderId = createFolderWithParents(drive, user_DOC_SCANNER_LOCATION, list);
            }
            (this.userDocScannerParents = new ArrayList<>()).add(new ParentReference().setId(userFolderId));
        }
        // The location is matched to its cached list; ROOT_LOCATION or any other value not listed
        // falls through to the exception.
        if (syncDir == SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION) {
            return this.originalImgParents;
        }
        if (syncDir == SYNC_REMOTE_LOC.RESULT_IMG_LOCATION) {
            return this.resultImgParents;
        }
        if (syncDir == SYNC_REMOTE_LOC.PDF_LOCATION) {
            return this.pdfParents;
        }
        if (syncDir == SYNC_REMOTE_LOC.USER_DOC_SCANNER_LOCATION) {
            return this.userDocScannerParents;
        }
        if (syncDir == SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION) {
            return this.documentManagerParents;
        }
        throw new DSException("Wrong directory path:" + syncDir.name(), true);
    }

    @Override
    public final void clearCache() {
        super.clearCache();
        this.originalImgParents = null;
        this.resultImgParents = null;
        this.pdfParents = null;
        this.userDocScannerParents = null;
        this.documentManagerParents = null;
    }

    @Override
    @SneakyThrows
    public final String getLatestCursor() {
        this.syncEvents.logPhase(true, "drive_cursor_bootstrap");
        try {
            // The cursor is one past the largest change id, so a later getChanges starts with the
            // first change made after this call; for example 500 gives "501".
            return String.valueOf(1L + this.drive.about().get().setFields("largestChangeId").execute().getLargestChangeId());
        } catch (Exception e) {
            // Errors are wrapped without a process type and logged as "drive_error".
            throw this.wrapError(e, null);
        }
    }

    @Override
    public final ChangeResult getChanges(String cursor) throws DSException {
        this.syncEvents.logPhase(true, "drive_changes_check");
        try {
            // Each page holds up to 1000 changes, and the field mask asks only for what the loop
            // and toFileModel read, including trashed state and parent ids.
            final Drive.Changes.List request = this.drive.changes().list()
                    .setStartChangeId(Long.parseLong(cursor))
                    .setMaxResults(1000)
                    .setFields("items(fileId,deleted,file(id,title,mimeType,downloadUrl,modifiedDate,fileSize,md5Checksum,etag,labels/trashed,parents/id)),nextPageToken,largestChangeId");
            // Collects each sync location whose contents changed, so the caller can refresh just
            // those folders when no full refresh is needed.
            final EnumSet<SYNC_REMOTE_LOC> changedLocs = EnumSet.noneOf(SYNC_REMOTE_LOC.class);
            // Parsing the cursor here throws NumberFormatException for a bad value, which the
            // catch below turns into a fresh cursor.
            long next = Long.parseLong(cursor);
            boolean fullRefresh = false;
            boolean hasChanges = false;
            boolean hasDeletedChanges = false;
            // These counters only feed the decision log after the loop; they do not affect the
            // result.
            int unchanged = 0;
            int scoped = 0;
            int unknownDeleted = 0;
            int missingDate = 0;
            int unknownParent = 0;
            int unknownFolder = 0;
            int unknownReadme = 0;
            int movedKnown = 0;
            int missingParents = 0;
            do {
                checkGuard();
                final ChangeList changes = request.execute();
                if (changes.getItems() != null) {
                    for (final Change change : changes.getItems()) {
                        // The location the file was last known to belong to, looked up by file id;
                        // null means sync does not track this file.
                        final SYNC_REMOTE_LOC loc = this.findLocByFileId(change.getFileId());
                        final File file = change.getFile();
                        // A change without file data counts as a deletion.
                        final boolean deleted = Boolean.TRUE.equals(change.getDeleted()) || file == null || (
                                file.getLabels() != null && Boolean.TRUE.equals(file.getLabels().getTrashed())
                        );
                        // Deleting a tracked file forces a full refresh and marks the result as
                        // having deletions, beyond adding its location to changedLocs below.
                        if (deleted && this.findLocByFileId(change.getFileId()) != null) {
                            fullRefresh = true;
                            hasChanges = true;
                            hasDeletedChanges = true;
                        }
                        if (deleted) {
                            // Deleted files are counted as scoped when tracked and as unknown
                            // otherwise; in both cases nothing more is read from the file.
                            if (loc == null) unknownDeleted++;
                            else scoped++;
                            if (loc == null) {
                                // An untracked deleted file cannot be tied to a location, so a
                                // full refresh is requested.
                                fullRefresh = true;
                            } else {
                                changedLocs.add(loc);
                            }
                            hasChanges = true;
                            continue;
                        }

                        // Without a modified date toFileModel would return null, so the file is
                        // not compared and a full refresh is requested instead.
                        if (file.getModifiedDate() == null) {
                            missingDate++;
                            fullRefresh = true;
                            hasChanges = true;
                            continue;
                        }

                        SYNC_REMOTE_LOC targetLoc = null;
                        if (file.getParents() != null) {
                            // The location of the file's current parent is found by its folder id;
                            // if several parents match, the last one in the list wins.
                            for (final ParentReference parent : file.getParents()) {
                                final SYNC_REMOTE_LOC parentLoc = this.findLocByPath(parent.getId());
                                if (parentLoc != null) {
                                    targetLoc = parentLoc;
                                }
                            }
                        }

                        // A file counts as changed when its model differs from what sync has, or
                        // when its current folder differs from its known one, which catches moves
                        // between sync folders and moves out of them.
                        if (!this.isUnchanged(this.toFileModel("CHANGE", file)) || targetLoc != loc) {
                            // The unknown-parent counters only describe why a full refresh was
                            // needed: folders, README files, tracked files moved out, and files
                            // with no parents.
                            if (targetLoc == null) {
                                unknownParent++;
                                if ("application/vnd.google-apps.folder".equals(file.getMimeType())) {
                                    unknownFolder++;
                                }
                                if ("README.txt".equals(file.getTitle())) {
                                    unknownReadme++;
                                }
                                if (loc != null) {
                                    movedKnown++;
                                }
                                if (file.getParents() == null || file.getParents().isEmpty()) {
                                    missingParents++;
                                }
                            } else {
                                scoped++;
                            }
                            // A file whose new parent is outside the sync folders forces a full
                            // refresh; otherwise only its new location is marked.
                            if (targetLoc == null) {
                                fullRefresh = true;
                            } else {
                                changedLocs.add(targetLoc);
                            }
                            // The old location is also marked, so a file moved from the PDF folder
                            // to the document manager folder refreshes both.
                            if (loc != null) {
                                changedLocs.add(loc);
                            }
                            hasChanges = true;
                        } else {
                            unchanged++;
                        }
                    }
                }
                if (changes.getLargestChangeId() != null) {
                    // The cursor only moves forward: with a cursor of "120" and a largest change
                    // id of 150, next becomes 151; a smaller id reported later cannot lower it.
                    next = Math.max(next, 1L + changes.getLargestChangeId());
                }
                // The next page token drives the loop; a null token ends it after the last page.
                request.setPageToken(changes.getNextPageToken());
            } while (request.getPageToken() != null);
            this.syncEvents.logPhase(true, "drive_change_decision",
                    "unchanged", unchanged,
                    "scoped", scoped,
                    "unknownDeleted", unknownDeleted,
                    "missingDate", missingDate,
                    "unknownParent", unknownParent,
                    "unknownFolder", unknownFolder,
                    "unknownReadme", unknownReadme,
                    "movedKnown", movedKnown,
                    "missingParents", missingParents,
                    "fullRefresh", fullRefresh);
            // The false flag here marks a normal scan; only the invalid and expired cursor cases
            // below pass true.
            final ChangeResult result = new ChangeResult(String.valueOf(next), false);
            result.remoteChanged |= hasChanges;
            result.fullRefresh |= fullRefresh;
            result.hasDeletions |= hasDeletedChanges;
            result.affectedLocations.addAll(changedLocs);
            return result;
        } catch (final NumberFormatException e) {
            this.syncEvents.logPhase(true, "drive_cursor_invalid");
            return new ChangeResult(this.getLatestCursor(), true);
        } catch (final GoogleJsonResponseException responseError) {
            // HTTP 410 means the start change id is no longer valid on the server, so a fresh
            // cursor is fetched in the same way as for an invalid one.
            if (responseError.getStatusCode() == 410) {
                this.syncEvents.logPhase(true, "drive_cursor_expired", "http", 410);
                return new ChangeResult(this.getLatestCursor(), true);
            }
            // Any other HTTP failure is wrapped with no process type and thrown.
            throw this.wrapError(responseError, null);
        } catch (final Exception other) {
            throw this.wrapError(other, null);
        }
    }

    @Override
    @SneakyThrows
    public final FSFileModel autoUploadFile(SYNC_REMOTE_LOC syncRemoteLoc, String filePath) {
        Drive d = this.drive;
        FileInputStream fis = null;
        try {
            java.io.File upload_file = new java.io.File(filePath);
            File file = new File();
            // The folder is resolved before the stream is opened, so a folder failure leaves no
            // stream to close; the finally block handles a null stream.
            file.setParents(this.getParentReferences(syncRemoteLoc, d));
            fis = new FileInputStream(upload_file);
            String title = upload_file.getName();
            file.setTitle(title);
            String mimeType = DocScannerUtils2.mimeTypeOf(upload_file.getName());
            boolean shrinkedLen = true;
            // Native Google type names are replaced with PDF and the length is left unset, so the
            // content length stays -1 and executeUpload uses a resumable upload.
            if (mimeType != null && mimeType.startsWith("application/vnd.google-apps.")) {
                mimeType = "application/pdf";
                shrinkedLen = false;
            }
            InputStreamContent ic = new InputStreamContent(mimeType, new BufferedInputStream(fis));
            if (shrinkedLen) {
                // For ordinary files the length comes from disk, so files up to 5 MiB go in a
                // single request.
                ic.setLength(upload_file.length());
            }
            Drive.Files.Insert request = d.files().insert(file, ic);
            File responseFile = this.executeUpload(request, ic.getLength());
            return this.toFileModel("UPLOAD", responseFile);
        }
        catch (Exception e) {
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.AUTO_UPLOAD);
        }
        finally {
            // The stream is closed on success and on failure alike.
            DocScannerUtils2.closeQuietly(fis);
        }
    }

    @Override
    @SneakyThrows
    public final void deleteFile(FSFileModel fileModel) {
        Drive d = this.drive;
        try {
            Drive.Files.Delete delete = d.files().delete(fileModel.getDocID());
            delete.execute();
        }
        catch (Exception e) {
            DSException error = this.wrapError(e, CloudFileSystem.PROCESS_TYPE.DELETE);
            // A file already gone from Drive counts as deleted, so repeated deletes do not fail;
            // the wrapped error is still logged first.
            if (error instanceof DSException.CloudFileNotFoundException) {
                return;
            }
            throw error;
        }
    }

    @Override
    @SneakyThrows
    public final void download(FSFileModel fileModel, java.io.File destination) throws DSException, IOException {
        java.io.File part;
        try {
            // Space for the whole file is checked before the temp file is created, and checked
            // again once the remote stream is open.
            CommonUtils.ensureFreeSpace(ModuleAppConfig.instance.getCacheDir(), fileModel.getFileSize());
            // The download goes into a .part temp file in the sync directory, so the destination
            // is only written after the whole file has been checked.
            part = java.io.File.createTempFile("cloud-", ".part", ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance));
        } catch (Exception e) {
            // A failure at this point is logged with no temp file and rethrown without being
            // wrapped.
            this.logDownloadFailure("create_temp", null, destination, 0L, e);
            throw e;
        }
        android.util.Pair<InputStream, Long> result;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        long downloadedBytes = 0L;
        // The stage name is updated before each step, so logDownloadFailure reports how far the
        // download got.
        String stage = "validate_temp";
        try {
            CommonUtils.resolveCloudFile(part.getParentFile(), fileModel.getDocName());
            this.syncEvents.logPhase(false, "drive_download_temp_created", "tempExists", part.exists(), "parentExists", part.getParentFile().exists());
            stage = "open_remote_stream";
            // The returned length is the total from Content-Range, or 0 or -1 when none was read.
            result = this.openDownloadStream(fileModel);
            inputStream = result.first;
            stage = "recheck_local_space";
            CommonUtils.ensureFreeSpace(ModuleAppConfig.instance.getCacheDir(), fileModel.getFileSize());
            stage = "open_temp_output";
            fos = new FileOutputStream(part);
            stage = "copy_remote_bytes";
            byte[] buffer = new byte[4096];
            while (true) {
                // The guard is checked before every 4 KiB read, so a long download can be
                // interrupted between chunks.
                checkGuard();
                int numberOfBytesRead = inputStream.read(buffer);
                if (numberOfBytesRead == -1) {
                    break;
                }
                fos.write(buffer, 0, numberOfBytesRead);
                downloadedBytes += numberOfBytesRead;
            }
            stage = "flush_temp";
            fos.flush();
            // Streams are closed before the size check so the part file's length includes every
            // flushed byte; the finally block closes them again quietly.
            DocScannerUtils2.closeQuietly(fos);
            DocScannerUtils2.closeQuietly(inputStream);
            // The download is complete when it matches either the reported or the expected size.
            if (part.length() != result.second && part.length() != fileModel.getFileSize()) {
                throw new SyncFailure(SyncFailure.Kind.NETWORK, "Download interrupted. Sync will retry later.", null, 0, 0L);
            }
            stage = "verify_temp";
            // The checksum is checked on the temp file, so a corrupt download never reaches the
            // destination.
            BaseCloudFileSystem.verifyChecksum(fileModel, part);
            stage = "install_download";
            // Only a verified file is copied to the destination, and the temp file is then
            // deleted; the finally block deletes it again in case the copy failed.
            CommonUtils.safeCopyFile(part, destination, new UploadProgressHandler(this), new MultiHandler(12));
            ActivityUtils.deleteQuietly(part);
        }
        catch (Exception e) {
            // Failures are logged with the stage and byte count before being wrapped as a download
            // error.
            this.logDownloadFailure(stage, part, destination, downloadedBytes, e);
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.DOWNLOAD);
        }
        finally {
            ActivityUtils.deleteQuietly(part);
            DocScannerUtils2.closeQuietly(fos);
            DocScannerUtils2.closeQuietly(inputStream);
        }
    }

    /**
     * Logs the local file system state at the moment of a download failure: errno, free space, and
     * whether the temp and destination folders exist and can be written.
     */
    public final void logDownloadFailure(String stage, java.io.File part, java.io.File destination, long bytes, Exception e) {
        try {
            // With no temp file yet, the cloud-sync folder under the cache dir is checked in its
            // place; partParent is the destination's parent folder.
            java.io.File parent = part == null ? new java.io.File(ModuleAppConfig.instance.getCacheDir(), "cloud-sync") : part.getParentFile();
            java.io.File partParent = destination == null ? null : destination.getParentFile();
            // The errno is taken from any ErrnoException in the cause chain, and is 0 when there
            // is none.
            ErrnoException errno = (ErrnoException) SyncErrors.findCause(e, ErrnoException.class);
            this.syncEvents.logPhase(true, "drive_download_local_context", "stage", stage, "errno", errno == null ? 0 : errno.errno, "errnoName", SyncErrors.errnoNameOf(e), "parentExists", parent != null && parent.exists(), "parentIsDirectory", parent != null && parent.isDirectory(), "parentWritable", parent != null && parent.canWrite(), "parentFreeBytes", parent == null ? -1L : parent.getUsableSpace(), "tempExists", part != null && part.exists(), "receivedBytes", bytes, "destinationParentExists", partParent != null && partParent.exists(), "destinationParentWritable", partParent != null && partParent.canWrite());
        } catch (RuntimeException ignored) {
            // Diagnostics must never obscure the original download failure.
        }
    }

    @Override
    @SneakyThrows
    public final FSFileModel getMetadata(String id) {
        Drive d = this.drive;
        try {
            // Asks only for the fields toFileModel reads, plus the trashed label.
            File file = d.files().get(id).setFields("id,title,downloadUrl,modifiedDate,fileSize,mimeType,md5Checksum,etag,version,labels/trashed").execute();
            // A trashed file is treated as missing and yields null, the same as a deleted one.
            if (file.getLabels() != null && file.getLabels().getTrashed()) {
                return null;
            }
            return this.toFileModel("GET", file);
        }
        catch (Exception e) {
            DSException error = this.wrapError(e, CloudFileSystem.PROCESS_TYPE.GET_FILE_BY_ID);
            // A not-found error also yields null, so callers test for null rather than catching an
            // exception.
            if (error instanceof DSException.CloudFileNotFoundException) {
                return null;
            }
            throw error;
        }
    }

    @Override
    @SneakyThrows
    public final ArrayList loadFiles(SYNC_REMOTE_LOC syncRemoteLoc) {
        Drive d = this.drive;
        try {
            List parent = this.getParentReferences(syncRemoteLoc, d);
            // Lists every non-trashed file directly inside the location's folder; subfolders are
            // not searched.
            ArrayList files = this.queryFiles("'" + ((ParentReference)parent.get(0)).getId() + "' in parents and trashed=false");
            syncRemoteLoc.name();
            files.size();
            return files;
        }
        catch (Exception e) {
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.LIST);
        }
    }

    @SneakyThrows
    public final ArrayList queryFiles(String query) {
        Drive d = this.drive;
        ArrayList<FSFileModel> filesList = new ArrayList<FSFileModel>();
        // Results come newest first, and only the fields toFileModel reads are requested.
        Drive.Files.List request = d.files().list().setQ(query).set("orderBy", "modifiedDate desc").setFields("nextPageToken,items(id,title,downloadUrl,modifiedDate,fileSize,mimeType,md5Checksum,etag,version)");
        // Each page holds at most 1000 items, so a folder of 2500 files needs three requests.
        request.setMaxResults(1000);
        int pages = 0;
        do {
            checkGuard();
            pages++;
            FileList files = request.execute();
            // Each entry goes through toFileModel, so an entry missing id, title or date is added
            // to the list as null.
            for (File file : files.getItems()) {
                filesList.add(this.toFileModel("LIST", file));
            }
            request.setPageToken(files.getNextPageToken());
            if (request.getPageToken() != null) {
                // Waits 500 ms only between pages, never after the last one.
                Thread.sleep(500L);
            }
        } while (request.getPageToken() != null && request.getPageToken().length() > 0);
        this.syncEvents.logPhase(true, "drive_listing_complete", "pages", pages, "items", filesList.size());
        return filesList;
    }

    @Override
    @SneakyThrows
    public final FSFileModel upload(SYNC_REMOTE_LOC syncRemoteLoc, String string) {
        FSFileModel out;
        InputStream inputStream = null;
        File responseFile;
        Drive d = this.drive;
        try {
            java.io.File actualFile = new java.io.File(string);
            // The upload reads a copy made in the sync scratch area, and that copy's path is
            // returned in the result bundle so the caller can find it.
            java.io.File upload_file = DocumentSyncHelper.copyToSyncScratch(actualFile);
            File file = new File();
            file.setParents(this.getParentReferences(syncRemoteLoc, d));
            inputStream = new FileInputStream(upload_file);
            String title = upload_file.getName();
            file.setTitle(title);
            String mimeType = DocScannerUtils2.mimeTypeOf(upload_file.getName());
            boolean shrinkedLen = true;
            if (mimeType != null && mimeType.startsWith("application/vnd.google-apps.")) {
                mimeType = "application/pdf";
                shrinkedLen = false;
            }
            InputStreamContent ic = new InputStreamContent(mimeType, new BufferedInputStream(inputStream));
            if (shrinkedLen) {
                ic.setLength(upload_file.length());
            }
            // An existing file with the same name in the location is updated in place, so its
            // document id stays the same.
            FSFileModel existingFile = this.findFileByName(syncRemoteLoc, upload_file.getName());
            if (existingFile != null) {
                try {
                    Drive.Files.Update request = d.files().update(existingFile.getDocID(), file, ic);
                    if (existingFile.revision != null) {
                        // The update is conditional on the stored etag, so a remote edit since the
                        // last read makes the update fail.
                        request.setRequestHeaders(new HttpHeaders().setIfMatch(existingFile.revision));
                    }
                    responseFile = this.executeUpload(request, ic.getLength());
                }
                catch (GoogleJsonResponseException e) {
                    // Only a 404 falls back to creating the file; every other HTTP error,
                    // including a failed If-Match, is rethrown and wrapped below.
                    if (e.getStatusCode() != 404) throw e;
                    // If CvDocScanner vanished remotely, another client is assumed to have changed
                    // it, so it is not recreated.
                    if ("CvDocScanner".equals(upload_file.getName())) {
                        throw new DSException.RemoteDBModifiedBYOtherClient();
                    }
                    // The first stream may already have been read by the failed update, so the
                    // file is opened again and new content built for the insert.
                    DocScannerUtils2.closeQuietly(inputStream);
                    inputStream = new FileInputStream(upload_file);
                    InputStreamContent creationContent = new InputStreamContent(mimeType, new BufferedInputStream(inputStream));
                    if (shrinkedLen) {
                        creationContent.setLength(upload_file.length());
                    }
                    // The insert goes through insertFile, which also applies the CvDocScanner
                    // duplicate check.
                    responseFile = this.insertFile(upload_file.getName(), syncRemoteLoc, file, creationContent);
                }
            } else {
                responseFile = this.insertFile(upload_file.getName(), syncRemoteLoc, file, ic);
            }
            // The temp file path is stored under UPLOAD_TEMP_FILE_KEY in the model's bundle.
            out = this.toFileModel("UPLOAD", responseFile).putIntoBundle("UPLOAD_TEMP_FILE_KEY", upload_file.getPath());
        }
        catch (Exception e) {
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.UPLOAD);
        }
        finally {
            DocScannerUtils2.closeQuietly(inputStream);
        }
        return out;
    }

    @Override
    public final boolean supportsConditionalUpload(FSFileModel fileModel, long bytesUploaded) {
        // The 5 MiB limit is the same threshold executeUpload uses for direct uploads; for example
        // a 6 MiB upload returns false even when the revision is known.
        return fileModel != null
                && fileModel.revision != null
                && !fileModel.revision.isEmpty()
                && bytesUploaded >= 0L
                && bytesUploaded <= 5L * 1024L * 1024L;
    }

    @Override
    @SneakyThrows
    public final FSFileModel acquireLock(SYNC_REMOTE_LOC syncRemoteLoc) {
        Drive d = this.drive;
        try {
            File lockFile = new File();
            lockFile.setParents(this.getParentReferences(syncRemoteLoc, d));
            lockFile.setTitle("sync_lock");
            // setSetModifiedDate(true) on the update makes Drive keep this time as the file's
            // modified date, so each lock refresh sets it to the current time.
            lockFile.setModifiedDate(new DateTime(System.currentTimeMillis()));
            // The lock is first found through the name lookup, which may return a stale entry;
            // lookupFile queries Drive directly.
            FSFileModel lockDoc = this.findFileByName(syncRemoteLoc, "sync_lock");
            File result;
            if (lockDoc != null) {
                try {
                    result = d.files().update(lockDoc.getDocID(), lockFile).setSetModifiedDate(true).execute();
                } catch (Exception e) {
                    // Errors are wrapped with no process type first, so the not-found case can be
                    // told apart before any user message is set.
                    DSException error = this.wrapError(e, null);
                    if (!(error instanceof DSException.CloudFileNotFoundException)) {
                        error.userMessage = CloudFileSystem.PROCESS_TYPE.CREATE_LOCK_FILE.msg;
                        throw error;
                    }
                    // The cached lock file is gone; look it up again by name.
                    lockDoc = this.lookupFile(syncRemoteLoc, "sync_lock");
                    // Whether found again or not, the lock ends up updated or created; the insert
                    // sends metadata only, with no content.
                    result = lockDoc != null ? d.files().update(lockDoc.getDocID(), lockFile).setSetModifiedDate(true).execute() : d.files().insert(lockFile).execute();
                }
            } else {
                // With no lock known, Drive is searched directly and the lock is created when none
                // exists.
                lockDoc = this.lookupFile(syncRemoteLoc, "sync_lock");
                result = lockDoc != null ? d.files().update(lockDoc.getDocID(), lockFile).setSetModifiedDate(true).execute() : d.files().insert(lockFile).execute();
            }
            // The returned model carries the lock's id and the modified date now stored on Drive.
            return this.toFileModel("LOCK", result);
        }
        catch (Exception e) {
            throw this.wrapError(e, CloudFileSystem.PROCESS_TYPE.CREATE_LOCK_FILE);
        }
    }
}
