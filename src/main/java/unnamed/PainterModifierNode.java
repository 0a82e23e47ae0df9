package unnamed;

/**
 * A node that draws a painter, scaled by its content scale and positioned by its alignment.
 */
public final class PainterModifierNode extends LazyListNode implements ke3, androidx.compose.ui.node.a {
    // the painter to be drawn
    public v60 painter;
    // specifies alignment of the painter relative to content
    public rq0 alignment;
    // strategy for scaling the painter if its size does not match the content size
    public ScaleStrategy contentScale;
    // opacity of the painter
    public float alpha;

    @Override
    public final boolean o0() {
        return false;
    }

    // adapts the incoming constraints to the painter's intrinsic size
    public final long scaleConstraints(long constraints) {
        boolean hasFixedWidth = ConstraintsUtils.hasFixedWidth(constraints);
        boolean hasFixedHeight = ConstraintsUtils.hasFixedHeight(constraints);
        // if we have fixed constraints, return them directly
        if (!hasFixedWidth || !hasFixedHeight) {
            boolean hasBoundedDimensions = ConstraintsUtils.hasBoundedWidth(constraints)
                    && ConstraintsUtils.hasBoundedHeight(constraints);
            long intrinsicSize = painter.getIntrinsicSize();
            // This sentinel marks an unspecified intrinsic size; without one, bounded constraints
            // collapse to their maximums.
            if (intrinsicSize != 9205357640488583168L) {
                float constrainedWidth;
                float constrainedHeight;
                // When bounded and fixed in one dimension, the max of both is used as the target
                // before scaling.
                if (hasBoundedDimensions && (hasFixedWidth || hasFixedHeight)) {
                    constrainedWidth = ConstraintsUtils.getMaxWidth(constraints);
                    constrainedHeight = ConstraintsUtils.getMaxHeight(constraints);
                } else {
                    // otherwise, coerce the intrinsic size into the constraints
                    float intrinsicWidth = SizeUtils.getWidth(intrinsicSize);
                    float intrinsicHeight = SizeUtils.getHeight(intrinsicSize);
                    // An infinite or NaN intrinsic side falls back to the minimum constraint, e.g.
                    // an infinite width with minWidth 0 gives 0.
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        LayoutConstant layoutConstant = LayoutConstants.INSTANCE;
                        constrainedWidth = RangeUtils.coerceIn(intrinsicWidth, ConstraintsUtils.getMinWidth(constraints),
                                ConstraintsUtils.getMaxWidth(constraints));
                    } else {
                        constrainedWidth = ConstraintsUtils.getMinWidth(constraints);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        LayoutConstant layoutConstant = LayoutConstants.INSTANCE;
                        constrainedHeight = RangeUtils.coerceIn(intrinsicHeight, ConstraintsUtils.getMinHeight(constraints),
                                ConstraintsUtils.getMaxHeight(constraints));
                    } else {
                        int minHeight = ConstraintsUtils.getMinHeight(constraints);
                        constrainedHeight = minHeight;
                    }
                }
                long scaledSize = calculateScaledSize(t95.createSize(constrainedWidth, constrainedHeight));
                float width = SizeUtils.getWidth(scaledSize);
                float height = SizeUtils.getHeight(scaledSize);
                // The scaled size is rounded and clamped back into the original constraints, so
                // the result never breaks them.
                return ConstraintsUtils.copy(ConstraintsHelper.constrainWidth(MathUtil2.round(width), constraints), 0,
                        ConstraintsHelper.constrainHeight(MathUtil2.round(height), constraints), 0, 10, constraints);
            }
            // without intrinsic dimensions, bounded constraints are fixed at their maximum
            if (hasBoundedDimensions) {
                return ConstraintsUtils.copy(ConstraintsUtils.getMaxWidth(constraints), 0,
                        ConstraintsUtils.getMaxHeight(constraints), 0, 10, constraints);
            }
        }
        return constraints;
    }

    @Override
    public final LayoutResult R(MeasureScopeNode measure, ImageMetricsSource ImageMetricsSource, long constraints) {
        // Measure the center content.
        MeasuredFrame frame = ImageMetricsSource.getFrame(scaleConstraints(constraints));
        // Report the content size back.
        return measure.createLayout(frame.width, frame.height, EmptyMapHolder.INSTANCE, new PlacementBlock(frame, 1));
    }

    public final long calculateScaledSize(long dstSize) {
        // An empty destination yields zero size, and contentScale is never consulted.
        if (SizeUtils.isEmpty(dstSize)) {
            return 0L;
        }
        long intrinsicSize = painter.getIntrinsicSize();
        if (intrinsicSize != 9205357640488583168L) {
            float srcWidth = SizeUtils.getWidth(intrinsicSize);
            // Unbounded intrinsic sides take the destination side, e.g. intrinsic (inf, 50) into
            // (200, 100) gives source (200, 50).
            float width = Float.isInfinite(srcWidth) || Float.isNaN(srcWidth) ? SizeUtils.getWidth(dstSize) : srcWidth;
            float srcHeight = SizeUtils.getHeight(intrinsicSize);
            long srcSize = t95.createSize(width,
                    Float.isInfinite(srcHeight) || Float.isNaN(srcHeight) ? SizeUtils.getHeight(dstSize) : srcHeight);
            long scaleFactor = contentScale.computeScaleFactor(srcSize, dstSize);
            int scaleMarker = ScaleFactors.MARKER;
            // The upper 32 bits hold scaleX and the lower 32 hold scaleY, each as float bits.
            float scaleX = Float.intBitsToFloat((int) (scaleFactor >> 32));
            // only apply a finite scale factor
            if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
                float scaleY = Float.intBitsToFloat((int) (0xffffffffL & scaleFactor));
                // A non-finite scale on either axis leaves the destination size unscaled.
                if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                    return ScaleUtils.times(srcSize, scaleFactor);
                }
            }
        }
        return dstSize;
    }

    @Override
    public final void b0(it5 it) {
        DrawState drawState = it.drawState;
        // Calculate the scaled size
        long scaledSize = calculateScaledSize(drawState.getSize());
        rq0 alignment = this.alignment;
        LayoutConstant layoutConstant = LayoutConstants.INSTANCE;
        // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
        // height from filling the high bits.
        long size = (long) MathUtil2.round(SizeUtils.getWidth(scaledSize)) << 32
                | MathUtil2.round(SizeUtils.getHeight(scaledSize)) & 0xffffffffL;
        long containerSize = drawState.getSize();
        long alignedPosition = alignment.align(size,
                (long) MathUtil2.round(SizeUtils.getWidth(containerSize)) << 32
                        | MathUtil2.round(SizeUtils.getHeight(containerSize)) & 0xffffffffL,
                it.getLayoutDirection());
        float dx = (int) (alignedPosition >> 32);
        float dy = (int) (alignedPosition & 0xffffffffL);
        ((CanvasWrapper) drawState.drawContext.canvas).translate(dx, dy);
        painter.draw(it, scaledSize, alpha, null);
        ((CanvasWrapper) drawState.drawContext.canvas).translate(-dx, -dy);
        it.drawContent();
    }

    @Override
    public final int u(IntrinsicScope measure, ImageMetricsSource ImageMetricsSource, int width) {
        // Short circuit if there is no intrinsic size to maintain aspect ratio
        if (painter.getIntrinsicSize() == 9205357640488583168L) {
            return ImageMetricsSource.getMetricD(width);
        }
        // Compute the height constraint for the given width
        long constraints = ConstraintsHelper.create(width, 0, 13);
        int minIntrinsicHeight = ImageMetricsSource.getMetricD(ConstraintsUtils.getMaxWidth(scaleConstraints(constraints)));

        // Compute the height for the given width constraint while maintaining aspect ratio
        long scaledSize = calculateScaledSize(t95.createSize(width, minIntrinsicHeight));
        // The result is never less than the child's own intrinsic height.
        return Math.max(MathUtil2.round(SizeUtils.getHeight(scaledSize)), minIntrinsicHeight);
    }

    @Override
    public final int Z(IntrinsicScope measure, ImageMetricsSource ImageMetricsSource, int width) {
        // Short circuit if there is no intrinsic size to maintain aspect ratio
        if (painter.getIntrinsicSize() == 9205357640488583168L) {
            return ImageMetricsSource.getMetricU(width);
        }
        // Compute the height constraint for the given width
        long constraints = ConstraintsHelper.create(width, 0, 13);
        int minIntrinsicHeight = ImageMetricsSource.getMetricU(ConstraintsUtils.getMaxWidth(scaleConstraints(constraints)));

        // Compute the height for the given width constraint while maintaining aspect ratio
        long scaledSize = calculateScaledSize(t95.createSize(width, minIntrinsicHeight));
        return Math.max(MathUtil2.round(SizeUtils.getHeight(scaledSize)), minIntrinsicHeight);
    }

    @Override
    public final int E(IntrinsicScope measure, ImageMetricsSource ImageMetricsSource, int height) {
        // Short circuit if there is no intrinsic size to maintain aspect ratio
        if (painter.getIntrinsicSize() == 9205357640488583168L) {
            return ImageMetricsSource.getMetricA(height);
        }
        // Compute the width constraint for the given height
        long constraints = ConstraintsHelper.create(0, height, 7);
        int minIntrinsicWidth = ImageMetricsSource.getMetricA(ConstraintsUtils.getMaxHeight(scaleConstraints(constraints)));

        // Compute the width for the given height constraint while maintaining aspect ratio
        long scaledSize = calculateScaledSize(t95.createSize(minIntrinsicWidth, height));
        // The result is never less than the child's own intrinsic width.
        return Math.max(MathUtil2.round(SizeUtils.getWidth(scaledSize)), minIntrinsicWidth);
    }

    @Override
    public final int d(IntrinsicScope measure, ImageMetricsSource ImageMetricsSource, int height) {
        // Short circuit if there is no intrinsic size to maintain aspect ratio
        if (painter.getIntrinsicSize() == 9205357640488583168L) {
            return ImageMetricsSource.getMetricE(height);
        }
        // Compute the width constraint for the given height
        long constraints = ConstraintsHelper.create(0, height, 7);
        int minIntrinsicWidth = ImageMetricsSource.getMetricE(ConstraintsUtils.getMaxHeight(scaleConstraints(constraints)));

        // Compute the width for the given height constraint while maintaining aspect ratio
        long scaledSize = calculateScaledSize(t95.createSize(minIntrinsicWidth, height));
        return Math.max(MathUtil2.round(SizeUtils.getWidth(scaledSize)), minIntrinsicWidth);
    }
}
