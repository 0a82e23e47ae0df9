package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.cv.bellafen.imagepicker.NewGalleryActivity;

/**
 * Imports from the home screen's menu and buttons.
 */
public final class ImportActions {

    /**
     * Lets the user pick pictures, with the system photo picker where it is used, else the app's
     * own picker; the result comes back to onActivityResult as request 1.
     */
    public static void importFromGallery(Activity activity) {
        pickImages(activity, 1);
    }

    /**
     * Picks the pictures for a passport photo: the same picker, with request 12308, which
     * onActivityResult imports and hands on to the batch editor's passport-photo mode.
     */
    public static void openPassportPhoto(Activity activity) {
        pickImages(activity, 12308);
    }

    /**
     * Picks the pictures of an ID card: the same picker, with request 201, which onActivityResult
     * imports as ID-card sides and hands on to the image editor's ID-card mode.
     */
    public static void importIdPhoto(Activity activity) {
        pickImages(activity, 201);
    }

    /**
     * The camera's gallery button: pictures picked in the app's own picker (NewGalleryActivity) come
     * back as request 12308, which the camera imports into its document.
     */
    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, NewGalleryActivity.class), 12308);
    }

    private static void pickImages(Activity activity, int requestCode) {
        Intent intent;
        if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
        } else {
            // Without the photo picker the app's own picker answers, with its EXTRA_SELECTION list
            // (ApiCompat.getSelectionUris).
            intent = new Intent(activity, NewGalleryActivity.class);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
