package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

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

    /**
     * Applies a remote-configured style name to a text view (the
     * banner's extraStyle, a plan's textStyle and descriptionFormat): "underline" and "strike"
     * set the paint flag, "bold", "italic" and "bold_italic" the typeface style; an empty or
     * unknown name leaves the view as it is.
     */
    public static void applyExtraStyle(TextView view, String style) {
        if (view == null || TextUtils.isEmpty(style)) {
            return;
        }
        switch (style.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "underline":
                view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            case "strike":
            case "strikethrough":
                view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "bold":
                view.setTypeface(view.getTypeface(), Typeface.BOLD);
                break;
            case "italic":
                view.setTypeface(view.getTypeface(), Typeface.ITALIC);
                break;
            case "bold_italic":
                view.setTypeface(view.getTypeface(), Typeface.BOLD_ITALIC);
                break;
            default:
                break;
        }
    }
}
