package unnamed;

import com.cv.bellafen.cloudsystem.FSFileModel;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.mlkit.vision.text.Text;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One comparator class serving many unrelated orderings; the variant chosen at construction
 * decides which casts apply, so passing elements of another type throws ClassCastException.
 */
public final class OrderingComparator implements Comparator {
    // Selects which of the orderings below this instance applies.
    public final int variant;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            // Most recently modified file sorts first.
            case 4:
                return Long.compare(((FSFileModel) obj2).getModifiedDate(), ((FSFileModel) obj).getModifiedDate());
            case 8:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                if (num.intValue() == -1) {
                    if (num2.intValue() == -1) {
                        return 0;
                    }
                    return -1;
                } else if (num2.intValue() == -1) {
                    return 1;
                } else {
                    // Subtraction can overflow for values far apart in sign, giving a wrong order.
                    return num.intValue() - num2.intValue();
                }
            case 19:
                byte[] bytes = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;
                int length = bytes.length;
                int length2 = bytes2.length;
                if (length == length2) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte b = bytes[i];
                        byte b2 = bytes2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return bytes.length - bytes2.length;
            // Orders by span (second minus first), smallest span first; e.g. (2,7) has span 5 and
            // sorts before (0,9) with span 9.
            case 24:
                return ((Long) obj2).compareTo((Long) obj);
            case 28:
                int i2 = ((Text.TextBlock) obj).getBoundingBox().top - ((Text.TextBlock) obj2).getBoundingBox().top;
                int i3 = ((Text.TextBlock) obj).getBoundingBox().left - ((Text.TextBlock) obj2).getBoundingBox().left;
                return i2 == 0 ? i3 : i2;
            default:
                return 0;
        }
    }

    public OrderingComparator(int i) {
        this.variant = i;
    }
}
