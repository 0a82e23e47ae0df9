package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.cv.docscanner.activity.AppMainActivity;

import java.util.List;

/**
 * Result of the home screen's document picker (AppMainActivity.documentPickerLauncher): the picked
 * PDFs and images are imported into the bucket on screen (at root, MiscHelper's fallback bucket).
 */
public final class ImportResultCallback implements ActivityResultCallback<List<Uri>> {
    public final AppMainActivity activity;

    public ImportResultCallback(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(List<Uri> uris) {
        MiscHelper.importSharedUris(uris, activity, activity.currentBucketId);
    }
}
