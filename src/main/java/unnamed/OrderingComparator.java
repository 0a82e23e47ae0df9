/*
 * Picks one of several orderings by variant. Variant 4 puts files with the newest modified date
 * first. Variant 8 sorts integers ascending but puts -1 before all others. Variant 19 puts shorter
 * byte arrays first and compares same-length arrays byte by byte. Variant 24 sorts longs
 * descending. Variant 28 orders recognized text blocks top to bottom, then left to right. Any
 * other variant treats all items as equal.
 */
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

public final class OrderingComparator implements Comparator {
    // Selects which of the orderings below this instance applies.
    public final int variant;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 4:
                // Passing second before first reverses the order, so newer dates sort earlier.
                return Long.compare(((FSFileModel) second).getModifiedDate(), ((FSFileModel) first).getModifiedDate());
            case 8:
                Integer firstValue = (Integer) first;
                Integer secondValue = (Integer) second;
                // -1 counts as smaller than every other value; for example [3, -1, 1] sorts to
                // [-1, 1, 3].
                if (firstValue.intValue() == -1) {
                    if (secondValue.intValue() == -1) {
                        return 0;
                    }
                    return -1;
                } else if (secondValue.intValue() == -1) {
                    return 1;
                } else {
                    return firstValue.intValue() - secondValue.intValue();
                }
            case 19:
                byte[] firstBytes = (byte[]) first;
                byte[] secondBytes = (byte[]) second;
                int firstLength = firstBytes.length;
                int secondLength = secondBytes.length;
                // Length is checked first; only arrays of the same length are compared by content.
                if (firstLength == secondLength) {
                    for (int i = 0; i < firstBytes.length; i++) {
                        byte firstByte = firstBytes[i];
                        byte secondByte = secondBytes[i];
                        if (firstByte != secondByte) {
                            // Java bytes are signed, so 0x80 (-128) sorts before 0x7F; for {1, 2}
                            // against {1, 5} the result is -3.
                            return firstByte - secondByte;
                        }
                    }
                    return 0;
                }
                // A shorter array always sorts first, whatever its content.
                return firstBytes.length - secondBytes.length;
            // The larger number sorts first.
            case 24:
                return ((Long) second).compareTo((Long) first);
            case 28:
                int topDiff = ((Text.TextBlock) first).getBoundingBox().top - ((Text.TextBlock) second).getBoundingBox().top;
                int leftDiff = ((Text.TextBlock) first).getBoundingBox().left - ((Text.TextBlock) second).getBoundingBox().left;
                // Blocks whose tops are equal fall back to left-edge order.
                return topDiff == 0 ? leftDiff : topDiff;
            default:
                // Variants not listed here put no order on the items, so a sort keeps their order.
                return 0;
        }
    }

    public OrderingComparator(int variant) {
        this.variant = variant;
    }
}
