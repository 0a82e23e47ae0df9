/*
 * Sorts candidate aspect ratios by how well each fits a wanted ratio. Each ratio becomes a
 * rectangle at the origin, fitted into a box fallbackRatio's numerator wide and denominator high.
 * It is then matched against the wanted ratio's rectangle, built once in the constructor. Ratios
 * whose rectangle covers the wanted one come first, smallest first, and the rest follow with the
 * largest overlap first.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final Rational fallbackRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational rational, Rational fallbackRatio) {
        // Must be set before targetRect, because toFittedRect reads it; a null argument means 4:3.
        this.fallbackRatio = fallbackRatio == null ? new Rational(4, 3) : fallbackRatio;
        this.targetRect = toFittedRect(rational);
    }

    /**
     * Both rectangles start at the origin, so the smaller width times the smaller height is their
     * overlap.
     */
    public static float intersectionArea(RectF rectF, RectF rectF2) {
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width())
                * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    /**
     * A wider ratio keeps the box width and a narrower one keeps its height. In a 4:3 box, 16:9
     * gives 4 by 2.25 and 1:1 gives 3 by 3.
     */
    public final RectF toFittedRect(Rational rational) {
        if (rational.floatValue() == this.fallbackRatio.floatValue()) {
            Rational fallback = this.fallbackRatio;
            return new RectF(0.0f, 0.0f, fallback.getNumerator(), fallback.getDenominator());
        }

        Rational fallback = this.fallbackRatio;
        if (rational.floatValue() > fallback.floatValue()) {
            float denominator = rational.getDenominator();
            return new RectF(0.0f, 0.0f, fallback.getNumerator(), (fallback.getNumerator() * denominator) / ((float) rational.getNumerator()));
        }

        float numerator = rational.getNumerator();
        float fallbackDenominator = fallback.getDenominator();
        return new RectF(0.0f, 0.0f, (numerator * fallbackDenominator) / ((float) rational.getDenominator()), fallback.getDenominator());
    }

    @Override
    public final int compare(Object o, Object o1) {
        Rational first = (Rational) o;
        Rational second = (Rational) o1;
        if (first.equals(second)) {
            return 0;
        }
        RectF firstRect = toFittedRect(first);
        RectF secondRect = toFittedRect(second);
        boolean firstCovers = firstRect.width() >= this.targetRect.width() && firstRect.height() >= this.targetRect.height();
        boolean secondCovers = secondRect.width() >= this.targetRect.width() && secondRect.height() >= this.targetRect.height();
        // With target 16:9 in a 4:3 box the target is 4 by 2.25; 4:3 (area 12) and 16:9 (area 9)
        // both cover it, so 16:9 sorts first.
        if (firstCovers && secondCovers) {
            float area1 = firstRect.width() * firstRect.height();
            float area2 = secondRect.width() * secondRect.height();
            return (int) Math.signum(area1 - area2);
        }
        if (firstCovers) {
            return -1;
        }
        if (secondCovers) {
            return 1;
        }
        // Neither covers: the negated sign puts the ratio with more overlap first.
        return (int) (-Math.signum(intersectionArea(firstRect, this.targetRect) - intersectionArea(secondRect, this.targetRect)));
    }
}
