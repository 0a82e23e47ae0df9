/*
 * Static helpers for a document scanner: a perspective crop that turns four corner points into a
 * straightened bitmap with OpenCV, little-endian integer readers over byte arrays, a null check,
 * and help-video wiring driven by remote config JSON. For the crop, warpPerspectiveCrop clamps
 * each corner with clampCropPoint, sizes the output from edge lengths with distance, and frees
 * every native Mat through releaseMat on both the success and failure paths. For help videos,
 * bindHelpVideo reads the list from loadHelpVideos, then opens a single video with openHelpVideo
 * or lists several in showHelpVideosDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.foundation.gestures.Orientation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.PredicateAdapter;
import androidx.window.embedding.EmbeddingCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.HelpVideoDialogModel;
import com.cv.docscanner.model.YoutubeVideoModel;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mikepenz.iconics.view.IconicsImageView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

import org.chromium.net.ApiVersion;
import org.json.JSONArray;
import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Abstract only because of dispatch; every other method here is static, so callers never need an
 * instance.
 */
public abstract class DocUtils {
    /**
     * Volatile, so a handler stored by one thread is seen by other threads without locking.
     */
    public static volatile Handler mainHandler;
    public static Boolean cachedFlag;
    /** The crash-log recorder for named diagnostic messages; created on first use. */
    public static DocConfig config;
    /**
     * A shared zero-length array; it has no elements to change, so one instance can be handed out
     * everywhere.
     */
    public static final Object[] emptyArray = new Object[0];

    public abstract void dispatch();


    /**
     * Corner coordinates are in the bitmap's pixel space. Out-of-range corners are clamped rather
     * than rejected, while NaN or infinite ones fail in clampCropPoint. The result is a new
     * ARGB_8888 bitmap.
     */
    public static Bitmap warpPerspectiveCrop(Bitmap originalBitmap, float tlX, float tlY, float trX, float trY, float blX, float blY, float brX, float brY) throws DSException {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            Mat src = new Mat();
            // Each 4x1 two-channel float Mat holds four (x, y) corners.
            Mat srcPoints = new Mat(4, 1, CvType.CV_32FC2);
            Mat dstPoints = new Mat(4, 1, CvType.CV_32FC2);
            Mat transformMatrix = null;
            Mat dst = new Mat();

            try {
                try {
                    Utils.bitmapToMat(originalBitmap, src);
                } catch (Exception conversionError) {
                    boolean outOfMemory = false;
                    try {
                        // Walks the whole cause chain, because a memory failure may be wrapped
                        // inside other exceptions.
                        for (Throwable cause = conversionError; cause != null; cause = cause.getCause()) {
                            String msg = cause.getMessage();
                            if (msg != null) {
                                if (msg.contains("Insufficient memory")) {
                                    outOfMemory = true;
                                    break;
                                }

                                if (msg.contains("OutOfMemoryError")) {
                                    outOfMemory = true;
                                    break;
                                }
                            }
                        }
                    } catch (Exception checkError) {
                        ErrorLogger.log(checkError);
                    }

                    // any other cause falls through to the empty-mat check below
                    if (outOfMemory) {
                        throw new DSException("Not enough memory. Please try cropping again.", true);
                    }
                }

                // Catches both a swallowed conversion failure, which leaves src unfilled, and a
                // zero-size bitmap.
                if (src.empty()) {
                    throw new IllegalArgumentException("bitmapToMat produced empty mat");
                }

                // In a Mat, cols is the pixel width and rows is the height.
                int originalWidth = src.cols();
                int originalHeight = src.rows();
                DoublePoint tl = clampCropPoint(tlX, tlY, originalWidth, originalHeight);
                DoublePoint tr = clampCropPoint(trX, trY, originalWidth, originalHeight);
                DoublePoint bl = clampCropPoint(blX, blY, originalWidth, originalHeight);
                DoublePoint br = clampCropPoint(brX, brY, originalWidth, originalHeight);
                double topWidth = distance(tl, tr);
                double bottomWidth = distance(bl, br);
                double leftHeight = distance(tl, bl);
                double rightHeight = distance(tr, br);
                // Output size is the mean of opposite edges, so a skewed quad still gets one
                // rectangle size. Example: top 100 and bottom 120 give width 110; left 200 and
                // right 220 give height 210. The floor of 1 keeps a collapsed quad valid.
                int outputWidth = Math.max(1, (int) Math.round((topWidth + bottomWidth) * 0.5));
                int outputHeight = Math.max(1, (int) Math.round((leftHeight + rightHeight) * 0.5));
                ExportModeEnum exportMode = ImageSettings.getSavedExportMode();
                // Except in the ULTRA_Q and CUSTOM_Q export modes, the larger side is capped at
                // 4096 and the aspect ratio is kept. Example: 8000x3000 gives ratio min(0.512,
                // 1.365) = 0.512, so the output is 4096x1536.
                if (exportMode != ExportModeEnum.ULTRA_Q && exportMode != ExportModeEnum.CUSTOM_Q && (outputWidth > 4096 || outputHeight > 4096)) {
                    double width = outputWidth;
                    double height = outputHeight;
                    double ratio = Math.min(4096.0 / width, 4096.0 / height);
                    outputWidth = Math.max(1, (int) Math.round(width * ratio));
                    outputHeight = Math.max(1, (int) Math.round(ratio * height));
                }

                // The source order tl, tr, br, bl must match the destination order below. Swapping
                // entries would mirror or twist the page.
                srcPoints.put(0, 0, tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y);
                // Destination corners sit on the last pixel index (size - 1), so the mapped quad
                // fills the output exactly.
                dstPoints.put(0, 0, 0.0, 0.0, (double) outputWidth - 1.0, 0.0, (double) outputWidth - 1.0, (double) outputHeight - 1.0, 0.0, (double) outputHeight - 1.0);
                transformMatrix = Imgproc.getPerspectiveTransform(srcPoints, dstPoints);
                // The point Mats are freed as soon as the transform exists, to return native
                // memory before the large warp. Nulling a reference after release keeps the catch
                // block from releasing it again.
                releaseMat(srcPoints);
                srcPoints = null;
                releaseMat(dstPoints);
                // In OpenCV, 2 is cubic and 1 is bilinear interpolation, so high-quality mode
                // trades speed for smoother output.
                int interpolation = AppUtils.isHighQualityMode() ? 2 : 1;
                Imgproc.warpPerspective(src, dst, transformMatrix, new Size((double) outputWidth, (double) outputHeight), interpolation);
                releaseMat(transformMatrix);
                dstPoints = null;
                transformMatrix = null;
                // The source image is freed before the output bitmap is allocated, which lowers
                // peak memory.
                releaseMat(src);
                src = null;
                if (dst.empty()) {
                    throw new RuntimeException("warpPerspective returned empty output");
                }

                // The bitmap is sized exactly like dst, because matToBitmap needs matching
                // dimensions.
                Bitmap warpedBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(dst, warpedBitmap);
                releaseMat(dst);
                return warpedBitmap;
            } catch (Throwable failure) {
                releaseMat(dst);
                releaseMat(transformMatrix);
                releaseMat(dstPoints);
                releaseMat(srcPoints);
                releaseMat(src);
                throw failure;
            }
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("Original bitmap is null or recycled");
            return null;
        }
    }


    /**
     * Little-endian over eight bytes, needing offset + 7 within the array. Each masked byte is
     * cast to long before shifting, because an int shift of 32 or more would wrap around.
     */
    public static long readFixed64(int offset, byte[] source) {
        return (long)(source[offset] & 255) | (long)(source[offset + 1] & 255) << 8 | (long)(source[offset + 2] & 255) << 16 | (long)(source[offset + 3] & 255) << 24 | (long)(source[offset + 4] & 255) << 32 | (long)(source[offset + 5] & 255) << 40 | (long)(source[offset + 6] & 255) << 48 | (long)(source[offset + 7] & 255) << 56;
    }






    /**
     * Little-endian: the byte at offset is least significant, and masking with 255 stops sign
     * extension. Example: 78 56 34 12 (hex) gives 0x12345678. A top byte of 0x80 or more yields a
     * negative int. Needs offset + 3 within the array.
     */
    public static int readFixed32(int offset, byte[] source) {
        return source[offset] & 255 | (source[offset + 1] & 255) << 8 | (source[offset + 2] & 255) << 16 | (source[offset + 3] & 255) << 24;
    }



    /**
     * A non-null value passes silently; only null reaches FailUtils.nullPointer with the message.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            FailUtils.nullPointer(message);
        }

    }

    /**
     * A null container makes this a no-op. With no videos the container is hidden, one video is
     * wired directly, and several open a dialog. Any exception is logged rather than thrown, so a
     * bad config never breaks the calling screen.
     */
    public static void bindHelpVideo(Activity activity, String key, ImageView thumbnailView, View container, IconicsImageView playButton) {
        if (container != null) {
            try {
                ArrayList videos = loadHelpVideos(key);
                if (videos.size() > 0) {
                    // The container is shown first; the single-video branch can still hide it
                    // again if the id is blank.
                    container.setVisibility(View.VISIBLE);
                    if (videos.size() == 1) {
                        String videoId = ((YoutubeVideoModel) videos.get(0)).videoId;
                        // loadHelpVideos drops only empty ids, so this trimmed check also catches
                        // ids made only of spaces. The untrimmed id is still used for the
                        // thumbnail and the player.
                        String trimmedId = videoId.trim();
                        boolean empty = false;
                        try {
                            empty = trimmedId.equals("");
                        } catch (Exception e) {
                        }
                        if (empty) {
                            container.setVisibility(View.GONE);
                        } else if (thumbnailView != null && playButton != null) {
                            com.bumptech.glide.Glide.with(thumbnailView.getContext())
                                    .load("http://img.youtube.com/vi/" + videoId + "/0.jpg").into(thumbnailView);
                            playButton.setOnClickListener(v -> openHelpVideo(activity, videoId));
                        } else {
                            container.setOnClickListener(v -> openHelpVideo(activity, videoId));
                        }
                    } else {
                        // The list is captured, so each tap builds a new dialog from the same
                        // videos.
                        container.setOnClickListener(v -> showHelpVideosDialog(activity, videos));
                    }
                } else {
                    container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Reads DS_APP_CONFIGS, looks up help_video_links, then the array under key, whose objects
     * need video_id and title. Entries with an empty id or title are skipped. Example: (a, A),
     * (empty, B), (c, empty) keeps only a. A missing field throws from getString; the error is
     * logged and entries read before it are returned. The result is never null.
     */
    public static ArrayList loadHelpVideos(String key) {
        String appConfig = RemoteConfigAccess.getConfigValue("DS_APP_CONFIGS");
        ArrayList helpVideosList = new ArrayList();

        try {
            if (TextUtils.isEmpty(appConfig)) {
                return helpVideosList;
            }

            JSONObject jsonObject = new JSONObject(appConfig);
            JSONObject genericObject = jsonObject.optJSONObject("help_video_links");
            if (genericObject == null || !genericObject.has(key)) {
                return helpVideosList;
            }

            JSONArray allFeaturesVideo = genericObject.getJSONArray(key);
            if (allFeaturesVideo.length() == 0) {
                return helpVideosList;
            }

            for (int t = 0; t < allFeaturesVideo.length(); t++) {
                JSONObject videoJson = allFeaturesVideo.getJSONObject(t);
                String videoId = videoJson.getString("video_id");
                String videoTitle = videoJson.getString("title");

                boolean idEmpty = false;
                try {
                    idEmpty = videoId.equals("");
                } catch (Exception e) {
                }
                if (idEmpty) {
                    continue;
                }
                boolean titleEmpty = false;
                try {
                    titleEmpty = videoTitle.equals("");
                } catch (Exception e) {
                }
                if (!titleEmpty) {
                    helpVideosList.add(new YoutubeVideoModel(videoId, videoTitle));
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return helpVideosList;
    }

    /**
     * Clips drawing to the modifier's own bounds.
     */
    public static final androidx.compose.ui.Modifier withDefaults(androidx.compose.ui.Modifier filter) {
        return androidx.compose.ui.draw.ClipKt.clipToBounds(filter);
    }

    /**
     * Clips drawing to the given shape rather than the plain bounds.
     */
    public static final androidx.compose.ui.Modifier withModifier(androidx.compose.ui.Modifier filter, androidx.compose.ui.graphics.Shape paddingValues) {
        return androidx.compose.ui.draw.ClipKt.clip(filter, paddingValues);
    }


    /**
     * The cast truncates. Example: 10dp at density 2.625 gives 26.25, which becomes 26.
     */
    public static int dpToPx(int dp, Context context) {
        // Uses the context's current display metrics, so the result follows the device density.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, context.getResources().getDisplayMetrics());
    }

    /** Plays one help video in the app's player screen (the video list rows do the same). */
    public static void openHelpVideo(Activity activity, String videoId) {
        android.content.Intent intent = new android.content.Intent(activity, com.cv.bellafen.helpvideolibrary.PlayerViewActivity.class);
        intent.putExtra("VIDEO_ID_KEY", videoId);
        activity.startActivity(intent);
    }

    /**
     * Every element must be a YoutubeVideoModel, or the loop fails with a ClassCastException. Each
     * video becomes one row, the neutral button opens the full video list screen, and cancel
     * dismisses.
     */
    public static void showHelpVideosDialog(Activity activity, ArrayList helpVideos) {
        View dialogView = View.inflate(activity, R.layout.inflate_recycler_view_layout, null);
        ArrayList list = new ArrayList();
        RecyclerView recyclerView = (RecyclerView)dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter fastItemAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter();
        recyclerView.setAdapter(fastItemAdapter);
        Iterator<YoutubeVideoModel> selImage = helpVideos.iterator();

        while(selImage.hasNext()) {
            YoutubeVideoModel youtubeModel = selImage.next();
            list.add(new HelpVideoDialogModel(youtubeModel));
        }

        fastItemAdapter.set(list);
        MaterialDialog.Builder dlb = new MaterialDialog.Builder(activity);
        String text = ModuleAppConfig.instance.getString(R.string.help_videos);
        dlb.title(text);
        // False leaves the content unwrapped by a scroll view, since the RecyclerView scrolls
        // itself.
        dlb.customView(dialogView, false);
        text = ModuleAppConfig.instance.getString(R.string.more_videos);
        dlb.neutralText(text);
        dlb.onNeutral((d, w) -> activity.startActivity(new android.content.Intent(activity, com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity.class)));
        dlb.negativeText(R.string.cancel);
        dlb.onNegative(new DismissListener());
        com.afollestad.materialdialogs.MaterialDialog finalDialog = dlb.build();
        // The row listener is attached after build, because it needs the finished dialog instance.
        fastItemAdapter.withOnClickListener(new DispatchingCallback(9, finalDialog, activity));
        finalDialog.show();
    }

    /**
     * Null-tolerant, and it swallows any throwable, so cleanup in a failure path cannot replace
     * the original error.
     */
    public static void releaseMat(Mat mat) {
        if (mat != null) {
            try {
                mat.release();
            } catch (Throwable ignored) {
            }
        }
    }



    /**
     * Euclidean distance. Example: (0,0) to (3,4) gives 5.
     */
    public static double distance(DoublePoint p1, DoublePoint p2) {
        double dx = p1.x - p2.x;
        double dy = p1.y - p2.y;
        return Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Clamps coordinates to valid bitmap bounds and validates input
     * @param x X coordinate to clamp
     * @param y Y coordinate to clamp
     * @param width bitmap width for bounds checking
     * @param height bitmap height for bounds checking
     * @return clamped DoublePoint
     */
    public static DoublePoint clampCropPoint(float x, float y, int width, int height) {
        // Rejects NaN and infinite values, then clamps to [0, width - 1] and [0, height - 1],
        // keeping fractions. Example with width 100: -5 becomes 0, 150 becomes 99, and 42.5 stays
        // 42.5.
        if (!Float.isNaN(x) && !Float.isNaN(y)
                && !Float.isInfinite(x) && !Float.isInfinite(y)) {
            double clampedX = Math.max(0.0, Math.min(x, width - 1.0));
            double clampedY = Math.max(0.0, Math.min(y, height - 1.0));

            return new DoublePoint(clampedX, clampedY);
        }
        CoroutineErrors.throwIllegalArgumentMessage("Invalid crop point");
        return null;
    }
}
