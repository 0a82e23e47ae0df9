/*
 * Lists six font choices, each holding a string resource id that getName resolves through
 * ResourceHelper to localized text on every call.
 */
package bellafen.common.helper;

import bellafen.common.R;

public enum FontHelperEnum {
    COURIER(R.string.courier),
         HELVETICA(R.string.helvetica),
              TIMES_ROMAN(R.string.times_roman),
               SYMBOL(R.string.symbol),
                ZAPFDINGBATS(R.string.zapedingbats),
                 UNDEFINED(R.string.undefined);
    FontHelperEnum(int name) {
        this.name = name;
    }
    private final int name;
    public String getName() {
        return ResourceHelper.getString(name);
    }
}
