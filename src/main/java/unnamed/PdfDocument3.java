/*
 * Tracks one PDF being worked on: its original file, an optional edited copy named
 * edited_<original name> in the PDF_TEMP_EDITED temp directory, and tracked temp files. setEdited
 * and applyEdit point editedFile at that copy. getCurrentFile hands out the copy when it exists
 * and is non-empty, and otherwise the original. cleanup removes the copy, and removes the original
 * only for a document with no database entry. writeToParcel and CREATOR must write and read the
 * same fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

public class PdfDocument3 implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The collections are set first
     * so that fields the parcel does not carry (tempFiles, pages, locked) are never null.
     */
    public static final Creator<PdfDocument3> CREATOR = new Creator<PdfDocument3>() {
        @Override
        public final PdfDocument3 createFromParcel(Parcel parcel) {
            PdfDocument3 pdfDocument = new PdfDocument3();
            pdfDocument.items = new ArrayList();
            pdfDocument.stamps = new LinkData();
            pdfDocument.settings = new CompressionSettings();
            pdfDocument.filters = new DocumentMeta();
            pdfDocument.tempFiles = new HashSet();
            pdfDocument.locked = false;
            pdfDocument.pages = new ArrayList();
            pdfDocument.extraFiles = new ArrayList();
            pdfDocument.version = parcel.readInt();
            long documentId = parcel.readLong();
            // writeToParcel writes 0 when there is no document, so only a positive id is looked up
            // and otherwise document stays null.
            if (documentId > 0) {
                pdfDocument.document = CVDatabaseHandler.getInstance().getFolder(documentId);
            }
            pdfDocument.pageInfo = (PreviewLoader) parcel.readParcelable(PreviewLoader.class.getClassLoader());
            String originalPath = parcel.readString();
            // A null path read back leaves originalFile null, mirroring writeToParcel, which
            // writes null for a missing file.
            if (originalPath != null) {
                pdfDocument.originalFile = new File(originalPath);
            }
            String editedPath = parcel.readString();
            if (editedPath != null) {
                pdfDocument.editedFile = new File(editedPath);
            }
            pdfDocument.name = parcel.readString();
            pdfDocument.items = new ArrayList();
            parcel.readList(pdfDocument.items, PdfDocument3.class.getClassLoader());
            boolean hasEdits = true;
            // Any non-zero byte restores hasEdits as true; writeToParcel writes 1 or 0.
            if (parcel.readByte() == 0) {
                hasEdits = false;
            }
            pdfDocument.hasEdits = hasEdits;
            pdfDocument.extraFiles = new ArrayList();
            parcel.readList(pdfDocument.extraFiles, File.class.getClassLoader());
            pdfDocument.stamps = (LinkData) parcel.readParcelable(LinkData.class.getClassLoader());
            pdfDocument.filters = (DocumentMeta) parcel.readParcelable(DocumentMeta.class.getClassLoader());
            pdfDocument.settings = (CompressionSettings) parcel.readSerializable();
            return pdfDocument;
        }

        @Override
        public final PdfDocument3[] newArray(int size) {
            return new PdfDocument3[size];
        }
    };
    /**
     * Counts as a real edit only when hasEditedFile holds: a different path from the original,
     * existing and non-empty.
     */
    public File editedFile;
    /**
     * A database folder entry, which is null when the PDF is not stored; it controls whether
     * cleanup may delete the original and supplies the preferred display name.
     */
    public FolderListItem document;
    public PreviewLoader pageInfo;
    public String name;
    public boolean hasEdits;
    public int version;
    public File tempFile;
    public ArrayList items;
    public LinkData stamps;
    public CompressionSettings settings;
    public DocumentMeta filters;
    /**
     * Files handed out by getTempFile, kept so deleteTempFilesExcept can delete them later;
     * entries are not removed after deletion.
     */
    public HashSet tempFiles;
    public boolean locked;
    public ArrayList pages;
    public ArrayList extraFiles;
    /**
     * setEdited, getTempFile, getCompressedTempFile, applyEdit and getDisplayName dereference
     * this, so it must be set before they run.
     */
    public File originalFile;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves every collection null; CREATOR fills them right after construction.
     */
    public PdfDocument3() {
    }

    public PdfDocument3(File file) {
        this.items = new ArrayList();
        this.stamps = new LinkData();
        this.settings = new CompressionSettings();
        this.filters = new DocumentMeta();
        this.tempFiles = new HashSet();
        this.locked = false;
        this.pages = new ArrayList();
        this.extraFiles = new ArrayList();
        this.originalFile = file;
    }

    /**
     * True only when the original exists and holds at least one byte.
     */
    public final boolean hasContent() {
        File file = this.originalFile;
        return file != null && file.exists() && file.length() > 0;
    }

    public final void cleanup() {
        File file = this.originalFile;
        deleteEditedFile();
        // The original is deleted only for a document with no database entry, and only when its
        // path contains the scanner base directory as a substring.
        if (this.document == null && file != null && file.exists() && file.getPath().contains(ScannerDirectories.getBaseDir(ModuleAppConfig.instance))) {
            ActivityUtils.deleteQuietly(file);
        }
    }

    /**
     * Returns early when file has the original's path or lies outside the edited temp directory,
     * which is a substring test on the path. A null file skips both tests and the move, yet
     * editedFile is still pointed at the target path. Example: original scan.pdf gives target
     * <temp>/edited_scan.pdf.
     */
    public final void setEdited(File file) {
        File originalFile = this.originalFile;
        if ((file != null && TextUtils.equals(file.getPath(), originalFile.getPath())) || (file != null && !file.getPath().contains(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath()))) {
            return;
        }
        File target = new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), "edited_" + originalFile.getName());
        if (file != null && file.exists()) {
            if (target.exists()) {
                target.delete();
            }
            try {
                // renameTo reports failure by returning false, which is ignored here, so
                // editedFile can name a file that was never written; hasEditedFile then returns
                // false.
                file.renameTo(target);
            } catch (Throwable unused) {
            }
        }
        this.editedFile = target;
    }

    /**
     * Builds the name from prefix and the original's name inside the edited temp directory. It
     * records the file in tempFiles, where the HashSet keeps repeated calls with the same prefix
     * as one entry.
     */
    public final File getTempFile(String prefix) {
        File file = new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), StringFormatter.newBuilderPair(prefix, "_").append(this.originalFile.getName()).toString());
        this.tempFiles.add(file);
        return file;
    }

    public final void deleteTempFilesExcept(File file) {
        Iterator it = this.tempFiles.iterator();
        while (it.hasNext()) {
            File tempFile = (File) it.next();
            // Keeps the given file, null entries and any name containing ___compression, which is
            // the marker that getCompressedTempFile puts in its names.
            if (!(tempFile == null || tempFile.equals(file) || tempFile.getName().contains("___compression"))) {
                tempFile.delete();
            }
        }
    }

    public final File getCurrentFile() {
        File file = this.editedFile;
        if (file != null && file.exists() && this.editedFile.length() > 0) {
            return this.editedFile;
        }
        return this.originalFile;
    }

    public final boolean hasEditedFile() {
        File file = this.editedFile;
        boolean z = true;
        if (file == null) {
            return false;
        }
        // Rejects an edited path equal to the original so that deleteEditedFile can never delete
        // the original.
        if (this.originalFile.getPath().equals(this.editedFile.getPath()) || !this.editedFile.exists() || this.editedFile.length() <= 0) {
            z = false;
        }
        return z;
    }

    public final File getCompressedTempFile(int quality, boolean forceCompression) {
        File file = this.originalFile;
        // nameUUIDFromBytes gives the same UUID for the same absolute path, length and
        // modification time, so an unchanged original maps to a stable name, while a change in
        // size or timestamp produces a new name.
        UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes((file.getAbsolutePath() + "\n" + file.length() + "\n" + file.lastModified()).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        sb.append(quality);
        // Example: quality 80 with forceCompression true yields
        // 80___compression_v4_high_<uuid>.pdf. The file is not added to tempFiles.
        sb.append("___compression_v4_");
        sb.append(forceCompression ? "high_" : "");
        sb.append(nameUUIDFromBytes);
        sb.append(".pdf");
        return new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), sb.toString());
    }

    public final void applyEdit(File file) {
        File target = new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), "edited_" + this.originalFile.getName());
        // If replaceFile throws, the exception propagates before editedFile is reassigned, so the
        // previous value stays.
        replaceFile(file, target);
        this.editedFile = target;
    }

    public static void replaceFile(File source, File destination) {
        try {
            // The temp file is created in the destination's own directory, so the final renameTo
            // stays within one directory and the destination is only replaced by a complete copy.
            File tempFile = File.createTempFile("edited-", ".pdf", destination.getAbsoluteFile().getParentFile());
            try {
                long length = source.length();
                try (FileInputStream input = new FileInputStream(source);
                     FileOutputStream output = new FileOutputStream(tempFile)) {
                    SecurityUtils.copyStream(input, output);
                }
                // Fails when the source is empty, when the copied length differs from the source
                // length read before copying, or when the rename fails.
                if (length == 0 || tempFile.length() != length || !tempFile.renameTo(destination)) {
                    throw new IOException("Unable to save the PDF");
                }
            } finally {
                // After a successful rename the temp path no longer exists, so this delete only
                // removes leftovers from a failed copy.
                tempFile.delete();
            }
        } catch (Throwable e) {
            // Every failure, including the checked IOException, leaves as an undeclared exception
            // through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public final void deleteEditedFile() {
        try {
            // Exceptions are logged rather than thrown, so cleanup always goes on to its check on
            // the original.
            if (hasEditedFile()) {
                this.editedFile.delete();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final String getDisplayName(boolean withExtension) {
        String baseName;
        FolderListItem folderListItem = this.document;
        // Priority is the database entry's baseName, then a non-empty name, then the original file
        // name passed through DocScannerUtils2.getBaseName.
        if (folderListItem != null) {
            baseName = folderListItem.baseName;
        } else if (!TextUtils.isEmpty(this.name)) {
            baseName = this.name;
        } else {
            baseName = DocScannerUtils2.getBaseName(this.originalFile.getName());
        }
        if (withExtension) {
            return Utils2.concatStrings(baseName, ".pdf");
        }
        return baseName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The document is written as its id, with 0 when absent, and files are written as path
        // strings. tempFile, tempFiles, pages and locked are not written.
        parcel.writeInt(this.version);
        long documentId = 0;
        FolderListItem folderListItem = this.document;
        if (folderListItem != null) {
            documentId = folderListItem.documentId;
        }
        parcel.writeLong(documentId);
        parcel.writeParcelable(this.pageInfo, flags);
        File file = this.originalFile;
        String editedPath = null;
        String path = file != null ? file.getPath() : null;
        parcel.writeString(path);
        File editedFile = this.editedFile;
        if (editedFile != null) {
            editedPath = editedFile.getPath();
        }
        parcel.writeString(editedPath);
        parcel.writeString(this.name);
        parcel.writeList(this.items);
        parcel.writeByte(this.hasEdits ? (byte) 1 : 0);
        parcel.writeList(this.extraFiles);
        parcel.writeParcelable(this.stamps, flags);
        parcel.writeParcelable(this.filters, flags);
        parcel.writeSerializable(this.settings);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged, and the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
