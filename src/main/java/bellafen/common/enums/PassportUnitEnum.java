/*
 * Lists measurement units, each with a string resource id; toString delegates to getName, so
 * showing a constant in a list gives its localized unit name.
 */
package bellafen.common.enums;

import bellafen.common.R;
import bellafen.common.helper.ResourceHelper;

public enum PassportUnitEnum {
    PIXEL(R.string.pixels),
    MILLIMETERS(R.string.millimeters),
    CENTIMETERS(R.string.centimeters),
    INCHES(R.string.inches);

    final public int name;
    PassportUnitEnum(int n) {
        this.name=n;
    }


    public String getName() {
      return ResourceHelper.getString(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
