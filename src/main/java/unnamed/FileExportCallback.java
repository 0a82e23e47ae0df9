/*
 * Reacts to a file action on a list of files. deliver copies the files into a picked folder and
 * shows a toast with the result, while accept shows the share-success message for the given paths.
 * Both methods use the activity from the shared host.
 */
package unnamed;

import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.ArrayList;

public final class FileExportCallback implements ResultListener, StringArrayConsumer
{
    public final DocMenuActions host;

    public final ArrayList files;

    public FileExportCallback(DocMenuActions host, ArrayList files)
    {
        this.host = host;
        this.files = files;
    }

    @Override
    public void deliver(UriFilePair pair)
    {
        // files must hold File elements, since the raw list is cast to ArrayList<File> for the
        // copy.
        ArrayList filesToExport = files;
        AppMainActivity activity = this.host.activity;
        // The files are copied into the picked folder off the main thread (SaveTargetCallback's
        // copy into a document tree); the result is told on the UI thread.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> SaveTargetCallback.saveToFolder(activity, pair, (ArrayList<File>) filesToExport, null))
                .continueWith(result -> {
                    // On failure the toast shows whatever ErrorLogger.log returns for the error;
                    // the continuation returns null because nothing reads its result.
                    if (result.isFaulted()) {
                        Toast.makeText(activity, ErrorLogger.log(result.getError()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void accept(String[] paths)
    {
        ArrayList filesToShare = files;
        MiscHelper.showShareSuccess(this.host.activity, filesToShare, paths);
    }
}
