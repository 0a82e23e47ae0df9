package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

/**
 * Orders ratios by how well their rectangle fits the target; ratios fully covering it come first,
 * the smaller area first among them.
 */
public final class AspectRatioComparator implements Comparator {
    public final Rational fallbackRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational rational, Rational fallbackRatio) {
        // A null fallback becomes 4:3, the box every rectangle is fitted to.
        this.fallbackRatio = fallbackRatio == null ? new Rational(4, 3) : fallbackRatio;
        this.targetRect = toFittedRect(rational);
    }

    /**
     * Overlap area of two rectangles sharing the origin: min width times min height.
     */
    public static float intersectionArea(RectF rectF, RectF rectF2) {
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width())
                * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    /**
     * Fits the ratio into the fallback box, pinning width when wider and height when narrower.
     * With 4:3, 16:9 gives 4 x 2.25 and 1:1 gives 3 x 3.
     */
    public final RectF toFittedRect(Rational rational) {
        // Float equality here gives the full box; other ratios with the same value also match.
        if (rational.floatValue() == this.fallbackRatio.floatValue()) {
            Rational rational2 = this.fallbackRatio;
            return new RectF(0.0f, 0.0f, rational2.getNumerator(), rational2.getDenominator());
        }

        Rational rational3 = this.fallbackRatio;
        if (rational.floatValue() > rational3.floatValue()) {
            float denominator2 = rational.getDenominator();
            Rational rational4 = this.fallbackRatio;
            return new RectF(0.0f, 0.0f, rational4.getNumerator(), (rational4.getNumerator() * denominator2) / ((float) rational.getNumerator()));
        }

        float numerator = rational.getNumerator();
        float denominator3 = rational3.getDenominator();
        Rational rational5 = this.fallbackRatio;
        return new RectF(0.0f, 0.0f, (numerator * denominator3) / ((float) rational.getDenominator()), rational5.getDenominator());
    }

    @Override
    public final int compare(Object o, Object o1) {
        Rational rational = (Rational) o;
        Rational rational2 = (Rational) o1;
        if (rational.equals(rational2)) {
            return 0;
        }
        RectF fittedRect = toFittedRect(rational);
        RectF fittedRect2 = toFittedRect(rational2);
        boolean firstCovers = fittedRect.width() >= this.targetRect.width() && fittedRect.height() >= this.targetRect.height();
        boolean secondCovers = fittedRect2.width() >= this.targetRect.width() && fittedRect2.height() >= this.targetRect.height();
        if (firstCovers && secondCovers) {
            float area1 = fittedRect.width() * fittedRect.height();
            float area2 = fittedRect2.width() * fittedRect2.height();
            // The float difference becomes -1, 0 or 1 through signum, so tiny area gaps still
            // order.
            return (int) Math.signum(area1 - area2);
        }
        if (firstCovers) {
            return -1;
        }
        if (secondCovers) {
            return 1;
        }
        // Neither covers: the larger overlap with the target sorts first, hence the negation.
        return (int) (-Math.signum(intersectionArea(fittedRect, this.targetRect) - intersectionArea(fittedRect2, this.targetRect)));
    }
}
