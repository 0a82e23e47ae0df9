/*
 * Contract for a clip source exposing its description, two URIs, data and a clear operation.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipDataSource {
    ClipDescription getDescription();

    Uri getUri();

    Uri getContentUri();

    Object getData();

    void clear();
}
