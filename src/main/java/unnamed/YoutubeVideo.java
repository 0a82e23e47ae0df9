package unnamed;

/**
 * One video of the help playlist (a YouTube playlist item's snippet): its id, title, description
 * (shown and searched as the subtitle) and thumbnail address.
 */
public final class YoutubeVideo {
    public final String videoId;
    public final String title;
    public final String subtitle;
    public final String thumbnailUrl;

    public YoutubeVideo(String videoId, String title, String description, String thumbnailUrl) {
        this.videoId = videoId;
        this.title = title;
        this.subtitle = description;
        this.thumbnailUrl = thumbnailUrl;
    }
}
