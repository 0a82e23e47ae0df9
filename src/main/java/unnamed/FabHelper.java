package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * The home screen's camera and gallery buttons: a small pair in the corner while the list has
 * entries, a large pair in the middle while it is empty.
 */
public final class FabHelper {
    public AppCompatActivity activity;
    public IconicsImageView galleryButton;
    public IconicsImageView largeGalleryButton;
    public View twoButtonFab;
    public View largeTwoButtonFab;

    /**
     * Shows the pair that fits the number of listed items; does nothing before the buttons are
     * bound.
     */
    public final void update(int itemCount) {
        if (twoButtonFab == null || largeTwoButtonFab == null) {
            return;
        }
        boolean empty = itemCount <= 0;
        twoButtonFab.setVisibility(empty ? View.GONE : View.VISIBLE);
        largeTwoButtonFab.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
