package unnamed;

/**
 * One in-app banner of the dashboard as the remote configuration describes it (read with Gson):
 * its cards, where a tap leads, when and how often it may show, and how it looks. Fields left out
 * of the JSON keep these defaults.
 */
public class AdCardData {
    public String bannerId;
    public String layoutType;
    public boolean enabled;
    public boolean pinned;
    public int weight;
    public CardContent[] contents;
    public String actionType;
    public String actionTarget;
    public String clickEvent;
    public String closeEvent;
    public boolean hideOnClick;
    public String[] plans;
    public boolean testOnly;
    public boolean showForAll;
    public boolean requiresDeviceSupport;
    public boolean ignoreSuppression;
    public boolean neverRemindOnClose;
    public int minVersionCode;
    public int minItemCount;
    public int initialSkipCount;
    public int maxDisplayCount;
    public int intervalHours;
    public int[] clickDayGaps;
    public int[] closeDayGaps;
    public boolean showCloseButton;
    public CloseButtonStyle closeButtonStyle;
    public boolean showDots;
    public boolean autoScroll;
    public long scrollInterval;
    public int bannerHeight;
    public int[] bannerMargin;
    public int[] imageSize;
    public boolean useAspectRatio;
    public int cardRadius;
    public String iconUrl;
    public BannerButtonConfig buttonConfig;
    public BannerTextStyle titleStyle;
    public BannerTextStyle infoStyle;
    public BannerTextStyle infoTwoStyle;
    /** The banner's slice of the weighted random pick, set by DashboardInfoLayout (not read from JSON). */
    public transient int rangeStart;
    public transient int rangeEnd;
}
