package converter;

import com.cv.bellafen.common.helper.FullSpanItem;

import unnamed.MenuHeader;

/**
 * A section title of PDFConversionActivity's conversion grid ("Format conversion", "Other
 * process"): the app's menu header row, taking the whole grid row.
 */
public class HeaderItem extends MenuHeader implements FullSpanItem {

    public HeaderItem(String title) {
        super(title);
    }
}
