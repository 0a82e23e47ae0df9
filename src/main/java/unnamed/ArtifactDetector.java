/*
 * Shrinks a four-corner quad on an image so that its sides move inward past thin border artifacts.
 * detectArtifacts turns the image into a binary edge buffer and a three-byte-per-pixel color
 * buffer, and orders the corners top-left, top-right, bottom-right, bottom-left. For each side it
 * calls evaluateSide, which scores bands of pixels stepped inward along outwardNormal using
 * sampleDarkFraction and sampleMeanColor. Sides that isArtifact flags are scored again at insets
 * 2, 4, 6 and 8. The chosen inset shifts that side's line, and adjacent lines are intersected into
 * new corners. interpolate is a separate table lookup that is symmetric around zero.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;

import androidx.webkit.PrefetchException;
import androidx.webkit.PrefetchNetworkException;

import java.security.Provider;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class ArtifactDetector {
    public final int type;

    public ArtifactDetector(int type) {
        this.type = type;
    }

    /**
     * Maps value through a piecewise-linear table mirrored around zero: the lookup uses |value|
     * and the result takes value's sign. fromValues must be sorted ascending for binarySearch.
     * Below the first entry it interpolates from (0, 0), past the last entry it scales value by
     * lastY/lastX, and an empty table throws ArrayIndexOutOfBoundsException. Example with
     * fromValues {1, 3} and toValues {10, 30}: -2 gives index -2, lower 0, fraction 0.5 and 20, so
     * -20; 0.5 interpolates from the origin to 5; 5 extrapolates to 50.
     */
    public static final float interpolate(float value, float[] fromValues, float[] toValues) {
        float absValue = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(fromValues, absValue);
        if (index >= 0) {
            return toValues[index] * sign;
        }
        // On a miss, binarySearch returns -(insertionPoint) - 1, so lower is the entry just below
        // |value| and (-index) - 1 is the one just above it. lower == fromValues.length - 1 means
        // |value| lies past the table.
        int lower = (-index) - 2;
        if (lower < fromValues.length - 1) {
            float startX;
            float endX;
            float startY;
            float endY;
            if (lower == -1) {
                startX = 0.0f;
                endX = fromValues[0];
                startY = 0.0f;
                endY = toValues[0];
            } else {
                startX = fromValues[lower];
                endX = fromValues[(-index) - 1];
                startY = toValues[lower];
                endY = toValues[(-index) - 1];
            }
            // The fraction is clamped to [0, 1] and forced to 0 when two adjacent entries share an
            // x, which avoids a division by zero.
            return (((endY - startY) * Math.max(0.0f, Math.min(1.0f, startX == endX ? 0.0f : (absValue - startX) / (endX - startX)))) + startY) * sign;
        }
        // Beyond the table: extrapolate linearly from the last entry
        float lastX = fromValues[fromValues.length - 1];
        float lastY = toValues[fromValues.length - 1];
        // A zero last x leaves the slope undefined, so the result is 0.
        if (lastX == 0.0f) {
            return 0.0f;
        }
        return (lastY / lastX) * value;
    }

    public float getScale(float value) {
        return 1.0f;
    }

    /**
     * Scores one side at a given inset using three bands measured inward from the side along
     * normal. The outer band covers offsets inset+1..inset+6, reference covers inset+13..inset+22,
     * and inner covers inset+13..inset+34, so inner contains reference. colorDelta is the L1
     * distance between the mean colors of the outer and reference bands. Each rule that fires adds
     * its name to the label, joined with '+' (for example "dLabHigh+outerHighAbs"), or the label
     * is "ok" when none fire. "innerEmpty" is recorded but is not one of isArtifact's conditions.
     */
    public static final SideResult evaluateSide(ArtifactDetector detector, byte[] edgeBytes, Point start, Point end, Point normal, Object context, byte[] labBytes, int inset) {
        int outerOffset = inset + 1;
        double outerFraction = sampleDarkFraction(detector, edgeBytes, start, end, normal, outerOffset, 6);
        int innerOffset = inset + 13;
        double referenceFraction = sampleDarkFraction(detector, edgeBytes, start, end, normal, innerOffset, 10);
        double innerFraction = sampleDarkFraction(detector, edgeBytes, start, end, normal, innerOffset, 22);
        double[] outerColor = sampleMeanColor(labBytes, start, end, normal, outerOffset, 6);
        double[] innerColor = sampleMeanColor(labBytes, start, end, normal, innerOffset, 10);
        double colorDelta = Math.abs(outerColor[0] - innerColor[0]) + Math.abs(outerColor[1] - innerColor[1]) + Math.abs(outerColor[2] - innerColor[2]);
        ArrayList reasons = new ArrayList(4);
        if (innerFraction < 0.018d) {
            reasons.add("innerEmpty");
        }
        if (colorDelta >= 18.0d) {
            reasons.add("dLabHigh");
        }
        if (outerFraction >= 0.018d) {
            reasons.add("outerHighAbs");
        }
        // Requiring a small positive reference stops an empty reference band (0 * 2.3 = 0) from
        // flagging every outer value.
        if (referenceFraction > 1.0E-6d && outerFraction >= 2.3d * referenceFraction) {
            reasons.add("outer>ref*x");
        }
        if (reasons.isEmpty()) {
            reasons.add("ok");
        }
        return new SideResult(outerFraction, referenceFraction, innerFraction, colorDelta, String.join("+", reasons));
    }

    /**
     * Averages the three byte channels, read as 0..255, over 64 evenly spaced points along the
     * full side (t from 0 to 1, with no end margin), each at depth layers from offset to
     * offset+depth-1 along normal. Pixel (px, py) sits at byte ((py * 1024) + px) * 3, so the
     * buffer is read as rows of 1024 pixels, and points outside 0..1023 are skipped. With no
     * in-bounds point the result is {0, 0, 0}.
     */
    public static double[] sampleMeanColor(byte[] labBytes, Point start, Point end, Point normal, int offset, int depth) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        long sumL = 0;
        long sumA = 0;
        long sumB = 0;
        int count = 0;
        for (int step = 0; step < 64; step++) {
            double t = step / 63.0d;
            double baseX = (t * dx) + start.x;
            double baseY = (t * dy) + start.y;
            for (int layer = 0; layer < depth; layer++) {
                int px = roundToInt((normal.x * (layer + offset)) + baseX);
                int py = roundToInt((normal.y * (layer + offset)) + baseY);
                if (px >= 0 && px < 1024 && py >= 0 && py < 1024) {
                    int pixel = ((py * 1024) + px) * 3;
                    sumL += labBytes[pixel] & 255;
                    sumA += labBytes[pixel + 1] & 255;
                    sumB += labBytes[pixel + 2] & 255;
                    count++;
                }
            }
        }
        return count == 0 ? new double[]{0.0d, 0.0d, 0.0d} : new double[]{sumL / (double) count, sumA / (double) count, sumB / (double) count};
    }

    /**
     * Returns the share of in-bounds sample points whose edge byte is nonzero, taking 64 points
     * along the side and depth layers inward from offset. Sides shorter than 1 pixel, and sides
     * with no in-bounds point, give 0. With depth 6 up to 384 points are counted, so the 0.018
     * threshold in evaluateSide is reached at 7 hits out of 384.
     */
    public static double sampleDarkFraction(ArtifactDetector detector, byte[] edgeBytes, Point start, Point end, Point normal, int offset, int depth) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        if (Math.hypot(dx, dy) < 1.0d) {
            return 0.0d;
        }
        // Skip a margin at both ends of the edge
        double margin = kotlin.ranges.RangesKt.coerceIn(0.05d, 0.0d, 0.49d);
        int total = 0;
        int hits = 0;
        for (int step = 0; step < 64; step++) {
            // t runs from 0.05 at step 0 to 0.95 at step 63, so the 5% of the side next to each
            // corner is never sampled.
            double t = (step / 63.0d) * (1.0d - (2 * margin)) + margin;
            double baseX = (t * dx) + start.x;
            double baseY = (t * dy) + start.y;
            for (int layer = 0; layer < depth; layer++) {
                int px = roundToInt((normal.x * (layer + offset)) + baseX);
                int py = roundToInt((normal.y * (layer + offset)) + baseY);
                if (px >= 0 && px < 1024 && py >= 0 && py < 1024) {
                    total++;
                    if ((edgeBytes[(py * 1024) + px] & 255) != 0) {
                        hits++;
                    }
                }
            }
        }
        if (total == 0) {
            return 0.0d;
        }
        return (double) hits / total;
    }

    /**
     * True when any of evaluateSide's rules dLabHigh, outerHighAbs or outer>ref*x holds.
     * innerFraction is not checked here; the caller tests it separately before and during the
     * inset search.
     */
    public static boolean isArtifact(SideResult sideResult, Object evalContext) {
        return sideResult.colorDelta >= 18.0d || sideResult.outerFraction >= 0.018d || (sideResult.referenceFraction > 1.0E-6d && sideResult.outerFraction >= sideResult.referenceFraction * 2.3d);
    }

    /**
     * Returns the unit perpendicular of start->end that points toward center. The candidate (-dy,
     * dx)/length is negated when a 6-pixel step from the side's midpoint along it ends farther
     * from center. The length is floored at 1e-9, so a zero-length side does not divide by zero.
     * Every band offset and side-line shift in this class therefore moves toward the center.
     */
    public static Point outwardNormal(Point start, Point end, Point center) {
        double dx = end.x - start.x;
        double negDy = -(end.y - start.y);
        double length = Math.hypot(negDy, dx);
        if (length < 1.0E-9d) {
            length = 1.0E-9d;
        }
        double nx = negDy / length;
        double ny = dx / length;
        double midX = (start.x + end.x) * 0.5d;
        double midY = (start.y + end.y) * 0.5d;
        // Flip the normal if it points toward the center
        if (Math.hypot((nx * 6.0d) + midX - center.x, (6.0d * ny) + midY - center.y) > Math.hypot(midX - center.x, midY - center.y)) {
            return new Point(-nx, -ny);
        }
        return new Point(nx, ny);
    }

    /**
     * Returns new corners in top-left, top-right, bottom-right, bottom-left order together with
     * each side's inset, whatever order srcQuad used. It returns srcQuad itself with insets {0, 0,
     * 0, 0} in four cases: an empty image, a quad that is not 8 ints, parallel adjacent side
     * lines, or a result with under 35% of the original area.
     */
    public static DetectionResult detectArtifacts(ArtifactDetector detector, Mat gray, int[] srcQuad) {
        // The thresholds are constants; the context carries nothing.
        Object evalContext = new Object();
        if (gray.empty() || srcQuad.length != 8) {
            return new DetectionResult(srcQuad, new int[]{0, 0, 0, 0}, null);
        }
        Mat grayU8 = new Mat();
        if (gray.channels() == 1) {
            gray.copyTo(grayU8);
        } else {
            Imgproc.cvtColor(gray, grayU8, gray.channels() == 4 ? 10 : 6);
        }
        Mat gx = new Mat();
        Mat gy = new Mat();
        // Sobel output is 16-bit signed so that negative gradients survive. convertScaleAbs folds
        // them to 8-bit absolute values, and their sum approximates the gradient magnitude,
        // saturating at 255.
        Imgproc.Sobel(grayU8, gx, org.opencv.core.CvType.CV_16S, 1, 0);
        Imgproc.Sobel(grayU8, gy, org.opencv.core.CvType.CV_16S, 0, 1);
        Mat absGx = new Mat();
        Mat absGy = new Mat();
        Core.convertScaleAbs(gx, absGx);
        Core.convertScaleAbs(gy, absGy);
        gx.release();
        gy.release();
        grayU8.release();
        Mat mag = new Mat();
        Core.add(absGx, absGy, mag);
        absGx.release();
        absGy.release();
        Mat edges = new Mat();
        // Pixels with magnitude above 30 become 255 and the rest become 0, which is what the
        // nonzero test in sampleDarkFraction reads.
        Imgproc.threshold(mag, edges, 30.0d, 255.0d, Imgproc.THRESH_BINARY);
        mag.release();
        Imgproc.morphologyEx(edges, edges, 2, Imgproc.getStructuringElement(0, new org.opencv.core.Size(3.0d, 3.0d)));
        int pixelCount = edges.cols() * edges.rows();
        // One byte per pixel in row-major order; the samplers index it as rows of 1024 bytes.
        byte[] edgeBytes = new byte[pixelCount];
        edges.get(0, 0, edgeBytes);
        edges.release();
        Mat srgb = new Mat();
        if (gray.channels() == 4) {
            Imgproc.cvtColor(gray, srgb, 1);
        } else if (gray.channels() == 1) {
            Imgproc.cvtColor(gray, srgb, Imgproc.COLOR_GRAY2BGR);
        } else {
            gray.copyTo(srgb);
        }
        Mat lab = new Mat();
        Imgproc.cvtColor(srgb, lab, 44);
        srgb.release();
        // Three bytes per pixel, which sampleMeanColor reads as consecutive channels.
        byte[] labBytes = new byte[pixelCount * 3];
        lab.get(0, 0, labBytes);
        lab.release();
        int[] sidesRaw = srcQuad;
        Point[] orderedCorners = new Point[4];
        Point[] poly = {new Point(sidesRaw[0], sidesRaw[1]), new Point(sidesRaw[2], sidesRaw[3]), new Point(sidesRaw[4], sidesRaw[5]), new Point(sidesRaw[6], sidesRaw[7])};
        java.util.Comparator<Point> yAsc = java.util.Comparator.comparingDouble(p -> p.y);
        Point[] sortedCorners = Arrays.copyOf(poly, 4);
        // Sorting by y puts the two upper corners first, and each pair is then sorted by x.
        // Example: (10,12), (300,8), (305,290), (8,295) gives top [(10,12), (300,8)] and bottom
        // [(8,295), (305,290)], so orderedCorners becomes (10,12), (300,8), (305,290), (8,295).
        Arrays.sort(sortedCorners, yAsc);
        List cornerList = Arrays.asList(sortedCorners);
        List topCorners = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.take((List<Point>) cornerList, 2), java.util.Comparator.comparingDouble((Point p) -> p.x));
        List bottomCorners = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.takeLast((List<Point>) cornerList, 2), java.util.Comparator.comparingDouble((Point p) -> p.x));
        orderedCorners[0] = (Point) topCorners.get(0);
        orderedCorners[1] = (Point) topCorners.get(1);
        Point firstBottom = (Point) bottomCorners.get(0);
        // The bottom corner with the larger x goes to index 2, so consecutive indices walk the
        // perimeter and side i runs from corner i to corner i+1.
        orderedCorners[2] = (Point) bottomCorners.get(1);
        orderedCorners[3] = firstBottom;
        ArrayList xs = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            xs.add(Double.valueOf(orderedCorners[i].x));
        }
        double centerX = kotlin.collections.CollectionsKt.averageOfDouble(xs);
        ArrayList ys = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            ys.add(Double.valueOf(orderedCorners[i].y));
        }
        double centerY = kotlin.collections.CollectionsKt.averageOfDouble(ys);
        // The center is the mean of the four corners and orients every side normal.
        Point center = new Point(centerX, centerY);
        double[] edgeScores = new double[4];
        for (int i = 0; i < 4; i++) {
            edgeScores[i] = 0.0d;
        }
        ArrayList sides = new ArrayList(4);
        String[] sideNames = {"TOP", "RIGHT", "BOTTOM", "LEFT"};
        for (int side = 0; side < 4; side++) {
            Point corner = orderedCorners[side];
            Point nextCorner = orderedCorners[(side + 1) % 4];
            Point normal = outwardNormal(corner, nextCorner, center);
            Integer zero = 0;
            // Inset 0 gives the baseline scores, which are kept as the before result of every
            // side.
            SideResult referenceResult = evaluateSide(detector, edgeBytes, corner, nextCorner, normal, evalContext, labBytes, 0);
            String referenceLabel = referenceResult.label;
            kotlin.Triple outcome;
            // The labeled block lets the inset search leave through break search once outcome is
            // set. outcome holds the chosen inset, the inset-0 result, and the final result with a
            // status suffix.
            search: {
                // Edge content just inside an unmoved side stops the search with inset 0.
                if (referenceResult.innerFraction >= 0.018d) {
                    outcome = new kotlin.Triple(zero, referenceResult, SideResult.withLabel(referenceResult, referenceLabel.concat(" | STOP(inner has content)")));
                } else if (isArtifact(referenceResult, evalContext)) {
                    // Move the edge inward in steps of 2 until the artifact disappears
                    SideResult insetResult = referenceResult;
                    int nextInset = 2;
                    int clean = 0;
                    // Tries insets 2, 4, 6 and 8. clean keeps the last inset tried that still
                    // showed an artifact without inner content. So inner content at 6 after
                    // artifacts at 2 and 4 yields inset 4, a clean result at 4 yields 4, and
                    // artifacts at all four insets yield 8 with MAX-INSET.
                    while (nextInset <= 8) {
                        int currentInset = nextInset;
                        insetResult = evaluateSide(detector, edgeBytes, corner, nextCorner, normal, evalContext, labBytes, currentInset);
                        String label = insetResult.label;
                        if (insetResult.innerFraction >= 0.018d) {
                            outcome = new kotlin.Triple(Integer.valueOf(clean), referenceResult, SideResult.withLabel(insetResult, label.concat(" | STOP(inner became content)")));
                            break search;
                        }
                        if (!isArtifact(insetResult, evalContext)) {
                            outcome = new kotlin.Triple(Integer.valueOf(currentInset), referenceResult, SideResult.withLabel(insetResult, label.concat(" | OK(artifact removed)")));
                            break search;
                        }
                        nextInset = currentInset + 2;
                        clean = currentInset;
                    }
                    outcome = new kotlin.Triple(Integer.valueOf(clean), referenceResult, SideResult.withLabel(insetResult, insetResult.label.concat(" | MAX-INSET")));
                } else {
                    outcome = new kotlin.Triple(zero, referenceResult, SideResult.withLabel(referenceResult, referenceLabel.concat(" | NO-ARTIFACT")));
                }
            }
            int inset = ((Number) outcome.getFirst()).intValue();
            SideResult before = (SideResult) outcome.getSecond();
            SideResult after = (SideResult) outcome.getThird();
            // Stored as a double because it is subtracted from the line offset below.
            edgeScores[side] = inset;
            sides.add(new SideReport(sideNames[side], inset, before, after));
        }
        Line2D[] lines = new Line2D[4];
        for (int i = 0; i < 4; i++) {
            lines[i] = new Line2D(0.0d, 0.0d, 0.0d);
        }
        for (int side = 0; side < 4; side++) {
            Point sideNormal = outwardNormal(orderedCorners[side], orderedCorners[(side + 1) % 4], center);
            // (a, b) is the unit normal and c = -(n·corner) - inset, so the line satisfies n·x =
            // n·corner + inset: the side has moved inset pixels toward the center. Example: a top
            // side through y = 10 with normal (0, 1) and inset 4 becomes y = 14.
            lines[side] = new Line2D(sideNormal.x, sideNormal.y, -((orderedCorners[side].x * sideNormal.x) + (orderedCorners[side].y * sideNormal.y)) - edgeScores[side]);
        }
        Point[] cornersRemoved = new Point[4];
        for (int i = 0; i < 4; i++) {
            cornersRemoved[i] = new Point(0.0d, 0.0d);
        }
        // Each new corner is the intersection of the previous and the current side line
        for (int ci = 0; ci < 4; ci++) {
            Line2D previous = lines[(ci + 3) % 4];
            Line2D current = lines[ci];
            double determinant = (previous.a * current.b) - (current.a * previous.b);
            // Cramer's rule on a1x + b1y = -c1 and a2x + b2y = -c2. A determinant under 1e-9 means
            // the two side lines are parallel.
            Point intersection = Math.abs(determinant) < 1.0E-9d ? null : new Point(((previous.b * current.c) - (current.b * previous.c)) / determinant, ((current.a * previous.c) - (previous.a * current.c)) / determinant);
            if (intersection == null) {
                return new DetectionResult(srcQuad, new int[]{0, 0, 0, 0}, null);
            }
            // Corners are clamped to 0..1023, the same coordinate range the samplers index.
            cornersRemoved[ci] = new Point(kotlin.ranges.RangesKt.coerceIn(intersection.x, 0.0d, 1023.0d), kotlin.ranges.RangesKt.coerceIn(intersection.y, 0.0d, 1023.0d));
        }
        double originalArea = polygonArea(orderedCorners);
        // Clamping can shrink the quad, and below 35% of the original area the refinement is
        // dropped. Example: a 400 x 400 quad (area 160000) is rejected if the new one falls under
        // 56000.
        if (polygonArea(cornersRemoved) < originalArea * 0.35d) {
            return new DetectionResult(srcQuad, new int[]{0, 0, 0, 0}, null);
        }
        int[] outCorners = {roundToInt(cornersRemoved[0].x), roundToInt(cornersRemoved[0].y), roundToInt(cornersRemoved[1].x), roundToInt(cornersRemoved[1].y), roundToInt(cornersRemoved[2].x), roundToInt(cornersRemoved[2].y), roundToInt(cornersRemoved[3].x), roundToInt(cornersRemoved[3].y)};
        int[] edgeScoresInt = {roundToInt(edgeScores[0]), roundToInt(edgeScores[1]), roundToInt(edgeScores[2]), roundToInt(edgeScores[3])};
        return new DetectionResult(outCorners, edgeScoresInt, null);
    }

    /**
     * Applies the shoelace formula to exactly four points, so the corners must be in perimeter
     * order. The absolute value makes the winding direction irrelevant.
     */
    public static double polygonArea(Point[] points) {
        double sum = 0.0d;
        for (int i = 0; i < 4; i++) {
            int next = (i + 1) % 4;
            sum += (points[i].x * points[next].y) - (points[next].x * points[i].y);
        }
        return Math.abs(sum) * 0.5d;
    }

    /** Kotlin's roundToInt (NaN cannot occur: the inputs are finite pixel coordinates). */
    private static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    /** The scores of one side at one inset and the label of the rules that fired. */
    public static final class SideResult {
        /**
         * Share of edge pixels in the band just inside the side, at offsets inset+1 to inset+6.
         */
        public final double outerFraction;
        /**
         * Same share for offsets inset+13 to inset+22.
         */
        public final double referenceFraction;
        /**
         * Same share for offsets inset+13 to inset+34; at 0.018 or more the inset search stops.
         */
        public final double innerFraction;
        /**
         * L1 distance between the mean channel values of the outer and reference bands.
         */
        public final double colorDelta;
        public final String label;

        public SideResult(double outerFraction, double referenceFraction, double innerFraction, double colorDelta, String label) {
            this.outerFraction = outerFraction;
            this.referenceFraction = referenceFraction;
            this.innerFraction = innerFraction;
            this.colorDelta = colorDelta;
            this.label = label;
        }

        /**
         * Copies all scores and replaces only the label, which is how the search status gets
         * appended.
         */
        public static SideResult withLabel(SideResult result, String label) {
            return new SideResult(result.outerFraction, result.referenceFraction, result.innerFraction, result.colorDelta, label);
        }
    }

    /** One side's outcome (name, chosen inset, scores before and after). */
    public static final class SideReport {
        public final String name;
        /**
         * Inset in pixels chosen for this side: 0, 2, 4, 6 or 8.
         */
        public final int inset;
        public final SideResult before;
        /**
         * Result of the last inset evaluated, carrying its status suffix.
         */
        public final SideResult after;

        public SideReport(String name, int inset, SideResult before, SideResult after) {
            this.name = name;
            this.inset = inset;
            this.before = before;
            this.after = after;
        }
    }

    /** A side line a*x + b*y + c = 0. */
    public static final class Line2D {
        /**
         * In lines built from a side normal, (a, b) is a unit vector, so a*x + b*y + c is a signed
         * distance in pixels.
         */
        public final double a;
        public final double b;
        public final double c;

        public Line2D(double a, double b, double c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** The moved quad (8 ints), the inset of each side, and an optional report. */
    public static final class DetectionResult {
        /**
         * Eight ints x0, y0 … x3, y3. They are in top-left, top-right, bottom-right, bottom-left
         * order when refined, or srcQuad as given on fallback.
         */
        public final int[] points;
        /**
         * Per-side insets in TOP, RIGHT, BOTTOM, LEFT order.
         */
        public final int[] insets;
        public final List report;

        public DetectionResult(int[] points, int[] insets, List report) {
            this.points = points;
            this.insets = insets;
            this.report = report;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
