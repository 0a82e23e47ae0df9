/*
 * Declares two hooks that read media through a MediaMetadataRetriever or a MediaExtractor with
 * caller-defined params; only track extraction may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInfoReader {
    void retrieveMetadata(
            MediaMetadataRetriever retriever,
            Object params
    );

    void extractTracks(
            MediaExtractor extractor,
            Object params
    ) throws IOException;
}
