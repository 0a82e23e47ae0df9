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
    public static final Creator<PdfDocument3> CREATOR = new Creator<PdfDocument3>() {
        @Override
        public final PdfDocument3 createFromParcel(Parcel parcel) {
            // Fills in the same defaults as the File constructor, then overwrites whatever the
            // parcel carries. The read order must match writeToParcel exactly.
            PdfDocument3 pdfDocument3 = new PdfDocument3();
            pdfDocument3.items = new ArrayList();
            pdfDocument3.stamps = new LinkData();
            pdfDocument3.settings = new CompressionSettings();
            pdfDocument3.filters = new DocumentMeta();
            pdfDocument3.tempFiles = new HashSet();
            pdfDocument3.locked = false;
            pdfDocument3.pages = new ArrayList();
            pdfDocument3.extraFiles = new ArrayList();
            pdfDocument3.version = parcel.readInt();
            long readLong = parcel.readLong();
            // A document id of 0 or less means no database item was attached; writeToParcel writes
            // 0 in that case.
            if (readLong > 0) {
                pdfDocument3.document = CVDatabaseHandler.getInstance().getFolder(readLong);
            }
            pdfDocument3.pageInfo = (PreviewLoader) parcel.readParcelable(PreviewLoader.class.getClassLoader());
            String readString = parcel.readString();
            if (readString != null) {
                pdfDocument3.originalFile = new File(readString);
            }
            String readString2 = parcel.readString();
            if (readString2 != null) {
                pdfDocument3.editedFile = new File(readString2);
            }
            pdfDocument3.name = parcel.readString();
            pdfDocument3.items = new ArrayList();
            parcel.readList(pdfDocument3.items, PdfDocument3.class.getClassLoader());
            boolean z = true;
            if (parcel.readByte() == 0) {
                z = false;
            }
            pdfDocument3.hasEdits = z;
            pdfDocument3.extraFiles = new ArrayList();
            parcel.readList(pdfDocument3.extraFiles, File.class.getClassLoader());
            pdfDocument3.stamps = (LinkData) parcel.readParcelable(LinkData.class.getClassLoader());
            pdfDocument3.filters = (DocumentMeta) parcel.readParcelable(DocumentMeta.class.getClassLoader());
            // Read with readSerializable, mirroring the writeSerializable call, unlike the
            // parcelable fields.
            pdfDocument3.settings = (CompressionSettings) parcel.readSerializable();
            return pdfDocument3;
        }

        @Override
        public final PdfDocument3[] newArray(int i) {
            return new PdfDocument3[i];
        }
    };
    public File editedFile;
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
    public HashSet tempFiles;
    public boolean locked;
    public ArrayList pages;
    public ArrayList extraFiles;
    public File originalFile;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null; only the parcel creator uses this, and it fills the fields itself.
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

    public final boolean hasContent() {
        File file = this.originalFile;
        return file != null && file.exists() && file.length() > 0;
    }

    public final void cleanup() {
        File file = this.originalFile;
        deleteEditedFile();
        // The original file is deleted only when no database document owns it and its path lies
        // under the app folder.
        if (this.document == null && file != null && file.exists() && file.getPath().contains(ScannerDirectories.getBaseDir(ModuleAppConfig.instance))) {
            ActivityUtils.deleteQuietly(file);
        }
    }

    public final void setEdited(File file) {
        File file2 = this.originalFile;
        // Nothing changes when the file is already the original, or when it lies outside the
        // working dir. A null file still goes on to set the edited name.
        if ((file != null && TextUtils.equals(file.getPath(), file2.getPath())) || (file != null && !file.getPath().contains(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath()))) {
            return;
        }
        File file3 = new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), "edited_" + file2.getName());
        if (file != null && file.exists()) {
            if (file3.exists()) {
                // Clears the target first so the rename can succeed; a failed rename is ignored,
                // and editedFile is still pointed at the target.
                file3.delete();
            }
            try {
                file.renameTo(file3);
            } catch (Throwable unused) {
            }
        }
        this.editedFile = file3;
    }

    public final File getTempFile(String str) {
        // Each temp file is remembered so deleteTempFilesExcept can remove it later.
        File file = new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), StringFormatter.newBuilderPair(str, "_").append(this.originalFile.getName()).toString());
        this.tempFiles.add(file);
        return file;
    }

    public final void deleteTempFilesExcept(File file) {
        Iterator it = this.tempFiles.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            // Files whose names contain "___compression" are kept as a cache of compressed output.
            if (!(file2 == null || file2.equals(file) || file2.getName().contains("___compression"))) {
                file2.delete();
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
        if (this.originalFile.getPath().equals(this.editedFile.getPath()) || !this.editedFile.exists() || this.editedFile.length() <= 0) {
            z = false;
        }
        return z;
    }

    public final File getCompressedTempFile(int i, boolean z) {
        File file = this.originalFile;
        // Keyed on path, length and modification time, so any change to the source gives a new
        // name and the old cached file no longer matches.
        UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes((file.getAbsolutePath() + "\n" + file.length() + "\n" + file.lastModified()).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("___compression_v4_");
        sb.append(z ? "high_" : "");
        sb.append(nameUUIDFromBytes);
        sb.append(".pdf");
        return new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), sb.toString());
    }

    public final void applyEdit(File file) {
        File file2 = new File(PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath(), "edited_" + this.originalFile.getName());
        replaceFile(file, file2);
        this.editedFile = file2;
    }

    public static void replaceFile(File file, File file2) {
        try {
            // Copies into a temp file in the destination directory first, so the rename stays on
            // the same file system. The temp file is always deleted afterwards; after a successful
            // rename it no longer exists under that name.
            File file3 = File.createTempFile("edited-", ".pdf", file2.getAbsoluteFile().getParentFile());
            try {
                long length = file.length();
                try (FileInputStream fileInputStream = new FileInputStream(file);
                     FileOutputStream fileOutputStream = new FileOutputStream(file3)) {
                    SecurityUtils.copyStream(fileInputStream, fileOutputStream);
                }
                // An empty source, a short copy or a failed rename all fail with an IOException,
                // which is rethrown unchecked.
                if (length == 0 || file3.length() != length || !file3.renameTo(file2)) {
                    throw new IOException("Unable to save the PDF");
                }
            } finally {
                file3.delete();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void deleteEditedFile() {
        try {
            if (hasEditedFile()) {
                this.editedFile.delete();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final String getDisplayName(boolean z) {
        String str;
        FolderListItem folderListItem = this.document;
        if (folderListItem != null) {
            str = folderListItem.baseName;
        } else if (!TextUtils.isEmpty(this.name)) {
            str = this.name;
        } else {
            str = DocScannerUtils2.getBaseName(this.originalFile.getName());
        }
        if (z) {
            return Utils2.concatStrings(str, ".pdf");
        }
        return str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.version);
        long j = 0;
        FolderListItem folderListItem = this.document;
        if (folderListItem != null) {
            // 0 marks no document; this is matched by the readLong > 0 check in the creator.
            j = folderListItem.documentId;
        }
        parcel.writeLong(j);
        parcel.writeParcelable(this.pageInfo, i);
        File file = this.originalFile;
        String str = null;
        String path = file != null ? file.getPath() : null;
        parcel.writeString(path);
        File file2 = this.editedFile;
        if (file2 != null) {
            str = file2.getPath();
        }
        parcel.writeString(str);
        parcel.writeString(this.name);
        parcel.writeList(this.items);
        parcel.writeByte(this.hasEdits ? (byte) 1 : 0);
        parcel.writeList(this.extraFiles);
        parcel.writeParcelable(this.stamps, i);
        parcel.writeParcelable(this.filters, i);
        parcel.writeSerializable(this.settings);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
