/*
 * Derives all four intrinsic sizes from the single measure method. Each default wraps every
 * measurable in a MinMaxMeasurable tagged Min or Max and Width or Height. It then runs measure
 * with a scope that keeps the caller's layout direction and returns only the width or height of
 * the result. Height queries pass the given size as the first argument to createConstraints, and
 * width queries pass it as the second.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

import java.util.ArrayList;
import java.util.List;

public interface LayoutMeasurePolicy {
    /**
     * The only abstract method: implementations lay out the list under the constraints j, and
     * every intrinsic default reuses it.
     */
    LayoutResult measure(MeasureContext measureContext, List list, long j);

    default int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            // Each element must be a MeasurableNode or the cast throws; an empty input list
            // reaches measure as an empty list.
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            arrayList.add(new MinMaxMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
        }
        return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, Logger2.createConstraints(i, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            arrayList.add(new MinMaxMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
        }
        // Same flow as the height queries, except that the given size goes second and getWidth is
        // read.
        return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, Logger2.createConstraints(0, i, 7)).getWidth();
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            arrayList.add(new MinMaxMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
        }
        return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, Logger2.createConstraints(i, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicScope scope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            arrayList.add(new MinMaxMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
        }
        return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, Logger2.createConstraints(0, i, 7)).getWidth();
    }
}
