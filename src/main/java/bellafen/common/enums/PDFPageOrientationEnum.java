/*
 * Lists page orientation choices for PDF output; getName resolves the stored string resource id on
 * every call instead of caching the text.
 */
package bellafen.common.enums;

import bellafen.common.R;
import bellafen.common.helper.ResourceHelper;

public enum PDFPageOrientationEnum {
    AUTO(R.string.auto_adjust_by_image_size),
    PORTRAIT(R.string.portrait),
    LANDSCAPE(R.string.landscape);
    private final int name;
    PDFPageOrientationEnum(int name) {
        this.name = name;
    }
    public String getName(){
        return ResourceHelper.getString(this.name);
    }
}
