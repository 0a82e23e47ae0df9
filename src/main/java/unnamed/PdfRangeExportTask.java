/*
 * Copies pages startPage to endPage of a source PDF into a new file in the output directory, then
 * passes the source, target folder and metadata flag to SplitPdfHelper.processSource. When
 * skipViewer is false and a target folder is given, the new file is opened in a viewer under that
 * folder's parentId. The result is an ExportResult holding the one written file and the notify
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PdfRangeExportTask implements Callable {
	public final String baseName;
	public final File sourceFile;
	public final Activity activity;
	public final int startPage;
	public final int endPage;
	public final boolean keepMetadata;
	public final boolean skipViewer;
	public final boolean notifyListener;
	public final FolderListItem options;

	public PdfRangeExportTask(
			String baseName,
			File sourceFile,
			Activity activity, int startPage, int endPage, FolderListItem options, boolean keepMetadata,
			boolean skipViewer, boolean notifyListener) {
		this.baseName = baseName;
		this.sourceFile = sourceFile;
		this.activity = activity;
		this.startPage = startPage;
		this.endPage = endPage;
		this.keepMetadata = keepMetadata;
		this.skipViewer = skipViewer;
		this.notifyListener = notifyListener;
		this.options = options;
	}

	@Override
	public Object call() throws IOException {
		// A non-empty baseName is turned into a file name; otherwise the name is taken from the
		// source file's URI.
		String baseName = !TextUtils.isEmpty(this.baseName)
				? DocScannerUtils2.toFileName(this.baseName)
				: Preconditions3.getFileName(Uri.fromFile(sourceFile), activity, false);
		// For example base scan with pages 2 and 5 gives scan_range_2-5.pdf.
		String fileName = baseName + "_range_" + startPage + "-" + endPage + ".pdf";
		File outputFile = new File(ScannerDirectories.getOutputDir(activity), fileName);
		List<File> outputFiles = new ArrayList<>();

		// The stream is closed before the file is recorded or opened, even if writing throws.
		try (FileOutputStream out = new FileOutputStream(outputFile)) {
			SplitPdfHelper.writePageRange(sourceFile, out, startPage, endPage);
		}

		outputFiles.add(outputFile);

		FolderListItem targetFolder = this.options;
		SplitPdfHelper.processSource(sourceFile, targetFolder, keepMetadata);
		if (!skipViewer && targetFolder != null) {
			SplitPdfHelper.openInViewer(activity, outputFile, targetFolder.parentId);
		}
		return new ExportResult(outputFiles, notifyListener);
	}
}
