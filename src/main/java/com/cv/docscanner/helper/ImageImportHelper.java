package com.cv.docscanner.helper;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import unnamed.BucketItem2;
import unnamed.CaptureSessionStore;
import unnamed.FolderListItem;

/**
 * Imports shared images (called from ShareIntentPickerImage): the batch editor opens on them (CaptureSessionStore.importImages) and copies them
 * into the given document, or into a new one in the given bucket (the default one when null).
 */
public class ImageImportHelper {

    public static void importImages(Activity activity, List<Uri> uris, FolderListItem folder, BucketItem2 bucket, boolean isCamera, String sourceActivityName) {
        CaptureSessionStore.importImages(activity, new ArrayList<>(uris), folder, bucket, isCamera, sourceActivityName, 0, 0);
    }
}
