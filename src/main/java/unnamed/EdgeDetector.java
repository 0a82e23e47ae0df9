/*
 * Locates a document's four corners in an 8-bit RGBA OpenCV image with an edge network behind an
 * EdgeBackend, and returns them as points in 0..1 coordinates. The constructor picks the backend
 * once, and runEdgeNetwork is the only way into it: it turns a 256x256 RGBA Mat into an 8-bit edge
 * mask, using the shared inputBuffer. detectCorners runs the network on the whole image and on
 * four overlapping tiles and intersects the two masks. NativeScanner then finds the corners, the
 * untiled result is used when corners hug the border, and ArtifactDetector refines them.
 * detectCornersFromEdges is a lighter single pass at 256x256, and failures are logged and reported
 * as an empty list.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Log;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.scanner.NativeScanner;

import java.io.IOException;
import java.util.ArrayList;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * HED edge detection on a 256x256 network input, used to find the four corners of a document.
 */
public final class EdgeDetector implements AutoCloseable {
    private static final String TAG = "HedEdgeLiteRt";
    private static final int IMAGE_SIZE = 256;
    private static final int NUM_CHANNELS = 3;
    /**
     * Working resolution of detectCorners; corner coordinates from the native scanner live in this
     * 1024x1024 space and are divided by it to normalize.
     */
    private static final int NATIVE_IMAGE_SIZE = 1024;
    /**
     * The 1024 image splits into 2x2 tiles of this size before overlap is added.
     */
    private static final int TILE_SIZE_PX = 512;
    private static final int DEFAULT_TILE_OVERLAP_PX = 4;
    /**
     * Only the larger of the two overlaps is used, so each tile grows by 64 px on its inner sides.
     */
    private static final int MIN_TILE_OVERLAP_PX = 64;
    private static final int STRICT_DILATION_SIZE_V2 = 4;
    /**
     * Both feed the dilation kernel: max(4, 6) = 6, raised to 7 so the kernel is odd.
     */
    private static final int STRICT_DILATION_SIZE_V1 = 6;
    private static final int EDGE_MASK_DILATION_PX = 3;
    /**
     * Masks hold 0..255 edge strength; values above 128 (a network output of about 0.5) become
     * 255, the rest 0.
     */
    private static final double EDGE_NOISE_CUTOFF = 128.0;
    private static final double CORNER_STABILITY_JUMP_THRESHOLD_PX = 20.0;
    /**
     * A coordinate at most 15 px from an edge of the 1024 image counts as on the border; 1008 is
     * 1024 - 16.
     */
    private static final int MIN_VALID_CORNER_COORDINATE = 15;
    private static final int MAX_VALID_CORNER_COORDINATE = 1008;

    public final ModuleAppConfig config;
    public final EdgeBackend backend;
    /**
     * Network input of 256*256*3 = 196608 floats, overwritten by every runEdgeNetwork call.
     */
    public final float[] inputBuffer;
    /**
     * One-element flag array handed to backend.run on each call; nothing in this class reads it.
     */
    public final boolean[] configChanged;

    public EdgeDetector(ModuleAppConfig config) throws IOException {
        this.config = config;
        this.inputBuffer = new float[IMAGE_SIZE * IMAGE_SIZE * NUM_CHANNELS];
        this.configChanged = new boolean[1];

        // TFLite is used unless the check below finds a 64-bit process
        boolean useTfLite = true;

        // The native backend needs both native support and a 64-bit process; if is64Bit throws,
        // the error is logged and TFLite is kept.
        if (EdgeUtils.hasNativeSupport()) {
            boolean is64 = false;
            try {
                is64 = android.os.Process.is64Bit();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            if (is64) {
                useTfLite = false;
            }
        }

        if (useTfLite) {
            Log.i(TAG, "Using TensorFlow Lite Interpreter backend");
            this.backend = new TfLiteEdgeBackend(this.config);
        } else {
            this.backend = new NativeEdgeBackend(this.config);
        }
    }

    /**
     * Takes each target corner only when it lies within 20 px of the current one; otherwise keeps the current corner.
     */
    public static int[] stabilizeCorners(int[] current, int[] target) {
        // With no valid current there is nothing to compare against, so target is returned whole
        // and unclamped; an invalid target likewise returns current as is.
        if (current == null || current.length != 8) return target;
        if (target == null || target.length != 8) return current;
        int[] out = new int[8];
        for (int i = 0; i < 4; i++) {
            // Coordinates are clamped to 0..1023 for the comparison and the output; e.g. current
            // (100,100) and target (112,116) are 20 px apart, so the target is taken, while target
            // (130,100) at 30 px keeps the current corner.
            int cx = clamp(current[i * 2], 0, NATIVE_IMAGE_SIZE - 1);
            int cy = clamp(current[i * 2 + 1], 0, NATIVE_IMAGE_SIZE - 1);
            int tx = clamp(target[i * 2], 0, NATIVE_IMAGE_SIZE - 1);
            int ty = clamp(target[i * 2 + 1], 0, NATIVE_IMAGE_SIZE - 1);
            double dist = Math.hypot(tx - cx, ty - cy);
            if (dist <= CORNER_STABILITY_JUMP_THRESHOLD_PX) {
                out[i * 2] = tx;
                out[i * 2 + 1] = ty;
            } else {
                out[i * 2] = cx;
                out[i * 2 + 1] = cy;
            }
        }
        return out;
    }

    public static ArrayList detectCorners(EdgeDetector detector, Mat image, int orientationDegrees) {
        if (image.empty()) return EdgeUtils.emptyList();
        image.cols();
        image.rows();
        
        Mat rawImage = new Mat();
        // Interpolation 3 is INTER_AREA; this 1024 copy is the coordinate space for corner finding
        // and the source of the tiles.
        Imgproc.resize(image, rawImage, new Size(NATIVE_IMAGE_SIZE, NATIVE_IMAGE_SIZE), 0, 0, 3);
        
        Mat scaledHalf = null;
        Mat zeroMaskPrimary = null;
        Mat binaryMask = null;
        Mat zeroMaskFallback = null;
        Mat strictMaskPrimary = null;
        Mat strictMaskFallback = null;
        EdgeResult result = null;
        
        try {
            scaledHalf = new Mat();
            // Interpolation 1 (INTER_LINEAR) makes the 256x256 input for the whole-image pass.
            Imgproc.resize(rawImage, scaledHalf, new Size(IMAGE_SIZE, IMAGE_SIZE), 0, 0, 1);
            boolean brightCorners = CategoryDbUtils.isBrightCorners(scaledHalf);
            // runEdgeNetwork accepts only CV_8UC4, so an image of any other type ends here with an
            // empty list.
            zeroMaskPrimary = detector.runEdgeNetwork(scaledHalf);
            if (zeroMaskPrimary == null || zeroMaskPrimary.empty()) {
                // The finally block still runs after this return and releases the remaining Mats.
                rawImage.release();
                return EdgeUtils.emptyList();
            }

            boolean containsRinsign = false;
            // The rectangle check runs only for bright corners; otherwise containsRinsign stays
            // false, which cannot trigger the rejection below because that also needs
            // brightCorners.
            if (brightCorners) {
                binaryMask = new Mat();
                Imgproc.threshold(zeroMaskPrimary, binaryMask, EDGE_NOISE_CUTOFF, 255, Imgproc.THRESH_BINARY);
                containsRinsign = CategoryDbUtils.containsRectangle(binaryMask);
                binaryMask.release();
                binaryMask = null;
            }
            zeroMaskFallback = new Mat();
            // The 256 mask is upscaled to 1024, set to 0/255, then dilated with a 7x7 ellipse so
            // tiled edges can later be kept only near whole-image edges.
            Imgproc.resize(zeroMaskPrimary, zeroMaskFallback, new Size(NATIVE_IMAGE_SIZE, NATIVE_IMAGE_SIZE), 0, 0, 1);
            Imgproc.threshold(zeroMaskFallback, zeroMaskFallback, EDGE_NOISE_CUTOFF, 255, Imgproc.THRESH_BINARY);
            int kernelSize = Math.max(STRICT_DILATION_SIZE_V2, STRICT_DILATION_SIZE_V1);
            if (kernelSize % 2 == 0) kernelSize++;
            strictMaskPrimary = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(kernelSize, kernelSize));
            strictMaskFallback = new Mat();
            Imgproc.dilate(zeroMaskFallback, strictMaskFallback, strictMaskPrimary, new Point(-1, -1));
            result = new EdgeResult(zeroMaskFallback, strictMaskFallback, brightCorners, containsRinsign);
            // Nulling hands both Mats to result so the finally block does not release them.
            zeroMaskFallback = null;
            strictMaskFallback = null;
        } catch (Throwable t) {
            // Any failure leaves result null, which the check below turns into an empty list.
            ErrorLogger.log(t);
        } finally {
            if (scaledHalf != null) scaledHalf.release();
            if (zeroMaskPrimary != null) zeroMaskPrimary.release();
            if (binaryMask != null) binaryMask.release();
            if (zeroMaskFallback != null) zeroMaskFallback.release();
            if (strictMaskPrimary != null) strictMaskPrimary.release();
            if (strictMaskFallback != null) strictMaskFallback.release();
        }
        if (result == null) {
            rawImage.release();
            return EdgeUtils.emptyList();
        }

        Mat zeroMask = result.mask;
        Mat dilatedMask = result.dilated;
        // Bright corners with no rectangle found in the mask end the search with no corners.
        if (result.bright && !result.dark) {
            dilatedMask.release();
            zeroMask.release();
            rawImage.release();
            return EdgeUtils.emptyList();
        }
        Mat edgeMap = zeroMask;
        try {
            Mat tiledZeroMask = detector.buildTiledEdgeMap(rawImage);
            if (tiledZeroMask != null && !tiledZeroMask.empty()) {
                Mat merged = new Mat();
                try {
                    // The tiled edge map is combined with the dilated whole-image mask; if tiling
                    // fails, edgeMap stays the untiled zeroMask.
                    Core.bitwise_and(tiledZeroMask, dilatedMask, merged);
                    edgeMap = merged;
                    // Clearing merged keeps the finally block from releasing the Mat now held by
                    // edgeMap; if bitwise_and throws, merged is released there and the error is
                    // logged below.
                    merged = null;
                } finally {
                    tiledZeroMask.release();
                    if (merged != null) merged.release();
                }
            } else if (tiledZeroMask != null) {
                tiledZeroMask.release();
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }

        dilatedMask.release();
        int[] edgePoints = null;
        try {
            // Only an eight-element result is used, read as four x,y pairs in the 1024 space;
            // anything else, or an exception, ends in an empty list.
            edgePoints = NativeScanner.getEPoints2(edgeMap.nativeObj, rawImage.nativeObj, orientationDegrees);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        // Corners stuck to the image border: retry on the untiled mask and keep only nearby corners
        if (edgeMap != zeroMask && edgePoints != null && edgePoints.length == 8) {
            // A side counts as stuck when both of its corners sit on the same border: y of points
            // 0 and 1 at most 15, x of points 1 and 2 at least 1008, y of points 2 and 3 at least
            // 1008, or x of points 0 and 3 at most 15.
            boolean smallBoundary = (edgePoints[1] <= MIN_VALID_CORNER_COORDINATE && edgePoints[3] <= MIN_VALID_CORNER_COORDINATE) ||
                    (edgePoints[2] >= MAX_VALID_CORNER_COORDINATE && edgePoints[4] >= MAX_VALID_CORNER_COORDINATE) ||
                    (edgePoints[5] >= MAX_VALID_CORNER_COORDINATE && edgePoints[7] >= MAX_VALID_CORNER_COORDINATE) ||
                    (edgePoints[0] <= MIN_VALID_CORNER_COORDINATE && edgePoints[6] <= MIN_VALID_CORNER_COORDINATE);
            if (smallBoundary) {
                int[] fallbackExport = null;
                try {
                    fallbackExport = NativeScanner.getEPoints2(zeroMask.nativeObj, rawImage.nativeObj, orientationDegrees);
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                try {
                    // The untiled result is the reference, so each tiled corner survives only
                    // within 20 px of it; if the retry failed, fallbackExport is null and the
                    // tiled corners are kept unchanged.
                    edgePoints = stabilizeCorners(fallbackExport, edgePoints);
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
        }
        boolean hasCorners = edgePoints != null && edgePoints.length == 8;
        if (hasCorners) {
            try {
                // On failure the unrefined corners are kept.
                edgePoints = ArtifactDetector.detectArtifacts(new ArtifactDetector(21), rawImage, edgePoints).points;
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }

        // edgeMap is a separate Mat only when the merge succeeded; otherwise it aliases zeroMask and
        // must not be released twice.
        if (edgeMap != zeroMask) edgeMap.release();
        zeroMask.release();
        rawImage.release();
        if (!hasCorners) return EdgeUtils.emptyList();

        ArrayList<PointF> output = new ArrayList<>(4);
        // Each coordinate is floored at 0, divided by 1024 and passed to clampUnit; e.g. x = 512
        // becomes 0.5.
        output.add(new PointF(EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[0]) / NATIVE_IMAGE_SIZE), EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[1]) / NATIVE_IMAGE_SIZE)));
        output.add(new PointF(EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[2]) / NATIVE_IMAGE_SIZE), EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[3]) / NATIVE_IMAGE_SIZE)));
        output.add(new PointF(EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[4]) / NATIVE_IMAGE_SIZE), EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[5]) / NATIVE_IMAGE_SIZE)));
        output.add(new PointF(EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[6]) / NATIVE_IMAGE_SIZE), EdgeUtils.clampUnit(Math.max(0.0f, edgePoints[7]) / NATIVE_IMAGE_SIZE)));
        return output;
    }

    public final Mat buildTiledEdgeMap(Mat inputRgba) {
        // Tiles accumulate into this 1024x1024 single-channel map; a tile whose network run fails
        // is skipped and its area stays 0.
        Mat map = Mat.zeros(NATIVE_IMAGE_SIZE, NATIVE_IMAGE_SIZE, CvType.CV_8UC1);
        // overlap is 64, so tile (0,0) spans 0..576 on both axes and tile (1,0) spans x 448..1024;
        // every tile is 576 px square after clipping.
        int overlap = Math.max(DEFAULT_TILE_OVERLAP_PX, MIN_TILE_OVERLAP_PX);
        // Reused 256x256 network input; resize keeps the source type, so inputRgba must be CV_8UC4
        // and cover 1024x1024, or the tiles are rejected or submat throws.
        Mat tileInput = new Mat(IMAGE_SIZE, IMAGE_SIZE, CvType.CV_8UC4);

        try {
            for (int ty = 0; ty < 2; ty++) {
                for (int tx = 0; tx < 2; tx++) {
                    int left = tx * TILE_SIZE_PX - overlap; left = Math.max(0,  left);
                    int top = ty * TILE_SIZE_PX - overlap; top = Math.max(0, top);
                    int right = (tx + 1) * TILE_SIZE_PX + overlap; right = Math.min(NATIVE_IMAGE_SIZE, right);
                    int bottom = (ty + 1) * TILE_SIZE_PX + overlap; bottom = Math.min(NATIVE_IMAGE_SIZE, bottom);
                    Rect tile = new Rect(left, top, right - left, bottom - top);
                    Mat tileRgba = null;
                    Mat tileEdges = null;
                    Mat tileEdges1Ch = null;
                    Mat mapRoi = null;
                    try {
                        tileRgba = inputRgba.submat(tile);
                        Imgproc.resize(tileRgba, tileInput, new Size(IMAGE_SIZE, IMAGE_SIZE), 0, 0, 1);
                        tileRgba.release();
                        tileRgba = null;
                        tileEdges1Ch = runEdgeNetwork(tileInput);
                        // continue still runs the finally block below, so a skipped tile's Mats
                        // are released.
                        if (tileEdges1Ch == null || tileEdges1Ch.empty()) continue;
                        tileEdges = new Mat();
                        // Interpolation 0 (INTER_NEAREST) scales the mask back to the tile's own
                        // size.
                        Imgproc.resize(tileEdges1Ch, tileEdges, new Size(right - left, bottom - top), 0, 0, 0);
                        tileEdges1Ch.release();
                        tileEdges1Ch = null;
                        Imgproc.threshold(tileEdges, tileEdges, EDGE_NOISE_CUTOFF, 255, Imgproc.THRESH_BINARY);
                        mapRoi = map.submat(tile);
                        // Per-pixel max makes overlaps a union, so an edge found by either
                        // neighboring tile is kept; writes through mapRoi land in map.
                        Core.max(mapRoi, tileEdges, mapRoi);
                        mapRoi.release();
                        mapRoi = null;
                        tileEdges.release();
                        tileEdges = null;
                    } finally {
                        if (tileRgba != null) tileRgba.release();
                        if (tileEdges1Ch != null) tileEdges1Ch.release();
                        if (tileEdges != null) tileEdges.release();
                        if (mapRoi != null) mapRoi.release();
                    }
                }
            }
            Mat helperKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(EDGE_MASK_DILATION_PX, EDGE_MASK_DILATION_PX));
            try {
                // A 3x3 dilation thickens each edge by about one pixel per side before the caller
                // ANDs it with the whole-image mask.
                Imgproc.dilate(map, map, helperKernel, new Point(-1, -1));
            } finally {
                helperKernel.release();
            }
            return map;
        } catch (Throwable t) {
            // Any failure discards the partial map and returns null, and the caller keeps the
            // untiled mask.
            ErrorLogger.log(t);
            map.release();
            return null;
        } finally {
            tileInput.release();
        }
    }

    @Override
    public final void close() {
        try {
            // Errors from the backend are swallowed, so close never throws.
            this.backend.close();
        } catch (Throwable ignored) {
        }
    }

    public final Mat runEdgeNetwork(Mat rgba) {
        Mat rgb = null;
        Mat floatRgb = null;
        Mat logits = null;
        try {
            // Input must be a non-empty 256x256 CV_8UC4 Mat; anything else returns null without
            // running the backend.
            if (rgba.empty()) return null;
            if (rgba.type() != CvType.CV_8UC4) return null;
            if (rgba.rows() != IMAGE_SIZE || rgba.cols() != IMAGE_SIZE) return null;

            rgb = new Mat();
            // Conversion code 3 is RGBA to BGR: alpha is dropped and the channel order reversed.
            Imgproc.cvtColor(rgba, rgb, 3);

            floatRgb = new Mat();
            // Bytes become floats in 0..1, and get copies them row by row, channels interleaved,
            // into inputBuffer.
            rgb.convertTo(floatRgb, CvType.CV_32FC3, 1.0 / 255.0);
            rgb.release();
            rgb = null;

            floatRgb.get(0, 0, inputBuffer);
            floatRgb.release();
            floatRgb = null;

            float[] zeroMaskFlat = backend.run(inputBuffer, configChanged);
            // A length other than 65536 is only logged; processing continues.
            if (zeroMaskFlat.length != IMAGE_SIZE * IMAGE_SIZE) {
                Log.w(TAG, "Unexpected output size=" + zeroMaskFlat.length + ", expected=" + (IMAGE_SIZE * IMAGE_SIZE));
            }

            logits = new Mat(IMAGE_SIZE, IMAGE_SIZE, CvType.CV_32FC1);
            logits.put(0, 0, zeroMaskFlat);

            Mat edge = new Mat();
            // Scaling by 255 with saturation maps an output of 0.6 to 153, above the later 128
            // cutoff; the caller owns and releases the returned Mat.
            logits.convertTo(edge, CvType.CV_8UC1, 255.0);
            logits.release();
            logits = null;
            return edge;
        } catch (Throwable t) {
            ErrorLogger.log(t);
            return null;
        } finally {
            if (rgb != null) rgb.release();
            if (floatRgb != null) floatRgb.release();
            if (logits != null) logits.release();
        }
    }

    public final ArrayList detectCornersFromEdges(Mat rgbaFrame, int orientationDegrees) {
        if (rgbaFrame.empty()) return EdgeUtils.emptyList();

        Mat rgba = new Mat();
        try {
            // Single pass: the frame shrinks to 256x256 with INTER_AREA, and corners come back in
            // that space with no tiling, border retry or refinement.
            Imgproc.resize(rgbaFrame, rgba, new Size(IMAGE_SIZE, IMAGE_SIZE), 0, 0, 3);
            Mat edgeMask = runEdgeNetwork(rgba);

            float[] raw = null;
            try {
                if (edgeMask != null && !edgeMask.empty()) {
                    // Exceptions from the native call are not caught here; they propagate after
                    // the finally blocks release edgeMask and rgba.
                    int[] points = NativeScanner.getEPoints2(edgeMask.nativeObj, rgba.nativeObj, orientationDegrees);
                    if (points != null && points.length == 8) {
                        raw = new float[8];
                        for (int i = 0; i < 8; i++) {
                            raw[i] = points[i];
                        }
                    }
                }
            } finally {
                if (edgeMask != null) edgeMask.release();
            }

            if (raw == null) return EdgeUtils.emptyList();
            // An all-zero result counts as no detection and gives an empty list.
            boolean hasAny = false;
            for (float v : raw) {
                if (v != 0.0f) {
                    hasAny = true;
                    break;
                }
            }
            if (!hasAny) return EdgeUtils.emptyList();

            float[] normalized = new float[8];
            // x and y are both floored at 0, divided by 256 and clamped; e.g. 64 becomes 0.25.
            for (int i = 0; i < 8; i++) {
                float px = Math.max(0.0f, raw[i]);
                if (i % 2 == 0) {
                    normalized[i] = EdgeUtils.clampUnit(px / IMAGE_SIZE);
                } else {
                    normalized[i] = EdgeUtils.clampUnit(px / IMAGE_SIZE);
                }
            }

            ArrayList<PointF> out = new ArrayList<>(4);
            out.add(new PointF(normalized[0], normalized[1]));
            out.add(new PointF(normalized[2], normalized[3]));
            out.add(new PointF(normalized[4], normalized[5]));
            out.add(new PointF(normalized[6], normalized[7]));
            return out;
        } finally {
            rgba.release();
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The first pass's masks: the thresholded edge mask, its dilation, and the two corner checks. */
    private static final class EdgeResult {
        final Mat mask;
        final Mat dilated;
        final boolean bright;
        /**
         * Holds the containsRinsign result from detectCorners, not a brightness test.
         */
        final boolean dark;

        EdgeResult(Mat mask, Mat dilated, boolean bright, boolean dark) {
            this.mask = mask;
            this.dilated = dilated;
            this.bright = bright;
            this.dark = dark;
        }
    }
}
