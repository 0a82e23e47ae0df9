package unnamed;
import org.opencv.core.Point;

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
import org.opencv.imgproc.Imgproc;

public class ArtifactDetector implements EngineFactory, ItemFilter, AsciiMarshaller, SecurityInfo, ConnectionSecurity, PriorityAccessor, InitializeService, ScaleConverter, PrefetchOperationCallbackBoundaryInterface {
    public final int type;

    public ArtifactDetector(SSLSession session) {
        this.type = 14;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate localCertificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate peerCertificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            SecurityLogging.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
        }
    }

    public ArtifactDetector(int type) {
        this.type = type;
    }

    public ArtifactDetector() {
        this.type = 20;
        Registry registry = Registries.DEFAULT;
        State state = State.INITIAL;
    }

    public ArtifactDetector(ScreenHost host, androidx.fragment.app.z fragmentPart) {
        this.type = 17;
    }

    public ArtifactDetector(Router router) {
        this.type = 27;
    }

    /**
     * Piecewise-linear lookup of |value| in the ascending table fromValues, mapped to toValues,
     * with the sign of value put back on the result. Example with from {1,2} and to {10,30}: 1.5
     * gives 20 and -1.5 gives -20.
     */
    public static final float interpolate(float value, float[] fromValues, float[] toValues) {
        float absValue = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(fromValues, absValue);
        if (index >= 0) {
            return toValues[index] * sign;
        }
        // binarySearch returned -(insertionPoint)-1, so lower is the index of the last entry below
        // absValue. It is -1 when absValue lies below the first entry.
        int lower = (-index) - 2;
        if (lower < fromValues.length - 1) {
            float startX;
            float endX;
            float startY;
            float endY;
            // Below the first entry the segment runs from the origin (0,0) to the first table
            // point.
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
            // The fraction is clamped to 0..1, and equal endpoints give 0 instead of dividing by
            // zero.
            return (((endY - startY) * Math.max(0.0f, Math.min(1.0f, startX == endX ? 0.0f : (absValue - startX) / (endX - startX)))) + startY) * sign;
        }
        // Beyond the table: extrapolate linearly from the last entry
        float lastX = fromValues[fromValues.length - 1];
        float lastY = toValues[fromValues.length - 1];
        // A zero last x would give a slope of zero over zero, so the result is forced to 0.
        if (lastX == 0.0f) {
            return 0.0f;
        }
        // Uses the signed value, so the sign carries through without another multiply.
        return (lastY / lastX) * value;
    }

    public float getScale(float value) {
        return 1.0f;
    }

    public static BoundedBuffer newBoundedBuffer(int size) {
        // Keeps the size between 4096 and 1048576, so a size of 100 becomes 4096 and 2,000,000
        // becomes 1048576.
        int clampedSize = Math.min(1048576, Math.max(4096, size));
        return new BoundedBuffer(clampedSize, new BufferStore());
    }

    /**
     * Backoff starts at 1 s and grows by a factor of 1.6, with ±20% jitter, up to a 120 s cap.
     */
    public static BackoffPolicy newBackoffPolicy() {
        BackoffPolicy policy = new BackoffPolicy();
        policy.random = new Random();
        policy.maxBackoffNanos = 120000000000L;
        policy.multiplier = 1.6;
        policy.jitter = 0.2;
        policy.initialBackoffNanos = 1000000000L;
        return policy;
    }

    /**
     * Scores one side of the quad using three sampling bands along its outward normal. The outer
     * band covers 6 px starting at inset+1, and the reference and inner bands start at inset+13
     * and cover 10 and 22 px. The result label joins every rule that fired with "+", or is "ok"
     * when none did.
     */
    public static final SideResult evaluateSide(ArtifactDetector detector, byte[] edgeBytes, Point start, Point end, Point normal, EvalContext context, byte[] labBytes, int inset) {
        int outerOffset = inset + 1;
        double outerFraction = sampleDarkFraction(detector, edgeBytes, start, end, normal, outerOffset, 6);
        int innerOffset = inset + 13;
        double referenceFraction = sampleDarkFraction(detector, edgeBytes, start, end, normal, innerOffset, 10);
        double innerFraction = sampleDarkFraction(detector, edgeBytes, start, end, normal, innerOffset, 22);
        double[] outerColor = sampleMeanColor(labBytes, start, end, normal, outerOffset, 6);
        double[] innerColor = sampleMeanColor(labBytes, start, end, normal, innerOffset, 10);
        // The L1 distance between the mean Lab colours of the outer and reference bands.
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
        // The 1e-6 floor on the reference keeps a near-empty reference from flagging any outer
        // noise. Example: ref 0.01 flags once outer reaches 0.023.
        if (referenceFraction > 1.0E-6d && outerFraction >= 2.3d * referenceFraction) {
            reasons.add("outer>ref*x");
        }
        if (reasons.isEmpty()) {
            reasons.add("ok");
        }
        return new SideResult(outerFraction, referenceFraction, innerFraction, colorDelta, CollectionUtil.joinToString(reasons, "+", null, null, 0, null, 62));
    }

    /**
     * Mean Lab colour over 64 points along the side times depth layers. It assumes a 1024×1024
     * image with 3 interleaved bytes per pixel, and returns zeros when no sample falls inside the
     * image.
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
                int px = MathUtil2.roundToInt((normal.x * (layer + offset)) + baseX);
                int py = MathUtil2.roundToInt((normal.y * (layer + offset)) + baseY);
                if (px >= 0 && px < 1024 && py >= 0 && py < 1024) {
                    int pixel = ((py * 1024) + px) * 3;
                    // Masking with 255 reads each channel as unsigned 0..255.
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
     * Fraction of in-image samples whose edge byte is non-zero. Sides shorter than 1 px and sides
     * with no in-image samples both return 0.
     */
    public static double sampleDarkFraction(ArtifactDetector detector, byte[] edgeBytes, Point start, Point end, Point normal, int offset, int depth) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        if (Math.hypot(dx, dy) < 1.0d) {
            return 0.0d;
        }
        // Skip a margin at both ends of the edge
        double margin = RangeUtil.coerceIn(0.05d, 0.0d, 0.49d);
        int total = 0;
        int hits = 0;
        for (int step = 0; step < 64; step++) {
            // Maps step 0..63 onto t in 0.05..0.95, so the corners, where neighbouring sides meet,
            // are not sampled.
            double t = (step / 63.0d) * (1.0d - (2 * margin)) + margin;
            double baseX = (t * dx) + start.x;
            double baseY = (t * dy) + start.y;
            for (int layer = 0; layer < depth; layer++) {
                int px = MathUtil2.roundToInt((normal.x * (layer + offset)) + baseX);
                int py = MathUtil2.roundToInt((normal.y * (layer + offset)) + baseY);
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
     * Deletes beforeLength and afterLength units around a collapsed cursor, widened to whole
     * EmojiMarkerSpans. It returns true only when at least one such span was in range and the
     * delete happened. Without a span nothing is deleted, and false is returned.
     */
    public static boolean deleteSurroundingText(BatchEditor connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Applies only to a caret; a non-empty selection is left alone.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Walk back over code points, rejecting unpaired surrogates
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    backward: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidBackward: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break backward;
                                    }
                                    // Running off the start of the text counts as done, unless a
                                    // low surrogate is still waiting for its high half.
                                    if (--selectionStart < 0) {
                                        if (pendingLow) {
                                            break invalidBackward;
                                        }
                                        selectionStart = 0;
                                        break backward;
                                    }
                                    char current = editable.charAt(selectionStart);
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(current)) {
                                            break invalidBackward;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(current)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(current)) {
                                        break invalidBackward;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        // Reached only through invalidBackward; -1 marks the range as invalid.
                        selectionStart = -1;
                    }
                    // Walk forward over code points, rejecting unpaired surrogates
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    forward: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidForward: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break forward;
                                    }
                                    // Reaching the end of the text with a high surrogate still
                                    // unpaired is invalid.
                                    if (selectionEnd >= end) {
                                        if (pendingHigh) {
                                            break invalidForward;
                                        }
                                        break forward;
                                    }
                                    char current = editable.charAt(selectionEnd);
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(current)) {
                                            break invalidForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(current)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(current)) {
                                        break invalidForward;
                                    }
                                    // The index moves past the high surrogate before its pair is
                                    // checked, so a valid pair advances it by 2 in total.
                                    selectionEnd++;
                                    pendingHigh = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // In char mode the range is just clamped to the text bounds.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                EmojiMarkerSpan[] spans = editable.getSpans(selectionStart, end, EmojiMarkerSpan.class);
                if (spans != null && spans.length > 0) {
                    // Widen the range so whole spans are removed
                    for (EmojiMarkerSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Span bounds can be -1 when a span is detached, so the range is clamped again
                    // before the delete.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same thresholds as evaluateSide except the innerEmpty rule, so emptiness inside the side
     * does not count as an artifact.
     */
    public static boolean isArtifact(SideResult sideResult, EvalContext evalContext) {
        return sideResult.colorDelta >= 18.0d || sideResult.outerFraction >= 0.018d || (sideResult.referenceFraction > 1.0E-6d && sideResult.outerFraction >= sideResult.referenceFraction * 2.3d);
    }

    /**
     * Unit normal to start→end that points away from center. A degenerate side has its length
     * floored at 1e-9 to avoid dividing by zero.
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
     * Takes a quad of 8 ints (x,y per corner) on a 1024×1024 image and moves each side inward past
     * border artifacts. On bad input, parallel sides, or a result under 35% of the original area
     * it returns srcQuad unchanged with zero insets.
     */
    public static DetectionResult detectArtifacts(ArtifactDetector detector, Mat gray, int[] srcQuad) {
        EvalContext evalContext = new EvalContext();
        if (gray.i() || srcQuad.length != 8) {
            return new DetectionResult(srcQuad, new int[]{0, 0, 0, 0}, null);
        }
        Mat grayU8 = new Mat();
        if (gray.a() == 1) {
            gray.f(grayU8);
        } else {
            Imgproc.e(gray, grayU8, gray.a() == 4 ? 10 : 6);
        }
        Mat gx = new Mat();
        Mat gy = new Mat();
        Imgproc.b(grayU8, gx, 1, 0);
        Imgproc.b(grayU8, gy, 0, 1);
        Mat absGx = new Mat();
        Mat absGy = new Mat();
        Core.d(gx, absGx);
        Core.d(gy, absGy);
        gx.r();
        gy.r();
        grayU8.r();
        Mat mag = new Mat();
        Core.a(absGx, absGy, mag);
        absGx.r();
        absGy.r();
        Mat edges = new Mat();
        Imgproc.r(mag, edges, 30.0d);
        mag.r();
        Imgproc.o(2, edges, edges, Imgproc.l(0, new Size2(3.0d, 3.0d)));
        int pixelCount = edges.d() * edges.s();
        byte[] edgeBytes = new byte[pixelCount];
        edges.j(edgeBytes);
        edges.r();
        Mat srgb = new Mat();
        if (gray.a() == 4) {
            Imgproc.e(gray, srgb, 1);
        } else {
            gray.f(srgb);
        }
        Mat lab = new Mat();
        Imgproc.e(srgb, lab, 44);
        srgb.r();
        byte[] labBytes = new byte[pixelCount * 3];
        lab.j(labBytes);
        lab.r();
        int[] sidesRaw = srcQuad;
        Point[] poly2 = new Point[4];
        // Corners are reordered top-left, top-right, bottom-right, bottom-left by their y then x,
        // so the side names below line up.
        Point[] poly = {new Point(sidesRaw[0], sidesRaw[1]), new Point(sidesRaw[2], sidesRaw[3]), new Point(sidesRaw[4], sidesRaw[5]), new Point(sidesRaw[6], sidesRaw[7])};
        ComparatorWrapper yAsc = new ComparatorWrapper(new PointComparators(23), 0);
        Point[] sortedCorners = Arrays.copyOf(poly, 4);
        ArrayUtil.sortWith(sortedCorners, yAsc);
        List cornerList = Arrays.asList(sortedCorners);
        List topCorners = CollectionUtil.sortedWith((Iterable) CollectionUtil.take((Iterable) cornerList, 2), new PointComparators(24));
        List bottomCorners = CollectionUtil.sortedWith((Iterable) CollectionUtil.takeLast(2, cornerList), new PointComparators(25));
        poly2[0] = (Point) topCorners.get(0);
        poly2[1] = (Point) topCorners.get(1);
        Point firstBottom = (Point) bottomCorners.get(0);
        poly2[2] = (Point) bottomCorners.get(1);
        // The bottom pair is stored swapped so the corners go round the polygon in order.
        poly2[3] = firstBottom;
        ArrayList xs = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            xs.add(Double.valueOf(poly2[i].x));
        }
        double centerX = CollectionUtil.average(xs);
        ArrayList ys = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            ys.add(Double.valueOf(poly2[i].y));
        }
        double centerY = CollectionUtil.average(ys);
        Point center = new Point(centerX, centerY);
        double[] edgeScores = new double[4];
        for (int i = 0; i < 4; i++) {
            edgeScores[i] = 0.0d;
        }
        ArrayList sides = new ArrayList(4);
        String[] sideNames = {"TOP", "RIGHT", "BOTTOM", "LEFT"};
        for (int side = 0; side < 4; side++) {
            Point corner = poly2[side];
            Point nextCorner = poly2[(side + 1) % 4];
            Point normal = outwardNormal(corner, nextCorner, center);
            Integer zero = 0;
            SideResult referenceResult = evaluateSide(detector, edgeBytes, corner, nextCorner, normal, evalContext, labBytes, 0);
            String referenceLabel = referenceResult.label;
            ScrollMetrics outcome;
            search: {
                // Content just inside the side means the border is real, so the side is not moved.
                if (referenceResult.innerFraction >= 0.018d) {
                    outcome = new ScrollMetrics(zero, referenceResult, SideResult.withLabel(referenceResult, referenceLabel.concat(" | STOP(inner has content)")));
                } else if (isArtifact(referenceResult, evalContext)) {
                    // Move the edge inward in steps of 2 until the artifact disappears
                    SideResult insetResult = referenceResult;
                    int nextInset = 2;
                    int clean = 0;
                    // Tries insets 2, 4, 6 and 8. If content appears, the last inset that did not
                    // reach it is kept. If the loop exhausts, clean is 6, the last failing try
                    // before 8.
                    while (nextInset <= 8) {
                        int currentInset = nextInset;
                        insetResult = evaluateSide(detector, edgeBytes, corner, nextCorner, normal, evalContext, labBytes, currentInset);
                        String label = insetResult.label;
                        if (insetResult.innerFraction >= 0.018d) {
                            outcome = new ScrollMetrics(Integer.valueOf(clean), referenceResult, SideResult.withLabel(insetResult, label.concat(" | STOP(inner became content)")));
                            break search;
                        }
                        if (!isArtifact(insetResult, evalContext)) {
                            outcome = new ScrollMetrics(Integer.valueOf(currentInset), referenceResult, SideResult.withLabel(insetResult, label.concat(" | OK(artifact removed)")));
                            break search;
                        }
                        nextInset = currentInset + 2;
                        clean = currentInset;
                    }
                    outcome = new ScrollMetrics(Integer.valueOf(clean), referenceResult, SideResult.withLabel(insetResult, insetResult.label.concat(" | MAX-INSET")));
                } else {
                    outcome = new ScrollMetrics(zero, referenceResult, SideResult.withLabel(referenceResult, referenceLabel.concat(" | NO-ARTIFACT")));
                }
            }
            int inset = ((Number) outcome.first).intValue();
            SideResult before = (SideResult) outcome.second;
            SideResult after = (SideResult) outcome.third;
            edgeScores[side] = inset;
            sides.add(new SideReport(sideNames[side], inset, before, after));
        }
        Line2D[] lines = new Line2D[4];
        for (int i = 0; i < 4; i++) {
            lines[i] = new Line2D(0.0d, 0.0d, 0.0d);
        }
        for (int side = 0; side < 4; side++) {
            Point sideNormal = outwardNormal(poly2[side], poly2[(side + 1) % 4], center);
            // Side line in the form a·x + b·y + c = 0 with (a,b) the outward normal. Subtracting
            // the inset shifts the line inward by that many pixels.
            lines[side] = new Line2D(sideNormal.x, sideNormal.y, -((poly2[side].x * sideNormal.x) + (poly2[side].y * sideNormal.y)) - edgeScores[side]);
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
            // Cramer's rule; a near-zero determinant means the adjacent sides are parallel.
            Point intersection = Math.abs(determinant) < 1.0E-9d ? null : new Point(((previous.b * current.c) - (current.b * previous.c)) / determinant, ((current.a * previous.c) - (previous.a * current.c)) / determinant);
            if (intersection == null) {
                return new DetectionResult(srcQuad, new int[]{0, 0, 0, 0}, null);
            }
            // Corners are clamped to the 0..1023 image range.
            cornersRemoved[ci] = new Point(RangeUtil.coerceIn(intersection.x, 0.0d, 1023.0d), RangeUtil.coerceIn(intersection.y, 0.0d, 1023.0d));
        }
        double originalArea = polygonArea(poly2);
        if (polygonArea(cornersRemoved) < originalArea * 0.35d) {
            return new DetectionResult(srcQuad, new int[]{0, 0, 0, 0}, null);
        }
        int[] outCorners = {MathUtil2.roundToInt(cornersRemoved[0].x), MathUtil2.roundToInt(cornersRemoved[0].y), MathUtil2.roundToInt(cornersRemoved[1].x), MathUtil2.roundToInt(cornersRemoved[1].y), MathUtil2.roundToInt(cornersRemoved[2].x), MathUtil2.roundToInt(cornersRemoved[2].y), MathUtil2.roundToInt(cornersRemoved[3].x), MathUtil2.roundToInt(cornersRemoved[3].y)};
        int[] edgeScoresInt = {MathUtil2.roundToInt(edgeScores[0]), MathUtil2.roundToInt(edgeScores[1]), MathUtil2.roundToInt(edgeScores[2]), MathUtil2.roundToInt(edgeScores[3])};
        return new DetectionResult(outCorners, edgeScoresInt, null);
    }

    /**
     * Shoelace area of exactly 4 points; the order of the points must follow the polygon.
     */
    public static double polygonArea(Point[] points) {
        double sum = 0.0d;
        for (int i = 0; i < 4; i++) {
            int next = (i + 1) % 4;
            sum += (points[i].x * points[next].y) - (points[next].x * points[i].y);
        }
        return Math.abs(sum) * 0.5d;
    }

    @Override
    public byte[] toAsciiBytes(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getInstance(String transformation, Provider provider) {
        try {
            return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean matches(FilterEntry entry, CharSequence query) {
        switch (this.type) {
            case 6:
                return ((TitledEntry) entry).item.title.toLowerCase().contains(query.toString().toLowerCase());
            default:
                return ((TitledEntry) entry).item.title.toLowerCase().contains(query.toString().toLowerCase());
        }
    }

    @Override
    public void onFailure(int type, String message, int code) {
        if (type == 1) {
            new PrefetchNetworkException(message);
        } else {
            new PrefetchException(message);
        }
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            return;
        }
        if (result != 1) {
            CoroutineUtils.raise("Given type isn't defined.");
            return;
        }
        new PrefetchNetworkException("Duplicate prefetch request");
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public boolean isAvailable(Object provider) {
        return true;
    }

    @Override
    public int getPriority(Object provider) {
        // Higher priority when running on Android
        ClassLoader classLoader = PlatformChannelProvider.class.getClassLoader();
        // Finding the Android Application class, without initialising it, signals an Android
        // runtime.
        try {
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception unused) {
            return 3;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
    }

    @Override
    public Object parseAsciiBytes(byte[] input) {
        // Reads 3 ASCII digits, such as "404", as an int. Shorter input raises a format error.
        if (input.length >= 3) {
            int hundreds = (input[0] - 48) * 100;
            int partial = Digits.accumulate(input[1], 48, 10, hundreds);
            return input[2] - 48 + partial;
        }
        CoroutineUtils.raiseFormat("Malformed status code ".concat(new String(input, Charsets.DEFAULT)));
        int i = 6 | 0;
        return null;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
