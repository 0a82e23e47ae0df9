/*
 * Downloads a Tesseract .traineddata file into a tessdata folder under the scanner's base
 * directory and posts percent progress on the default EventBus. The cancelled flag on the passed
 * instance is checked for each chunk. On success it records the file in the ocr_items table and
 * saves the instance's language and ocrId as the current OCR preferences. The finally block
 * deletes partial or cancelled files and closes the streams and the connection.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

public final class TessDataDownloader {
    public String language;
    public String ocrId;

    public boolean cancelled = false;

    public TessDataDownloader() {
    }

    public TessDataDownloader(int i) {
    }

    /**
     * The caller sets tdd.ocrId and tdd.language beforehand, because both are stored once the
     * download succeeds. Any status other than 200 throws.
     */
    public static void download(TessDataDownloader tdd, String fileName) throws Exception {

        URL url;
        // Only the part before the first dot names the model: "eng.traineddata" and "eng" both
        // request eng.traineddata.
        // The language files' root is the setting TESSDATA_SERVER_URL (their host by default).
        url = new URL(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("TESSDATA_SERVER_URL", "https://downloads.example/tessdata/raw/v1.0.0/") + fileName.split("[.]")[0] + ".traineddata");

        int responseCode = 0;
        int count = 0;

        // The mkdirs result is not checked, so a folder that cannot be created surfaces later as a
        // failure to open the output file.
        File directory = new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance), "tessdata");

        if (!directory.exists())
            directory.mkdirs();

        InputStream in = null;
        FileOutputStream out = null;
        HttpURLConnection urlConnection = null;
        double totalFileSize = 0;
        double downloadedSize = 0;
        String absoluteDownloadingPath = null;

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            try {
                urlConnection.connect();
            } catch (SSLHandshakeException e) {
                try {
                    ProviderInstaller.installIfNeeded(ModuleAppConfig.instance);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                try {
                    ProviderInstaller.installIfNeeded(ModuleAppConfig.instance);
                    SSLContext sslContext;
                    sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, null, null);
                    sslContext.createSSLEngine();
                } catch (Throwable ee) {
                    ee.printStackTrace();
                }

                urlConnection.connect();
            }

            responseCode = urlConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // getContentLength gives -1 when unknown; progress is then skipped and, once the
                // stream ends, the bytes read become the size used by the final check below.
                totalFileSize = urlConnection.getContentLength();

                in = urlConnection.getInputStream();

                // Write the downloaded data to disk
                absoluteDownloadingPath = directory + File.separator + fileName;
                out = new FileOutputStream(absoluteDownloadingPath);

                // Copies in 4 KB chunks.
                byte data[] = new byte[4 * 1024];

                while ((count = in.read(data)) != -1) {
                    // A chunk read after cancellation is discarded without being written.
                    if (tdd.cancelled)
                        break;

                    downloadedSize += count;

                    if (totalFileSize > 0) {
                        // For example, 500,000 bytes read out of 2,000,000 posts 25.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressEvent(R.string.downloading, (int) (downloadedSize / totalFileSize * 100.0)));
                    }

                    out.write(data, 0, count);
                }
            } else
                throw new Exception("Server returned HTTP " + urlConnection.getResponseCode()
                        + " " + urlConnection.getResponseMessage());
            // A cancelled download returns before the database and preference updates; the finally
            // block then deletes the file.
            if (tdd.cancelled)
                return;

            if (totalFileSize < 0)
                totalFileSize = downloadedSize;

            // save to db
            String ocrId = tdd.ocrId;

            CVDatabaseHandler databaseHandler = CVDatabaseHandler.getInstance();
            synchronized (databaseHandler) {
                SQLiteDatabase db = databaseHandler.getDatabase();
                ContentValues values = new ContentValues();
                values.put("ocr_id", ocrId);
                values.put("ocr_name", fileName);
                values.put("ocr_path", absoluteDownloadingPath);

                // If the table's constraints reject the row, CONFLICT_IGNORE drops the insert
                // without throwing and leaves any existing row unchanged. Locking the handler
                // serializes this with other code that locks the same object.
                db.insertWithOnConflict("ocr_items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }

            Locale locale = ModuleAppConfig.currentLocale;
            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
            // The preferences are only written after the download and the database insert
            // complete.
            prefs.putString("CURRENT_OCR_LANGUAGE", tdd.language);
            prefs.putString("CURRENT_OCR_MODE", tdd.ocrId);

        } finally {
            // remove an incomplete file
            try {
                // If the failure came before a 200 response, the path is null and new File throws
                // a NullPointerException, which the empty catch absorbs.
                File file = new File(absoluteDownloadingPath);
                // Deletes when the byte count differs from the expected length, including on
                // exceptions while the length is still unknown; this runs before the stream is closed.
                if (file.exists() && file.length() != totalFileSize) {
                    deleteFile(absoluteDownloadingPath);
                }
            } catch (Exception e) {
            }

            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                }
            }

            // This runs after the stream is closed, so a cancelled file is removed even when its
            // length happened to match.
            if (tdd.cancelled) {
                deleteFile(absoluteDownloadingPath);
            }
        }
    }


    /**
     * A null path, a missing file, or a file that AppUtils3.isDeletable rejects is left alone. The
     * result of delete is ignored.
     */
    public static void deleteFile(String path) {
        if (path == null)
            return;

        File file = new File(path);
        if (file.exists() && AppUtils3.isDeletable(file))
            file.delete();
    }
}
