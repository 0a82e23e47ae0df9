package unnamed;

/**
 * The action button of a remote-configured dashboard banner (read with Gson with AdCardData): its
 * label, height and corner radius in dp, and background colour string.
 */
public class BannerButtonConfig {
    public String text;
    public int height;
    public int radius;
    public String backgroundColor;
}
