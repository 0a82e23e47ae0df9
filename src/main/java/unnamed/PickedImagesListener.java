package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** Told the images the user picked (request code 5 of the PDF screens). */
public interface PickedImagesListener {
    void onResultList(ArrayList<Uri> uris);
}
