/*
 * Keeps a content-addressed backup in a user-chosen document folder: each source file is copied
 * once under a name built from its SHA-256 hash, and a JSON manifest lists the database entry and
 * media entries that make up one snapshot. The constructor indexes the folder's files by name, and
 * later creates and deletes here update that index instead of listing the folder again. A backup
 * run calls backupFile per file and then writeManifest, which commits the snapshot, updates the
 * checker file and removes older manifests and unreferenced objects. Restoring uses
 * readLatestManifest and then restoreEntry per entry, checking size and hash.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.os.Environment;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.documentfile.provider.DocumentFile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.AppLog;
import unnamed.CommonUtils;
import unnamed.SortKeyExtractor;

public final class LocalBackupStore {
    /**
     * Names the store owns outright; writeManifest deletes any file carrying one of these names on
     * every commit.
     */
    public static final String[] RESERVED_NAMES = {".DocScannerBackup", "DocScanner-backup-location.txt"};

    /**
     * Chunk size for copyStream, 131072 bytes.
     */
    private static final int BUFFER_SIZE = 128 * 1024;
    public static final Gson GSON = new Gson();

    public final DocumentFile folder;
    public final ContentResolver resolver;
    /**
     * Plain files in the folder keyed by display name, filled once in the constructor;
     * isEntryStored and readLatestManifest rely on it, so create and delete paths here keep it in
     * step with the folder.
     */
    public final HashMap<String, DocumentFile> filesByName = new HashMap<>();
    /**
     * Object files written by backupFile since the last committed manifest; writeManifest clears
     * it once a manifest has been written and verified.
     */
    public final ArrayList<DocumentFile> newFiles = new ArrayList<>();

    public LocalBackupStore(ContextWrapper context, DocumentFile folder) throws IOException {
        if (!folder.isDirectory()) {
            AppLog.throwIOException("Backup folder is unavailable");
        }

        this.folder = folder;
        resolver = context.getContentResolver();
        // Directories and unnamed entries are skipped, so only named files can be looked up later.
        for (DocumentFile file : folder.listFiles()) {
            if (file.isFile() && file.getName() != null) {
                filesByName.put(file.getName(), file);
            }
        }
    }

    public static boolean isLegacyBackupName(String name) {
        if (name == null) {
            return false;
        }
        if (".CvDocScanner".equals(name)) {
            return true;
        }
        // Drops a copy suffix such as " (2)" placed right before the extension, so "123456_654321
        // (2).jpg" is checked as "123456_654321.jpg".
        name = name.replaceAll("\\s*\\([0-9]+\\)(?=\\.[^.]+$)", "");
        // Accepts a case-insensitive digits_digits photo name with at least six digits on each
        // side, or six or more digits with any extension that LocalBackupManager.parseName also
        // accepts.
        return name.matches("(?i)[0-9]{6,}_[0-9]{6,}\\.jpe?g")
                || (name.matches("[0-9]{6,}\\.[A-Za-z0-9]+")
                && LocalBackupManager.parseName(name) != null);
    }

    /**
     * True for every name this backup layout uses: the checker file, the reserved names,
     * manifests, hash-named data objects and legacy names.
     */
    public static boolean isBackupEntryName(String name) {
        return name != null
                && (".dsbackup".equals(name)
                || Arrays.asList(RESERVED_NAMES).contains(name)
                || isManifestName(name)
                || name.matches("docscanner-data-[0-9a-f]{64}\\.bin")
                || isLegacyBackupName(name));
    }

    public static boolean isManifestName(String name) {
        return name != null && name.matches("DocScanner-backup-[0-9]+-[0-9a-f-]{36}\\.json");
    }

    /**
     * An entry counts as stored when it has a positive size, a name and a 64-character lowercase
     * hex hash, and a file with its object name exists with exactly that length; content is not
     * hashed here, which keeps this check cheap.
     */
    public boolean isEntryStored(LocalBackupStore.Entry entry) {
        if (entry == null || entry.bytes <= 0 || entry.name == null || entry.hash == null
                || !entry.hash.matches("[0-9a-f]{64}")) {
            return false;
        }
        DocumentFile file = filesByName.get(entry.objectName());
        return file != null && file.length() == entry.bytes;
    }

    /**
     * The manifest name joins its time with a random UUID so two writes never collide. The index
     * is written and read back before any cleanup, so older manifests and objects are removed only
     * after a valid newer one exists.
     */
    public void writeManifest(LocalBackupStore.Manifest manifest, long maxBytes) throws IOException {
        String fileName = "DocScanner-backup-" + manifest.time + "-" + UUID.randomUUID() + ".json";
        byte[] content = GSON.toJson(manifest).getBytes(StandardCharsets.UTF_8);
        // Rejects an index over 16 MiB and a snapshot whose entries plus index exceed maxBytes;
        // with maxBytes 100 and a 30-byte index, entries may total at most 70.
        if (content.length > 16L * 1024 * 1024
                || manifest.size() > maxBytes - content.length) {
            AppLog.throwIOException("Backup exceeds the selected size limit");
            return;
        }

        DocumentFile file = createFile(fileName, "application/json");
        try {
            // Mode "wt" truncates, so the file cannot keep stale trailing bytes.
            try (OutputStream output = resolver.openOutputStream(file.getUri(), "wt")) {
                if (output == null) {
                    throw new IOException("Cannot open backup index");
                }
                output.write(content);
                output.flush();
                // Forces the bytes to storage when the provider returns a plain file stream; other
                // streams are only flushed.
                if (output instanceof FileOutputStream) {
                    ((FileOutputStream) output).getFD().sync();
                }
            }

            // Reads back exactly the written length, then requires end of stream and identical
            // bytes, so truncated or padded writes are caught.
            try (InputStream input = openFileStream(file)) {
                byte[] writtenContent = new byte[content.length];
                new DataInputStream(input).readFully(writtenContent);
                if (input.read() != -1 || !Arrays.equals(writtenContent, content)) {
                    throw new IOException("Backup index failed verification");
                }
            }
        } catch (Throwable e) {
            file.delete();
            throw e;
        }

        // Objects written during this run are now referenced by a committed manifest.
        newFiles.clear();
        filesByName.put(fileName, file);
        // The checker is wanted when the snapshot holds documents and removed when the count is
        // zero.
        boolean createdChecker = manifest.documents > 0;
        File legacyChecker = new File(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS), "DocsScannerBackups"), ".dsbackup");
        try {
            if (createdChecker) {
                // Prefers a checker in the public Documents folder; only when that file does not
                // exist and createNewFile returns false is one added to the backup folder instead.
                if (!filesByName.containsKey(".dsbackup") && !legacyChecker.exists() && !legacyChecker.createNewFile()) {
                    filesByName.put(".dsbackup", createFile(".dsbackup", "application/octet-stream"));
                }
            } else {
                DocumentFile checker = filesByName.get(".dsbackup");
                if (checker != null) {
                    try {
                        // A failed delete only logs and keeps the index entry, so a later commit
                        // tries again.
                        if (!checker.delete()) {
                            Log.w("LocalBackup", "backup_cleanup_pending");
                        } else {
                            filesByName.remove(".dsbackup");
                        }
                    } catch (RuntimeException ignored) {
                        Log.w("LocalBackup", "backup_cleanup_pending");
                    }
                } else if (legacyChecker.exists() && !legacyChecker.delete()) {
                    throw new IOException("Cannot remove backup checker");
                }
            }
        } catch (IOException | RuntimeException e) {
            boolean recreated = false;
            if (createdChecker && !filesByName.containsKey(".dsbackup")) {
                try {
                    filesByName.put(".dsbackup", createFile(".dsbackup", "application/octet-stream"));
                    recreated = true;
                } catch (IOException | RuntimeException ignored) {
                    // Reported by the warning below.
                }
            }
            if (!recreated) {
                Log.w("LocalBackup", "Could not update backup checker", e);
            }
        }

        // Object names the new manifest refers to; any other hash-named data file is unreferenced.
        Set<String> activeNames = new HashSet<>();
        activeNames.add(manifest.database.objectName());
        for (LocalBackupStore.Entry media : manifest.media) {
            activeNames.add(media.objectName());
        }
        // When the old marker file exists, legacy-named files, the marker itself included, are
        // removed.
        boolean hasLegacy = filesByName.containsKey(".CvDocScanner");
        for (Iterator<Map.Entry<String, DocumentFile>> it = filesByName.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, DocumentFile> entry = it.next();
            String name = entry.getKey();
            // Deletes reserved names, every manifest except the one just written, unreferenced
            // objects and, when flagged, legacy files; the checker is not a reserved name and
            // stays.
            if (Arrays.asList(RESERVED_NAMES).contains(name)
                    || isManifestName(name) && !name.equals(fileName)
                    || name.matches("docscanner-data-[0-9a-f]{64}\\.bin") && !activeNames.contains(name)
                    || hasLegacy && isLegacyBackupName(name)) {
                try {
                    // The index entry is dropped only after a confirmed delete; otherwise the file
                    // is logged and retried on the next commit.
                    if (!entry.getValue().delete()) {
                        Log.w("LocalBackup", "backup_cleanup_pending");
                    } else {
                        it.remove();
                    }
                } catch (RuntimeException ignored) {
                    Log.w("LocalBackup", "backup_cleanup_pending");
                }
            }
        }
    }

    /**
     * Creates an empty file with exactly the given name or fails. Folders backed by a file path
     * use CommonUtils.resolveCloudFile and createNewFile, which refuses a name that already
     * exists.
     */
    public DocumentFile createFile(String name, String mimeType) throws IOException {
        if ("file".equals(folder.getUri().getScheme())) {
            File child = CommonUtils.resolveCloudFile(new File(folder.getUri().getPath()), name);
            if (child.createNewFile()) {
                return DocumentFile.fromFile(child);
            }
            AppLog.throwIOException("Backup file already exists");
            return null;
        }

        DocumentFile file = folder.createFile(mimeType, name);
        if (file == null) {
            AppLog.throwIOException("Cannot write to the backup folder");
            return null;
        }
        // A provider may store the file under another name; since every lookup uses exact names,
        // such a file is deleted and the call fails.
        if (!name.equals(file.getName())) {
            file.delete();
            AppLog.throwIOException("Backup folder could not save the requested file");
            return null;
        }
        return file;
    }

    /**
     * Returns the newest manifest whose objects are all present, skipping unreadable or incomplete
     * ones; null when no manifest exists, or none is complete and the legacy marker is present.
     */
    public LocalBackupStore.Manifest readLatestManifest() {
        ArrayList<DocumentFile> manifests = new ArrayList<>();
        for (Map.Entry<String, DocumentFile> entry : filesByName.entrySet()) {
            if (isManifestName(entry.getKey())) {
                manifests.add(entry.getValue());
            }
        }

        // Candidates are tried in descending order of the key given by SortKeyExtractor(6).
        manifests.sort(Comparator.comparing(new SortKeyExtractor(6)).reversed());
        for (DocumentFile manifestFile : manifests) {
            // Empty files and files over the 16 MiB cap used on write are not parsed.
            if (manifestFile.length() <= 0 || manifestFile.length() > 16L * 1024 * 1024) {
                continue;
            }
            try (InputStreamReader reader = new InputStreamReader(openFileStream(manifestFile), StandardCharsets.UTF_8)) {
                LocalBackupStore.Manifest manifest = GSON.fromJson(reader,
                        TypeToken.get(LocalBackupStore.Manifest.class));
                // Only version 1 is accepted; a missing database entry fails isEntryStored.
                if (manifest == null || manifest.version != 1 || manifest.media == null
                        || !isEntryStored(manifest.database)) {
                    continue;
                }
                boolean complete = true;
                for (LocalBackupStore.Entry media : manifest.media) {
                    if (!isEntryStored(media)) {
                        complete = false;
                        break;
                    }
                }
                if (complete) {
                    return manifest;
                }
            } catch (IOException | RuntimeException ignored) {
                // Try the next manifest.
            }
        }
        // Having manifests but none complete is an error unless the legacy marker shows an older
        // backup may still apply.
        if (!manifests.isEmpty() && filesByName.get(".CvDocScanner") == null) {
            AppLog.throwIOException("Backup is incomplete");
        }
        return null;
    }

    /**
     * Streams exactly entry.bytes through SHA-256 without writing anywhere; copyStream fails if
     * the file is longer or shorter, and the hex digest must equal the stored hash.
     */
    public boolean hashMatches(DocumentFile file, LocalBackupStore.Entry entry) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream input = new DigestInputStream(openFileStream(file), digest)) {
            copyStream(input, null, entry.bytes);
        }
        return entry.hash.equals(CommonUtils.toHexString(digest.digest()));
    }

    public InputStream openFileStream(DocumentFile file) throws FileNotFoundException {
        InputStream input = resolver.openInputStream(file.getUri());
        if (input == null) {
            AppLog.throwIOException("Backup file is unavailable");
            return null;
        }
        return input;
    }

    /**
     * Checks presence and free space, copies the object to destination, then hashes the written
     * file, so a mismatch is reported after destination has been written.
     */
    public void restoreEntry(LocalBackupStore.Entry entry, File destination) throws IOException {
        if (!isEntryStored(entry)) {
            AppLog.throwIOException("A backup file is missing");
            return;
        }

        CommonUtils.ensureFreeSpace(destination.getParentFile(), entry.bytes);
        DocumentFile backupFile = filesByName.get(entry.objectName());
        try (InputStream input = openFileStream(backupFile);
             OutputStream output = new FileOutputStream(destination)) {
            copyStream(input, output, entry.bytes);
        }

        if (!entry.hash.equals(CommonUtils.computeFileDigest(destination, "SHA-256"))) {
            AppLog.throwIOException("A backup file failed verification");
        }
    }

    /**
     * Equal content maps to the same object name, so an existing object with matching size and
     * hash is reused without copying.
     */
    public LocalBackupStore.Entry backupFile(File source) throws IOException, NoSuchAlgorithmException {
        LocalBackupStore.Entry entry = new LocalBackupStore.Entry();
        entry.name = source.getName();
        entry.bytes = source.length();
        entry.hash = CommonUtils.computeFileDigest(source, "SHA-256");
        // The length is read again after hashing; an empty source or a changed length means the
        // hash may not describe the bytes, so nothing is stored.
        if (entry.bytes <= 0 || source.length() != entry.bytes) {
            AppLog.throwIOException("Backup source changed");
            return null;
        }

        DocumentFile existingFile = filesByName.get(entry.objectName());
        if (existingFile != null && existingFile.length() == entry.bytes && hashMatches(existingFile, entry)) {
            return entry;
        }
        // An object with the right name but wrong size or hash is deleted and written again.
        if (existingFile != null && !existingFile.delete()) {
            AppLog.throwIOException("Cannot replace a damaged backup file");
            return null;
        }

        DocumentFile file = createFile(entry.objectName(), "application/octet-stream");
        try {
            try (InputStream input = new FileInputStream(source);
                 OutputStream output = resolver.openOutputStream(file.getUri(), "wt")) {
                if (output == null) {
                    throw new IOException("Cannot open backup file for writing");
                }
                // Copies exactly the size measured earlier; a source that grows or shrinks during
                // the copy fails the write.
                copyStream(input, output, entry.bytes);
                output.flush();
                if (output instanceof FileOutputStream) {
                    ((FileOutputStream) output).getFD().sync();
                }
            }

            // The stored object is reread and rehashed before it enters the index.
            if (!hashMatches(file, entry)) {
                throw new IOException("Backup file failed verification");
            }

            filesByName.put(entry.objectName(), file);
            newFiles.add(file);
            return entry;
        } catch (Throwable e) {
            file.delete();
            throw e;
        }
    }

    /**
     * Copies input to output, or only drains it when output is null, and requires exactly maxBytes
     * in total. With maxBytes 1000, a 1200-byte source fails at the chunk that passes 1000, before
     * that chunk is written; a 900-byte source fails at end of stream.
     */
    public static void copyStream(InputStream input, OutputStream output, long maxBytes) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long copied = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            // Checked once per chunk, so an interrupted thread stops a long copy with
            // InterruptedIOException.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException();
            }
            copied += read;
            if (copied > maxBytes) {
                AppLog.throwIOException("Backup file size changed");
                return;
            }
            if (output != null) {
                output.write(buffer, 0, read);
            }
        }
        if (copied != maxBytes) {
            AppLog.throwIOException("Backup file is incomplete");
        }
    }

/**
 * One stored file as serialized by Gson inside a manifest: original name, hex SHA-256 and byte
 * count.
 */
@Keep
static final class Entry {
        String name;
        String hash;
        long bytes;

        public Entry() {}

        /**
         * Built from the hash alone, so files with equal content share one object whatever their
         * names.
         */
        public String objectName() {
            return "docscanner-data-" + hash + ".bin";
        }
    }

/**
 * One snapshot as written to JSON: format version, the time used in its file name, counts, the
 * database entry and the media entries.
 */
@Keep
static final class Manifest {
        int version = 1;
        long time;
        int documents;
        int excluded;
        boolean limitReached;
        LocalBackupStore.Entry database;
        List<LocalBackupStore.Entry> media = new ArrayList<>();

        public Manifest() {}

        /**
         * Total bytes of the database and all media entries; database must be set.
         */
        public long size() {
            long total = database.bytes;
            for (LocalBackupStore.Entry entry : media) total += entry.bytes;
            return total;
        }
    }
}
