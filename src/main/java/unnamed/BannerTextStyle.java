package unnamed;

/**
 * Text style of a remote-configured dashboard banner's title or info line (read with Gson with
 * AdCardData): gravity "LEFT"/"RIGHT" (else centred), size in sp, a font asset or family name,
 * "bold"/"italic"/... style, a colour string and an extra style name.
 */
public class BannerTextStyle {
    public String gravity;
    public int textSize;
    public String fontName;
    public String fontStyle;
    public String textColor;
    public String extraStyle;
}
