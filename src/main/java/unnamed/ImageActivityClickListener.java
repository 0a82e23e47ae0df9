/*
 * Handles the page screen's clicks, choosing the action by the kind fixed at construction. Kind 0
 * opens either the system camera or the in-app camera, kind 1 imports from the gallery, kind 2
 * goes back, and any other kind opens the rename dialog. Both camera paths start an activity for a
 * result, so ImageActivity's result handling finishes the capture.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;

import java.io.File;

/**
 * The page screen's clicks: 0 camera button, 1 import button, 2 toolbar navigation (back),
 * 3 toolbar (rename the folder).
 */
public final class ImageActivityClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final int kind;

    public ImageActivityClickListener(ImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ImageActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    // The system camera reports back as request 2 (its picture is at fileUri), the
                    // in-app camera as request 3 with the captured pages.
                    if (CameraCaptureHelper.isCameraOptionEnabled()) {
                        // The picture goes to a time-stamped file in the backup directory and is
                        // shared through the FileProvider authority "<package>.provider". The Uri
                        // is kept in activity.fileUri so the request-2 result can locate the
                        // picture.
                        File imageFile = new File(ScannerDirectories.getBackupDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                        activity.fileUri = uri;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // Without these grants the external camera app could not write to the
                        // content Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(activity, NewCameraXActivity.class);
                        // A screen with no folderData sends bucket id 0.
                        intent.putExtra("bucketid", activity.folderData != null ? activity.folderData.parentId : 0L);
                        activity.startActivityForResult(intent, 3);
                    }
                } catch (Exception e) {
                    // Any failure is only logged, and the click then does nothing.
                    ErrorLogger.log(e);
                }
                return;
            case 1:
                ImportActions.importFromGallery(activity);
                return;
            case 2:
                activity.goBack();
                return;
            // Kind 3 lands here, as does any other value outside 0–2.
            default:
                activity.showRenameDialog();
        }
    }
}
