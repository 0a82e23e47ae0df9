package unnamed;

/**
 * One card of a remote-configured dashboard banner (read with Gson): its texts, images and
 * background colours, and what a tap on it logs (clickEvent) and does (actionType "URL" or
 * "START_ACTIVITY" with actionTarget).
 */
public class CardContent {
    public String title;
    public String infoText;
    public String infoTextTwo;
    public String featureImageUrl;
    public String backgroundImageUrl;
    public String scaleType;
    public String[] backgroundColors;
    public String gradientOrientation;
    public String clickEvent;
    public String actionType;
    public String actionTarget;
}
