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
        ArrayList filesToExport = files;
        AppMainActivity activity = this.host.activity;
        try
        {
            DocumentFile folder = BackupFileHandle.fromUri(activity, pair.uri);
            if(!folder.exists())
            {
                throw DSException.create(pair.uri.toString(), false);
            }
            for(File file : (ArrayList<File>) filesToExport)
            {
                FeatureFlags.copyToFolder(file, "", folder, activity, false, "");
            }
            if(folder.exists())
            {
                Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception exception)
        {
            ErrorLogger.log(exception);
        }
    }

    @Override
    public void accept(String[] paths)
    {
        ArrayList filesToShare = files;
        MiscHelper.showShareSuccess(this.host.activity, filesToShare, paths);
    }
}
