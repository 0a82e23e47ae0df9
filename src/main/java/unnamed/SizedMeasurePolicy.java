/*
 * Each call to measure wraps the incoming constraints in a new MutableLongState and writes it to
 * constraintsState before the child is measured. collectFrames suspends through FlowOps.awaitValue
 * on a StateSource built over that same state, so constraintsState is the only link between the
 * two methods.
 */
package unnamed;

// Records the constraints of each measure pass and lays the content out at
// its own measured size.
public final class SizedMeasurePolicy implements MeasurePolicy2, LayoutMeasurable {
  /**
   * Holds ImageRememberUtils.initialValue until the first measure call replaces it.
   */
  public final MutableStateHolder constraintsState =
      StateFactory.create(new MutableLongState(ImageRememberUtils.initialValue));

  public final ik6 measure(
      final MeasureScopeNode measureScope,
      final ImageMetricsSource measurables,
      final long constrains
  ) {
    final MutableLongState frameSize = new MutableLongState(constrains);
    constraintsState.updateState(null, frameSize);

    final Measured placeAble =
        measurables.getFrame(constrains);
    final int contentWidth = placeAble.width;
    final int contentHeight = placeAble.height;

    final PlacementBlock placementBlock =
        new PlacementBlock(placeAble, 0);
    return measureScope.layout(
        contentWidth,
        contentHeight,
        tq3.a,
        placementBlock
    );
  }

  @Override
  public final Object collectFrames(
      final BitmapLoadContinuation encodingCallback
  ) {
    return FlowOps.awaitValue(new StateSource(constraintsState, 1), encodingCallback);
  }
}
