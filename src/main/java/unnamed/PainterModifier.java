/*
 * Compose layout and draw node that sizes and paints a painter. Measurement turns incoming
 * constraints into constraints fitted to the painter's intrinsic size and the content scale, and
 * the intrinsic-size queries reuse that logic. Drawing scales the painter to the canvas, aligns
 * it, and translates the canvas around the draw call. Sizes travel as longs that pack two float
 * bit patterns, width in the high 32 bits and height in the low 32. Intrinsic sizing applies only
 * when sizeToIntrinsics is set and the painter reports a specified size.
 */
package unnamed;

public final class PainterModifier extends LazyListNode implements androidx.compose.ui.node.a, ke3 {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public rq0 alignment;
    public Scale2 contentScale;
    public float alpha;
    public BlendModeColorFilter2 colorFilter;

    // 9205357640488583168L is the packed value of an unspecified size
    public static boolean hasFiniteHeight(long j) {
        // The low 32 bits hold the height's float bits. Clearing the sign bit and comparing below
        // 2139095040, the bit pattern of positive float infinity, rejects both infinite and NaN
        // heights.
        long j3 = j & 4294967295L;
        return !PackedSize.sameValue(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) j3)) & Integer.MAX_VALUE) < 2139095040;
    }

    public static boolean hasFiniteWidth(long j) {
        // The shift brings the width's float bits into the low half, and the int cast keeps only
        // those 32 bits, so sign extension has no effect.
        long j3 = j >> 32;
        return !PackedSize.sameValue(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) j3)) & Integer.MAX_VALUE) < 2139095040;
    }

    public final long scaledConstraints(long j) {
        // i and i2 each combine two checks on the constraints. If i2 holds, or i holds while
        // intrinsic sizing is off, the constraints are rebuilt from g82.i and g82.h without
        // consulting the painter.
        final int i = g82.e(j) && g82.d(j) ? 1 : 0;
        final int i2 = (g82.g(j) && g82.f(j)) ? 1 : 0;
        if ((!isIntrinsicSizeUsed() && i != 0) || i2 != 0) {
            return g82.b(g82.i(j), 0, g82.h(j), 0, 10, j);
        } else {
            // Otherwise each finite intrinsic dimension is rounded to whole pixels, a missing one
            // falls back to a value read from the constraints, and both are clamped into the
            // constraints.
            long j2 = this.painter.getIntrinsicSize();
            int i3 = (hasFiniteWidth(j2)) ? Math.round(Float.intBitsToFloat((int) (j2 >> 32))) : g82.k(j);
            int i4 = (hasFiniteHeight(j2)) ? Math.round(Float.intBitsToFloat((int) (j2 & 4294967295L))) : g82.j(j);
            final int g = ConstraintUtils.constrainWidth(i3, j);
            final int f = ConstraintUtils.constrainHeight(i4, j);
            // Packs the clamped width and height as float bits into one size long, width high and
            // height low.
            long l = (long) Float.floatToRawIntBits(g) << 32 | (Float.floatToRawIntBits(f) & 0xFFFFFFFFL);
            // With intrinsic sizing, the painter's finite dimensions form the source size and the
            // clamped size fills in any missing one. contentScale then computes the factor that
            // maps source onto destination. A zero destination dimension instead yields size 0
            // without calling computeScale.
            if (this.isIntrinsicSizeUsed()) {
                float srcWidth = !PainterModifier.hasFiniteWidth(this.painter.getIntrinsicSize())
                        ? Float.intBitsToFloat((int) (l >> 32))
                        : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
                float srcHeight = !PainterModifier.hasFiniteHeight(this.painter.getIntrinsicSize())
                        ? Float.intBitsToFloat((int) (l & 4294967295L))
                        : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
                final long h5 = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL;
                if (Float.intBitsToFloat((int) (l >> 32)) == 0.0f || Float.intBitsToFloat((int) (l & 4294967295L)) == 0.0f) {
                    l = 0L;
                } else {
                    l = CameraKeyMapper.scaleSize(h5, this.contentScale.computeScale(h5, l));
                }
            }
            // The scaled size is rounded and passed through the constraint clamps again before it
            // is packed into the returned constraints.
            return g82.b(ConstraintUtils.constrainWidth(Math.round(Float.intBitsToFloat((int) (l >> 32))), j), 0, ConstraintUtils.constrainHeight(Math.round(Float.intBitsToFloat((int) (l & 4294967295L))), j), 0, 10, j);
        }
    }

    @Override
    public final int E(final PlaceholderState placeholderState, final ImageMetricsSource measurable, final int n) {
        // With intrinsic sizing on, the answer is the larger of g82.k on the painter-fitted
        // constraints built from n and the measurable's own metric, so the painter can only raise
        // the child's answer.
        if (this.isIntrinsicSizeUsed()) {
            return Math.max(g82.k(this.scaledConstraints(ConstraintUtils.createConstraints(0, n, 7))), measurable.getMetricA(n));
        }
        return measurable.getMetricA(n);
    }

    @Override
    public final boolean o0() {
        return false;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }

    @Override
    public final int u(final PlaceholderState placeholderState, final ImageMetricsSource imageMetricsSource, final int n) {
        // Same pattern as E, but the constraints are built as (n, 0, 13), read through g82.j and
        // compared with getMetricD; Z repeats this with getMetricU.
        if (this.isIntrinsicSizeUsed()) {
            return Math.max(g82.j(this.scaledConstraints(ConstraintUtils.createConstraints(n, 0, 13))), imageMetricsSource.getMetricD(n));
        }
        return imageMetricsSource.getMetricD(n);
    }

    @Override
    public final int Z(final PlaceholderState placeholderState, final ImageMetricsSource imageMetricsSource, final int n) {
        if (this.isIntrinsicSizeUsed()) {
            return Math.max(g82.j(this.scaledConstraints(ConstraintUtils.createConstraints(n, 0, 13))), imageMetricsSource.getMetricU(n));
        }
        return imageMetricsSource.getMetricU(n);
    }

    @Override
    public final int d(final PlaceholderState placeholderState, final ImageMetricsSource imageMetricsSource, final int n) {
        // Mirrors E with the same (0, n, 7) constraints, comparing against getMetricE instead.
        if (this.isIntrinsicSizeUsed()) {
            return Math.max(g82.k(this.scaledConstraints(ConstraintUtils.createConstraints(0, n, 7))), imageMetricsSource.getMetricE(n));
        }
        return imageMetricsSource.getMetricE(n);
    }

    @Override
    public final LayoutResult R(final MeasuringScope measuringScope, final ImageMetricsSource imageMetricsSource, final long n) {
        // The child is measured under the painter-fitted constraints, and the layout takes the
        // child's resulting width and height.
        final MeasuredFrame frame = imageMetricsSource.getFrame(this.scaledConstraints(n));
        return measuringScope.layout(frame.width, frame.height, tq3.a, new PlacementBlock(frame, 1));
    }

    @Override
    public final void b0(final DrawingScope drawingScope) {
        final sh1 canvas = drawingScope.canvasScope;
        // A dimension with no finite intrinsic value falls back to the canvas size, so the source
        // size is always fully specified before scaling.
        final long h = this.painter.getIntrinsicSize();
        final float srcWidth = hasFiniteWidth(h)
                ? Float.intBitsToFloat((int) (h >> 32))
                : Float.intBitsToFloat((int) (canvas.c() >> 32));
        final float srcHeight = hasFiniteHeight(h)
                ? Float.intBitsToFloat((int) (h & 0xFFFFFFFFL))
                : Float.intBitsToFloat((int) (canvas.c() & 0xFFFFFFFFL));
        final long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | (Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL);
        long scaledSize;
        // A zero canvas dimension yields a scaled size of 0 without calling computeScale.
        if (Float.intBitsToFloat((int) (canvas.c() >> 32)) == 0.0f
                || Float.intBitsToFloat((int) (canvas.c() & 0xFFFFFFFFL)) == 0.0f) {
            scaledSize = 0L;
        } else {
            scaledSize = CameraKeyMapper.scaleSize(srcSize, this.contentScale.computeScale(srcSize, canvas.c()));
        }
        // Alignment works on integer sizes, so both the scaled size and the canvas size are
        // rounded and repacked as ints before the offset is computed.
        final long offset = this.alignment.a(
                (long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                        | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL,
                (long) Math.round(Float.intBitsToFloat((int) (canvas.c() >> 32))) << 32
                        | Math.round(Float.intBitsToFloat((int) (canvas.c() & 0xFFFFFFFFL))) & 0xFFFFFFFFL,
                drawingScope.getLayoutDirection());
        // The offset packs x in the high 32 bits and y in the low 32 as ints, unlike the
        // float-packed sizes.
        final float offsetX = (int) (offset >> 32);
        final float offsetY = (int) (offset & 0xFFFFFFFFL);
        ((MultiTypeHandler) canvas.b.a).translate(offsetX, offsetY);
        // The finally block undoes the translation even if drawing throws, so later drawing is not
        // shifted.
        try {
            this.painter.draw(drawingScope, scaledSize, this.alpha, this.colorFilter);
        }
        finally {
            ((MultiTypeHandler) canvas.b.a).translate(-offsetX, -offsetY);
        }
        // drawContent runs after the painter, so child content is painted over it.
        drawingScope.drawContent();
    }

    public final boolean isIntrinsicSizeUsed() {
        // Both conditions are needed: the flag alone is not enough when the painter reports the
        // unspecified sentinel described above hasFiniteHeight.
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }
}
