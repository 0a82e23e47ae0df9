/*
 * Measures a layout from its children. Kind 0 measures each child with the incoming constraints
 * and sizes the layout to the largest width and height, fitted to the constraints, while any other
 * kind throws. The static UNDEFINED instance also uses kind 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A measure policy that sizes the layout to fit its largest measured child.
 */
public final class IntrinsicMeasurePolicy extends MeasurePolicyBase {

  /**
   * Undefined policy used when there is supposed to be an intrinsics block but there isn't one.
   */
  public static final IntrinsicMeasurePolicy UNDEFINED = new IntrinsicMeasurePolicy("Undefined intrinsics block and it is required", 0);

  /**
   * Selects the branch in measureChildren; only 0 is handled.
   */
  public final int kind;

  public IntrinsicMeasurePolicy(String name, int k) {
    super(name);
    kind = k;
  }

  @Override
  public final MeasureResult measureChildren(MeasureScopeNode measureScope, List measurables, long constraints) {
    switch (kind) {
      default:
        throw new IllegalStateException("Undefined measure and it is required");
      case 0: {
        int s = measurables.size();
        Alignment alignment = Alignment.DEFAULT;
        if (s == 0) {
          // With no children, the layout size comes from the constraints alone and nothing is
          // placed.
          return measureScope.layout(MutableLongState.fixedWidth(constraints), MutableLongState.fixedHeight(constraints), alignment, PlacementHolder.EMPTY);
        }
        // A single child is measured directly.
        if (s == 1) {
          ImageMetricsSource imageMetricsSource = (ImageMetricsSource)measurables.get(0);
          Measured measured = imageMetricsSource.getFrame(constraints);
          // No list is built here: the one child's size, fitted by widthConstraint and
          // heightConstraint, becomes the layout size.
          return measureScope.layout(SizeUtils.widthConstraint(measured.width, constraints), SizeUtils.heightConstraint(measured.height, constraints), alignment, new MeasuredAction(measured, 2));
        }
        // Standard processing for more than one child
        ArrayList arrayList = new ArrayList<>(measurables.size());
        int s2 = measurables.size();
        int w = 0;
        int h = 0;
        int i = 0;
        while (i < s2) {
          ImageMetricsSource imageMetricsSource2 = (ImageMetricsSource)measurables.get(i);
          Measured measured2 = imageMetricsSource2.getFrame(constraints);
          i++;
          // Width and height are maximized independently. For example, children of 100x20 and
          // 40x80 give 100x80.
          w = Math.max(measured2.width, w);
          h = Math.max(measured2.height, h);
          arrayList.add(measured2);
        }
        int heightConstraint = SizeUtils.heightConstraint(h, constraints);
        // All measured children are kept in input order for the placement action.
        return measureScope.layout(SizeUtils.widthConstraint(w, constraints), heightConstraint, alignment, new SwitchedAction(arrayList, 18));
      }
    }
  }
}
