/*
 * Downloads one OCR language data file in an IntentService and reports the outcome over EventBus.
 * onHandleIntent reads the file name and display name from the intent and hands the work to
 * downloadLanguage. downloadLanguage streams the file from a configurable server into a tessdata
 * folder and posts progress as it goes. A completed download is recorded in the ocr_items table
 * and becomes the current OCR language in preferences. A CancelDownloadEvent sets the shared
 * cancelled flag, which the copy loop checks after every read, and a cancelled or failed download
 * has its partial file deleted.
 */
package com.cv.docscanner.ocr;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CancelDownloadEvent;
import unnamed.DownloadFinishedEvent;
import unnamed.DownloadMessageEvent;
import unnamed.DownloadProgressEvent;
import unnamed.ErrorLogger;
import unnamed.PreferenceStore;
import unnamed.FileUtils;
import unnamed.AppUtils3;
import unnamed.ScannerDirectories;
import unnamed.Utils2;

public class DownloadLanguageService extends IntentService {

    /**
     * Written by onEvent on the posting thread and read by the worker thread in the copy loop,
     * hence volatile.
     */
    public volatile boolean cancelled = false;
    /**
     * Both hold extras of the intent being handled; downloadLanguage reads them once the copy is
     * done to fill the database row and preferences.
     */
    public String childName;
    public String languageName;

    public DownloadLanguageService() {
        super("DownloadLanguageService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered for the whole service lifetime so a cancel event can arrive while
        // onHandleIntent is running; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * A null path, as when the failure came before a path was chosen, does nothing. The file is
     * removed only if it exists and AppUtils3.isDeletable allows it, and the result of delete is
     * not checked.
     */
    public static void deleteFileIfPresent(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() &&  AppUtils3.isDeletable(file)) {
            file.delete();
        }
    }

    @Subscribe
    public void onEvent(CancelDownloadEvent event) {
        cancelled = true;
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The flag lives on the service object, so a cancel left over from an earlier intent must
        // be cleared before this one starts.
        cancelled = false;
        childName = intent.getStringExtra("childName");
        languageName = intent.getStringExtra("oName");

        // Without either extra nothing is downloaded and no event is posted.
        if (childName == null || languageName == null) {
            return;
        }
        try {
            downloadLanguage(childName);
            // The finished event goes out on success and on cancel alike; only the success message
            // is held back when cancelled, because downloadLanguage has already posted the cancel
            // message.
            EventBus.getDefault().post(new DownloadFinishedEvent());
            if (!cancelled) {
                EventBus.getDefault().post(new DownloadMessageEvent(ModuleAppConfig.instance.getString(R.string.download_successful)));
            }

        } catch (Throwable e) {
            EventBus.getDefault().post(new DownloadFinishedEvent());
            // Failures are matched by their exception text: a full disk and an aborted connection
            // get their own strings, and anything else uses ErrorLogger's message.
            if (com.cv.bellafen.common.helper.CommonUtils.containsText(e.getMessage(), "No space left on device")) {
                EventBus.getDefault().post(new DownloadMessageEvent(ModuleAppConfig.instance.getString(R.string.insufficient_space)));
                return;
            }
            if (com.cv.bellafen.common.helper.CommonUtils.containsText(e.getMessage(), "Software caused connection abort")) {
                EventBus.getDefault().post(new DownloadMessageEvent(ModuleAppConfig.instance.getString(R.string.network_error)));
                return;
            }
            EventBus.getDefault().post(new DownloadMessageEvent(ErrorLogger.getErrorMessage(e)));
        }
    }

    public final void downloadLanguage(String name) throws Exception {
        // The language files' root is the setting TESSDATA_SERVER_URL (their host by default).
        String url = Utils2.concatTwo(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("TESSDATA_SERVER_URL", "https://files.example/doc-scanner-ocr/downloads/"), name);
        // Built before the try, so a malformed URL fails with no file to clean up and goes
        // straight to onHandleIntent's catch.
        URL StringUrl = new URL(url);
        HttpURLConnection connection = null;
        FileOutputStream outputFileStream = null;
        InputStream inputStream = null;
        String downloadPath = null;
        try {
            String dataDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            File dir = new File(dataDir, "tessdata");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            Log.e("test", "test");
            connection = (HttpURLConnection) StringUrl.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage());
            }


            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            inputStream = connection.getInputStream();
            // The local file keeps the remote file's name inside tessdata.
            downloadPath = dir + File.separator + name;
            outputFileStream = new FileOutputStream(downloadPath);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            // The flag is tested after each read, so the chunk read just after a cancel is
            // dropped, not written.
            while ((count = inputStream.read(data)) != -1 && !cancelled) {

                total += count;

                if (fileLength > 0) {
                    // Computed in long so total * 100 cannot overflow for large files; 5,000,000
                    // of 10,000,000 bytes gives 50. No progress is posted when the length is
                    // unknown (-1) or zero.
                    int prog = (int) (total * 100 / fileLength);
                    EventBus.getDefault().post(new DownloadProgressEvent(R.string.downloading, prog));
                }
                outputFileStream.write(data, 0, count);
            }

            if (!cancelled) {
                CVDatabaseHandler dbHandler = CVDatabaseHandler.getInstance();

                // Locking the shared handler keeps this insert from interleaving with other code
                // synchronized on it; CONFLICT_IGNORE leaves an existing conflicting row
                // untouched, so a repeated download adds no duplicate.
                synchronized (dbHandler) {
                    SQLiteDatabase dbh = dbHandler.getDatabase();
                    ContentValues values = new ContentValues();
                    values.put("ocr_id", childName);
                    values.put("ocr_name", name);
                    values.put("ocr_path", downloadPath);
                    dbh.insertWithOnConflict("ocr_items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }

                Locale currentLocale = ModuleAppConfig.currentLocale;
                PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
                preferenceHelper.putString("CURRENT_OCR_LANGUAGE", languageName);
                preferenceHelper.putString("CURRENT_OCR_MODE", childName);
            } else {
                EventBus.getDefault().post(new DownloadMessageEvent(ModuleAppConfig.instance.getString(R.string.cancel)));
            }
        } catch (Throwable e) {
            // drop the partially written file before passing the error on
            deleteFileIfPresent(downloadPath);
            // Rethrown so onHandleIntent can choose the user message.
            throw e;
        } finally {
            try {
                // Each close has its own try so one failing close does not skip the rest of the
                // cleanup.
                if (outputFileStream != null) {
                    outputFileStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignored) {
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignore) {
                }
            }
            // Runs after the streams are closed, so the partial file of a cancelled download is
            // removed.
            if (cancelled){
                deleteFileIfPresent(downloadPath);
            }
        }
    }

}
