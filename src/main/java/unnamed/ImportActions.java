package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Imports from the home screen's menu and buttons.
 */
public final class ImportActions {

    /**
     * Lets the user pick pictures, with the system photo picker where it is used, else any app
     * that offers images; the result comes back to onActivityResult as request 1.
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
     * The camera's gallery button: pictures picked in the app's own picker (NewGalleryActivity) come
     * back as request 12308, which the camera imports into its document.
     */
    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, com.cv.bellafen.imagepicker.NewGalleryActivity.class), 12308);
    }

    private static void pickImages(Activity activity, int requestCode) {
        Intent intent;
        if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
