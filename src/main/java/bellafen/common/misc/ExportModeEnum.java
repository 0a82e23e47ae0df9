/*
 * Lists the three export qualities, each linked to the next lower one (HIGH_Q to MEDIUM_Q to LOW_Q
 * to null), so a caller can step down after a failure; the display name comes from a string
 * resource.
 */
package bellafen.common.misc;

import bellafen.common.R;
import bellafen.common.helper.ResourceHelper;

public enum  ExportModeEnum {
    /**
     * Constants must keep this order, because each constructor call can only refer to a constant
     * that is already declared.
     */
    LOW_Q(null, R.string.low_quality), MEDIUM_Q(LOW_Q, R.string.medium_quality), HIGH_Q(MEDIUM_Q, R.string.high_quality);
    ExportModeEnum lowerQ;
    private int name = 0;

    ExportModeEnum(ExportModeEnum lowerQ, int name){
        this.lowerQ = lowerQ;
        this.name = name;
    }

    public static ExportModeEnum getDefault(){return HIGH_Q;}

    public ExportModeEnum getLowerQuality(){
        return lowerQ;
    }

    public String getName() {
        return ResourceHelper.getString(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
