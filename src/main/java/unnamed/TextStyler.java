package unnamed;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

/**
 * Styled labels of the PDF sheets: a plain lead text followed by an underlined action or value,
 * the way the share options row underlines its "Compress now" link.
 */
public final class TextStyler {

    /** lead + link, with only the link part underlined; e.g. "1.2 MB " + "Compress now". */
    public static SpannableString combine(String lead, String link) {
        String first = lead == null ? "" : lead;
        String second = link == null ? "" : link;
        SpannableString label = new SpannableString(first + second);
        label.setSpan(new UnderlineSpan(), first.length(), label.length(), 0);
        return label;
    }
}
