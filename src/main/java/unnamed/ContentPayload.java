package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Exposes Android content data: its ContentInfo, source, clip data and flags.
 */
public interface ContentPayload {

    ContentInfo getContentInfo();

    int getSource();

    ClipData getClip();

    int getFlags();

}
