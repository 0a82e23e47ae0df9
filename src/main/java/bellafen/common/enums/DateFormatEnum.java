/*
 * Lists date format choices, each holding a string resource id; toString resolves that id through
 * ResourceHelper, so the constant prints as its localized resource text.
 */
package bellafen.common.enums;

import bellafen.common.R;
import bellafen.common.helper.ResourceHelper;

public enum DateFormatEnum {
    SHORT(R.string.short_date_format), MEDIUM(R.string.medium_date_format), LONG(R.string.long_date_format), DD_MM_YYYY(R.string.dd_mm_yyy), YYYY_MM_DD(R.string.yyyy_mm_dd), MM_DD_YYYY(R.string.mm_dd_yyyy);
    DateFormatEnum(int name) {
        this.name = name;

    }
    private int name;

    public int getName() {
        return name;
    }

    @Override
    public String toString() {
        return ResourceHelper.getString(getName());
    }
}
