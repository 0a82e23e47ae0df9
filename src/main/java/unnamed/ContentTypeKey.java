/*
 * Declares nine shared ContentTypeKey constants on top of DelayUtils.
 */
package unnamed;

public final class ContentTypeKey extends DelayUtils {
    /**
     * All nine constants pass the same value 19 to the DelayUtils constructor, so that argument
     * alone never tells them apart.
     */
    public static final ContentTypeKey TYPE_IMAGE = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_VIDEO = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_AUDIO = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_DOCUMENT = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_ARCHIVE = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_CODE = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_SHEET = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_SLIDE = new ContentTypeKey(19);
    public static final ContentTypeKey TYPE_OTHER = new ContentTypeKey(19);

    public ContentTypeKey(int i) {
        super(i);
    }

}
