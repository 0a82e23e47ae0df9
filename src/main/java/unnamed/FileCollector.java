/*
 * Gathers items into a list whose use depends on a mode chosen at construction, and offers two
 * static helpers for zip archives. zipFiles writes each given file as a flat entry in a new
 * archive. unzipStream saves an incoming stream to a cache file, then extracts its entries below a
 * target directory and rejects any entry that resolves outside it. The instance methods add
 * objects, key=value strings or absolute file paths to entries, and toString prints that list only
 * in mode 2.
 */
package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.api.client.util.IOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class FileCollector {
    public final int mode;
    /**
     * Raw list that may mix objects, strings and paths; mode 5 leaves it null, so the add methods
     * need a list assigned first.
     */
    public ArrayList entries;


   /**
    * Each entry is named by the file's name alone, so directory structure is lost and two files
    * sharing a name make putNextEntry throw a ZipException for a duplicate entry. An empty list
    * still produces an archive with no entries, and closing the zip stream in finally is what
    * writes the archive's central directory.
    */
   public static void zipFiles(ArrayList files, File outputFile) throws IOException {
        InputStream inputStream = null;
        ZipOutputStream zipOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
             fileOutputStream = new FileOutputStream(outputFile);
             zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));

            //for every files the stream reader is made and added to zipFile and while tha process flushed to make sure it get's write."
            for (File inputFile : (ArrayList<File>) files) {

                inputStream = new FileInputStream(inputFile);
                ZipEntry zipEntry = new ZipEntry(inputFile.getName());
                zipOutputStream.putNextEntry(zipEntry);
                IOUtils.copy(inputStream, zipOutputStream);
                zipOutputStream.flush();
                DocScannerUtils2.closeQuietly(inputStream);
            }

        } finally {
            DocScannerUtils2.closeQuietly(zipOutputStream);
            DocScannerUtils2.closeQuietly(fileOutputStream);
            // Closing the last input stream again covers a failure part-way through a file, before
            // the close inside the loop could run.
            DocScannerUtils2.closeQuietly(inputStream);
        }

    }
    /**
     * ZipFile works on a file on disk, so the whole stream is first copied to zip_cache.zip in the
     * cache directory; this method closes the caller's stream whether or not the copy succeeds.
     */
    public static void unzipStream(InputStream inputStream, String targetDirPath) throws IOException {
        File eiCacheDir = ScannerDirectories.getEiCacheDir(ModuleAppConfig.instance);
        File cacheFile = new File(eiCacheDir, "zip_cache.zip");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(cacheFile);
            IOUtils.copy(inputStream, fileOutputStream);
        } finally {
            DocScannerUtils2.closeQuietly(fileOutputStream);
            DocScannerUtils2.closeQuietly(inputStream);
        }
        File targetDir = new File(targetDirPath);
        ZipFile zipFile = new ZipFile(cacheFile);
        try {
        Enumeration entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            String name = zipEntry.getName();
            File entryFile = new File(targetDirPath, name);
            // Canonical paths resolve "..", so an entry such as "../x" lands outside targetDirPath and
            // throws SecurityException. Entries extracted before that one stay on disk.
            String entryPath = entryFile.getCanonicalPath();
            // With target /data/out, entry a/b.txt resolves to /data/out/a/b.txt and passes;
            // adding the separator to the prefix also stops a sibling such as /data/out2/x from
            // matching /data/out.
            String targetPath = targetDir.getCanonicalPath();
            // the entry must stay inside the target directory
            if (entryPath.equals(targetPath) || entryPath.startsWith(targetPath + File.separator)) {
                if (zipEntry.isDirectory()) {
                    entryFile.mkdirs();
                } else {
                    // Parents are created here because an archive need not list a directory entry
                    // before the files inside it, or at all.
                    File parentFile = entryFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    InputStream entryStream = zipFile.getInputStream(zipEntry);
                    try {
                        FileOutputStream entryOut = new FileOutputStream(entryFile);
                        try {
                            IOUtils.copy(entryStream, entryOut);
                        } finally {
                            DocScannerUtils2.closeQuietly(entryOut);
                        }
                    } finally {
                        DocScannerUtils2.closeQuietly(entryStream);
                    }
                }
            } else {
                throw new SecurityException("Invalid zip file");
            }
        }
        } finally {
            zipFile.close();
        }
        // Reached only when every entry was extracted; an exception above skips this and leaves
        // the cache file for the next call's FileOutputStream to overwrite.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * Modes 1, 2, 3 and unknown values get an empty list, mode 4 gets a list with initial capacity
     * 9, and mode 5 gets none.
     */
    public FileCollector(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
            default:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            case 3:
                this.entries = new ArrayList();
                return;
            case 4:
                this.entries = new ArrayList(9);
                return;
            case 5:
                return;
        }
    }

    public final void addItem(Object item) {
        if (item == null) {
            // Null items are logged and dropped rather than stored.
            AppLog.log("Set contributions cannot be null");
        } else {
            this.entries.add(item);
        }
    }

    /**
     * Stores text in the form key=value; key "a" with value 1 gives "a=1".
     */
    public final void addKeyValue(Object value, String key) {
        this.entries.add(key + "=" + value);
    }

    /**
     * The directory must be readable, because listFiles returns null otherwise. Only plain
     * files are added, as absolute paths, depth first.
     */
    public final void collectFilePaths(File directory) {
        // Anything that is not a plain file is treated as a directory and recursed into.
        for (File child : directory.listFiles()) {
            if (child.isFile()) {
                this.entries.add(child.getAbsolutePath());
            } else {
                collectFilePaths(child);
            }
        }
    }

    /**
     * Mode 2 prints the list, for example [a=1, b]; every other mode gives Object's class-and-hash
     * text.
     */
    public final String toString() {
        switch (this.mode) {
            case 2:
                return this.entries.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Copies the set in its iteration order, and the outer ArrayList copy leaves entries
     * modifiable despite the unmodifiable wrapper; mode 1 keeps toString in the default Object
     * form.
     */
    public FileCollector(HashSet hashSet) {
        this.mode = 1;
        this.entries = new ArrayList(Collections.unmodifiableList(new ArrayList(hashSet)));
    }
}
