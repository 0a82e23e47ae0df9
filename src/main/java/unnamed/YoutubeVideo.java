package unnamed;

import com.cv.docscanner.model.YoutubeVideoModel;

/**
 * One video of the help playlist (a YouTube playlist item's snippet): the YoutubeVideoModel's id and
 * title, plus its description (shown and searched as the subtitle) and thumbnail address.
 */
public final class YoutubeVideo extends YoutubeVideoModel {
    public final String subtitle;
    public final String thumbnailUrl;

    public YoutubeVideo(String videoId, String title, String description, String thumbnailUrl) {
        super(videoId, title);
        this.subtitle = description;
        this.thumbnailUrl = thumbnailUrl;
    }
}
