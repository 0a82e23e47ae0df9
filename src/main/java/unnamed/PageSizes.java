/*
 * Holds the ordered PDF page-size choices and turns the stored preference into a page rectangle.
 * The static block fills a map from preference key to display label. getPageSizeNames and
 * getPageSizeValues expose the keys and labels in insertion order. getPageSize reads the
 * pdf_page_size preference and resolves it through PageSize.
 */
package unnamed;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.lowagie.text.PageSize;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PageSizes {
    public static Map pageSizes;

    static {
        // LinkedHashMap keeps insertion order, so the names and values arrays line up index by
        // index, with Auto size first.
        Map map = new LinkedHashMap<>();
        pageSizes = map;
        int auto_size = R.string.auto_size;
        // Only the Auto size label is localized; every other entry shows its own key.
        map.put("Auto size", ModuleAppConfig.instance.getString(auto_size));
        map.put("A1", "A1");
        map.put("A2", "A2");
        map.put("A3", "A3");
        map.put("A4", "A4");
        map.put("A5", "A5");
        map.put("B3", "B3");
        map.put("B4", "B4");
        map.put("B5", "B5");
        map.put("LETTER", "LETTER");
        map.put("NOTE", "NOTE");
        map.put("LEGAL", "LEGAL");
        map.put("TABLOID", "TABLOID");
        map.put("EXECUTIVE", "EXECUTIVE");
        map.put("POSTCARD", "POSTCARD");
        pageSizes = Collections.unmodifiableMap(map);
    }

    public static com.lowagie.text.Rectangle getPageSize() {
        String page_size = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("pdf_page_size", "A4");
        try {
            // An empty value or Auto size skips the lookup and falls through to A4, and any
            // exception from the lookup is logged and also yields A4.
            if ((!TextUtils.isEmpty(page_size)) && (!TextUtils.equals(page_size, "Auto size"))) {
                // POSTCARD(ISO_A6) is matched by hand before the named lookup.
                if (TextUtils.equals(page_size, "POSTCARD(ISO_A6)")) {
                    return PageSize.POSTCARD;
                }
                return PageSize.getRectangle(page_size);
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return PageSize.A4;
    }

    public static String[] getPageSizeNames() {
        try {
            return (String[]) pageSizes.keySet().toArray(new String[0]);
        } catch (Exception exception) {
            return new String[0];
        }
    }

    public static String[] getPageSizeValues() {
        try {
            return (String[]) pageSizes.values().toArray(new String[0]);
        } catch (Exception e) {
            return new String[0];
        }
    }
}
